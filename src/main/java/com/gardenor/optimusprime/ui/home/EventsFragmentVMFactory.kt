/*
 * Creates an EventsFragmentVM holding the given context, whatever model class is requested.
 */
package com.gardenor.optimusprime.ui.home

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class EventsFragmentVMFactory(val context: Context) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return EventsFragmentVM(context) as T
    }
}
