/*
 * Builds the confirmation screen activity's view model for a ViewModelProvider from the booking
 * reference it is given.
 */
package com.gardenor.optimusprime.ui.booking.confirmation

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BookingConfirmationActivityVMFactory(val application: Application, val bookingReference: String) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Every request gets a BookingConfirmationActivityVM, whatever modelClass is, through an
        // unchecked cast.
        @Suppress("UNCHECKED_CAST")
        return BookingConfirmationActivityVM(application, bookingReference) as T
    }
}
