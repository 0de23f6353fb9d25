/*
 * Builds the confirmation fragment's view model for a ViewModelProvider, passing it the repository
 * and the booking reference to load.
 */
package com.gardenor.optimusprime.ui.booking.confirmation

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardenor.optimusprime.api.OptimusRepository

class BookingConfirmationFragmentVMFactory(val application: Application, val repository: OptimusRepository, val bookingReference: String) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not checked. A BookingConfirmationFragmentVM is returned through an
        // unchecked cast.
        @Suppress("UNCHECKED_CAST")
        return BookingConfirmationFragmentVM(application, repository, bookingReference) as T
    }
}
