/*
 * Asks the repository's API service to cancel one booking session by its id, then awaits the call.
 */
package com.gardenor.optimusprime.api

import android.content.Context
import android.util.Log

internal class CancelBookingSessionRequest(
    private val sessionId: String,
    private val repository: OptimusRepository,
    private val context: Context,
) {
    suspend operator fun invoke() {
        Log.d("OptimusRepository", "=== cancelBookingSession $sessionId ===")
        val result = repository.apiService.cancelBookingSession(
            BookingSessionCancel(sessionId)
        )
        // Only exceptions thrown while awaiting are caught here, and they are shown through the
        // repository; the response value itself is discarded.
        try {
            result.await()
        } catch (e: Exception) {
            repository.displayErrorMessage(context, e)
        }
    }
}
