package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * Reply of the ticket selection: the order so far and the seat layout.
 */
class SeatsLayoutWithTicketSelectionFeed {
    @SerializedName("order")
    var order: BookingFeed? = null
    @SerializedName("seatLayout")
    var seatLayout: SeatsLayoutFeed? = null
}
