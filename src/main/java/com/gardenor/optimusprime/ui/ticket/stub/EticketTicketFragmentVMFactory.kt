/*
 * Builds EticketTicketFragmentVM from the given application and booking for whatever class is
 * requested, with an unchecked cast to T, so it only suits that view model.
 */
package com.gardenor.optimusprime.ui.ticket.stub

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardenor.optimusprime.model.Booking

class EticketTicketFragmentVMFactory(val application: Application, val booking: Booking): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return EticketTicketFragmentVM(application, booking) as T
    }
}
