package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * Seat layout of a session and the seats to allocate per area.
 */
class SeatsLayoutFeed {
    @SerializedName("layout")
    var layout: SeatsLayoutDetailsFeed? = null
    @SerializedName("requiredAllocation")
    var requiredAllocation: List<SeatAllocationFeed>? = null
}
