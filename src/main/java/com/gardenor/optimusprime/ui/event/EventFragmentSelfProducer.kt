/*
 * Returns the same fragment instance it was constructed with on every call.
 */
package com.gardenor.optimusprime.ui.event

import androidx.fragment.app.Fragment

class EventFragmentSelfProducer(private val thisViewModels: Fragment) : Function0<Fragment> {
    public override fun invoke(): Fragment {
        return thisViewModels;
    }
}
