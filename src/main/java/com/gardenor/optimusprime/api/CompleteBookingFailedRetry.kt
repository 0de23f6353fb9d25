/*
 * Each invocation passes the message given at construction to the listener's onFailed.
 */
package com.gardenor.optimusprime.api

import com.gardenor.optimusprime.utils.core.BookingListener

internal class CompleteBookingFailedRetry(
    private val bookingListener: BookingListener,
    private val message: String,
) {
    suspend operator fun invoke() {
        bookingListener.onFailed(message)
    }
}
