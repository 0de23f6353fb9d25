/*
 * On success, hands the listener only the booking's reference, not the whole booking object.
 */
package com.gardenor.optimusprime.api

import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.utils.core.BookingListener

internal class CompleteBookingOnSuccess(
    private val bookingListener: BookingListener,
    private val booking: Booking,
) {
    suspend operator fun invoke() {
        bookingListener.onSuccess(booking.bookingReference)
    }
}
