/*
 * Supplies the data-bound text for the seat picker: a fixed legend and two strings derived from
 * the selected-seats LiveData that the fragment passes in.
 */
package com.gardenor.optimusprime.ui.booking

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ui.common.BaseViewModel
import com.gardenor.optimusprime.ui.common.custom.seatlayout.SeatLayout

/**
 * selectedSeats is the activity's LiveData object, so the mapped strings recompute whenever that
 * LiveData is set; requestedQuantity stays fixed for the life of the view model.
 */
class BookingPickSeatsFragmentVM(application: Application, selectedSeats: MutableLiveData<ArrayList<SeatLayout>>, requestedQuantity: Int) : BaseViewModel(application) {

    /**
     * Five entries in display order, each pairing the lowercased label with the label as shown,
     * both resolved from string resources once, when the view model is built.
     */
    val legendItems = listOf(
        LegendItem(
            application.getString(R.string.seat_selected).toLowerCase(),
            application.getString(R.string.seat_selected)
        ),
        LegendItem(
            application.getString(R.string.seat_available).toLowerCase(),
            application.getString(R.string.seat_available)
        ),
        LegendItem(
            application.getString(R.string.seat_unavailable).toLowerCase(),
            application.getString(R.string.seat_unavailable)
        ),
        LegendItem(
            application.getString(R.string.seat_wheelchair).toLowerCase(),
            application.getString(R.string.seat_wheelchair)
        ),
        LegendItem(
            application.getString(R.string.seat_companion).toLowerCase(),
            application.getString(R.string.seat_companion)
        )
    )

    // Number of selected seats out of the requested quantity
    val quantity: LiveData<String> = selectedSeats.map { "${it.size}/$requestedQuantity" }

    // Names of the selected seats
    val seats: LiveData<String> = selectedSeats.map { list -> list.joinToString(", ") { it.name } }

}
