/*
 * Passes the booking feed to the repository for booking and reminder processing, then wraps that
 * same feed in a Booking and returns it.
 */
package com.gardenor.optimusprime.api

import android.content.Context
import com.gardenor.optimusprime.api.feed.BookingFeed
import com.gardenor.optimusprime.model.Booking

class NewBookingLoader(
    private val repository: OptimusRepository,
    private val context: Context,
    private val feed: BookingFeed
) {
    suspend operator fun invoke(): Booking {
        // Remaining parameters keep their default values
        repository.processBookingAndReminder(context, feed)
        return Booking(feed)
    }
}
