/*
 * Each invocation forwards the stored message, unchanged, to the listener's onFailed.
 */
package com.gardenor.optimusprime.api

import com.gardenor.optimusprime.utils.core.BookingListener

internal class CompleteBookingFailedFallback(
    private val bookingListener: BookingListener,
    private val message: String,
) {
    suspend operator fun invoke() {
        bookingListener.onFailed(message)
    }
}
