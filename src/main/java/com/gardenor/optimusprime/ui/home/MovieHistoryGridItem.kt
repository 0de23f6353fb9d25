/*
 * Adapts the fragment's MovieHistoryItem into a callable BoxScope object that draws one Booking
 * inside a grid cell.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.gardenor.optimusprime.model.Booking

internal class MovieHistoryGridItem(private val fragment: AccountFragment) {

    @Composable
    operator fun BoxScope.invoke(ticket: Booking) {
        with(fragment) { MovieHistoryItem(ticket) }
    }
}
