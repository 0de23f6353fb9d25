/*
 * Builds a TheaterFragmentVM from the application and theater id whatever modelClass is asked for,
 * so the unchecked cast holds only for that class.
 */
package com.gardenor.optimusprime.ui.theater

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TheaterFragmentVMFactory(val application: Application, val theaterId: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        TheaterFragmentVM(application, theaterId) as T
}
