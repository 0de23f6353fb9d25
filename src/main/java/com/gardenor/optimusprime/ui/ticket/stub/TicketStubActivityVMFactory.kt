/*
 * Builds a TicketStubActivityVM for a booking reference, ignoring modelClass, so the unchecked
 * cast holds only when that class is requested.
 */
package com.gardenor.optimusprime.ui.ticket.stub

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TicketStubActivityVMFactory(val application: Application, val bookingReference: String) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return TicketStubActivityVM(application, bookingReference) as T
    }
}
