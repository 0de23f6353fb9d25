package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * Ticket type and count of a booking.
 */
class TicketsBookingFeed {
    @SerializedName("name")
    var name: String? = null
    @SerializedName("quantity")
    var quantity: Int = 0
}
