package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * Seats to pick in an area.
 */
class SeatAllocationFeed {
    @SerializedName("areaId")
    var areaId: String = ""
    @SerializedName("seatCount")
    var seatCount: Int = 0
}
