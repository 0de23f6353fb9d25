/*
 * Ignores the requested modelClass and always builds an EventFragmentVM for the given activity and
 * event id, so callers must request that class.
 */
package com.gardenor.optimusprime.ui.event

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class EventFragmentVMFactory(private val activity: FragmentActivity, private val eventId: String) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return EventFragmentVM(activity, eventId) as T
    }
}
