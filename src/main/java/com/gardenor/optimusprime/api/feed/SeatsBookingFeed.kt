package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * Seat of a booking.
 */
class SeatsBookingFeed {
    @SerializedName("name")
    var name: String? = null
}
