package com.gardenor.optimusprime.ui.home

import androidx.fragment.app.Fragment

/**
 * Always returns the fragment given at construction and never creates another.
 */
internal class FragmentProvider2(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
