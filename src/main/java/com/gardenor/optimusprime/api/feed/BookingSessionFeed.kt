package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * Booking session opened or cancelled on the server.
 */
class BookingSessionFeed {
    @SerializedName("sessionId")
    var sessionId: String? = null
}
