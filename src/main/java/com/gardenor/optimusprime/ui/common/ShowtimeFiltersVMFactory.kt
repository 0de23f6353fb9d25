/*
 * Creates a ShowtimeFiltersVM from the stored context for whatever view model class is requested,
 * through an unchecked cast.
 */
package com.gardenor.optimusprime.ui.common

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ShowtimeFiltersVMFactory(val context: Context) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ShowtimeFiltersVM(context) as T
    }
}
