/*
 * Handles a fetched booking: the repository processes the booking and its reminder first, then the
 * listener learns the booking reference.
 */
package com.gardenor.optimusprime.api

import android.content.Context

import com.gardenor.optimusprime.api.feed.BookingFeed
import com.gardenor.optimusprime.utils.core.BookingWebviewListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun fetchTicketFromWebviewFeed(repository: OptimusRepository,
                                                context: Context, bookingId: String,
                                                listener: BookingWebviewListener,
                                                feed: BookingFeed) {
    repository.processBookingAndReminder(context, feed, bookingId, false)
    // Runs the listener callback on the main dispatcher, only after processing has finished.
    withContext(Dispatchers.Main) {
        notifyBookingSuccess(feed, listener)
    }
}
