/*
 * Passes a fixed error message to the listener's error callback.
 */
package com.gardenor.optimusprime.api

import com.gardenor.optimusprime.utils.core.BookingWebviewListener

fun notifyBookingError(listener: BookingWebviewListener) {
    listener.onError("fetchTicketFromWebview error")
}
