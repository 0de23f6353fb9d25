/*
 * Lets the fragment's TicketItem be used inside a box scope, forwarding one booking with its
 * quantity unchanged.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.gardenor.optimusprime.model.Booking

internal class TicketGridItem(
    private val fragment: AccountFragment,
) {

    @Composable
    fun BoxScope.Content(ticket: Booking.BookingWithQuantity) {
        fragment.TicketItem(ticket)
    }
}
