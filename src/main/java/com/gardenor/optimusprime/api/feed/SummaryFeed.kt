package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * Reply of a booking step, with the order once complete.
 */
class SummaryFeed {
    @SerializedName("order")
    var order: BookingFeed? = null
}
