/*
 * Asks the repository to open a booking session for a showtime and theater. A non-empty session id
 * is stored and triggers the first fragment, while a null or empty id fires the error event.
 */
package com.gardenor.optimusprime.ui.booking

import android.app.Application
import android.util.Log
import com.gardenor.optimusprime.api.OptimusRepository
import com.gardenor.optimusprime.utils.livedata.call

internal suspend fun startBookingSession(
    repository: OptimusRepository,
    application: Application,
    showtimeId: String,
    theaterId: Int,
    vm: BookingActivityVM,
    movieId: String
) {
    val sessionId = repository.initBookingSession(application, showtimeId, theaterId)
    Log.d("BookingActivityVM", "sessionId = $sessionId")
    if (!sessionId.isNullOrEmpty()) {
        // The session is stored before openFirstFragment fires, so observers of that event find it
        // already set. Both writes use value, so the caller must resume on the main thread.
        vm.bookingSession.value = BookingSession(sessionId, showtimeId, movieId, theaterId)
        vm.openFirstFragment.value = sessionId
    } else {
        vm.errorInSession.call()
    }
}
