/*
 * Builds the seat-picking view model for a ViewModelProvider from the shared selected-seats holder
 * and the number of seats to pick.
 */
package com.gardenor.optimusprime.ui.booking

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardenor.optimusprime.ui.common.custom.seatlayout.SeatLayout

class BookingPickSeatsFragmentVMFactory(
    val application: Application,
    val selectedSeats: MutableLiveData<ArrayList<SeatLayout>>,
    val requestedQuantity: Int
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Whatever modelClass is asked for, a BookingPickSeatsFragmentVM comes back through an
        // unchecked cast.
        @Suppress("UNCHECKED_CAST")
        return BookingPickSeatsFragmentVM(application, selectedSeats, requestedQuantity) as T
    }
}
