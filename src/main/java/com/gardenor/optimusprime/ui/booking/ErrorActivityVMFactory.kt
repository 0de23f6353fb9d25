/*
 * Builds the booking error screen's view model for a ViewModelProvider, carrying the message to
 * show.
 */
package com.gardenor.optimusprime.ui.booking

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ErrorActivityVMFactory(val application: Application, val message: String) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored and an ErrorActivityVM is returned through an unchecked cast.
        @Suppress("UNCHECKED_CAST")
        return ErrorActivityVM(application, message) as T
    }
}
