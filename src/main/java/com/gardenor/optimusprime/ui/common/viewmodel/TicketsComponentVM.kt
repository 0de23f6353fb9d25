/*
 * Exposes upcoming bookings with their quantities as a StateFlow, narrowed to bookings whose movie
 * title contains the search text, ignoring case.
 */
package com.gardenor.optimusprime.ui.common.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.gardenor.optimusprime.api.OptimusRepository
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.ui.common.BaseViewModel
import com.gardenor.optimusprime.utils.core.InjectorUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * With no search flow passed in, the query stays empty, so every booking passes through.
 */
class TicketsComponentVM(
    application: Application,
    searchFlow: StateFlow<String> = MutableStateFlow("")
) : BaseViewModel(application) {
    private val repository: OptimusRepository = InjectorUtils.provideRepository(application)

    /**
     * Collection starts on the first subscriber, and the list stays empty until the repository
     * first emits.
     */
    val tickets: StateFlow<List<Booking.BookingWithQuantity>> = searchFlow
        .combine(repository.flowUpcomingTicketsWithQuantity) { query, bookings ->
            if (query.isEmpty()) {
                // An empty query skips filtering entirely.
                bookings
            } else {
                // A null movie title never matches a non-empty query.
                bookings.filter { it.booking.movieTitle?.contains(query, ignoreCase = true) == true }
            }
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
}
