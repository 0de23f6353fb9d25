/*
 * Lets ViewModelProvider build EticketFoodFragmentVM with its booking argument; create ignores
 * modelClass and casts the new instance to T.
 */
package com.gardenor.optimusprime.ui.ticket.stub

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardenor.optimusprime.model.Booking

class EticketFoodFragmentVMFactory(
    val application: Application,
    val booking: Booking
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return EticketFoodFragmentVM(application, booking) as T
    }
}
