/*
 * Reports a booking failure to the listener, passing along the message fixed at construction.
 */
package com.gardenor.optimusprime.api

import com.gardenor.optimusprime.utils.core.BookingListener

internal class CompleteBookingFailed(
    private val bookingListener: BookingListener,
    private val message: String,
) {
    suspend operator fun invoke() {
        bookingListener.onFailed(message)
    }
}
