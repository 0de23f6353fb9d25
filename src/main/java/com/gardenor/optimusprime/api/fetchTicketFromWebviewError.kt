/*
 * Reports a failed ticket fetch to the booking listener on the main dispatcher, then returns a
 * fixed error label.
 */
package com.gardenor.optimusprime.api

import com.gardenor.optimusprime.utils.core.BookingWebviewListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun fetchTicketFromWebviewError(listener: BookingWebviewListener): String {
    withContext(Dispatchers.Main) {
        notifyBookingError(listener)
    }
    return "fetchTicketFromWebview error"
}
