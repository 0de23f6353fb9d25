package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * Screen position and rows of a layout.
 */
class SeatsLayoutDetailsFeed {
    @SerializedName("screenPosition")
    var screenPosition: String? = null
    @SerializedName("rows")
    var rows: List<SeatRowFeed>? = null
}
