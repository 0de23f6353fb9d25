/*
 * Showtime read by Gson; isSoldOut and isBookable are nullable, so an absent key stays distinct
 * from false.
 */
package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * One showtime; hasSeatMap stays false when absent.
 */
class ShowtimeFeed {
    @SerializedName("id")
    var id: String = ""
    /**
     * Kept as a raw string; no parsing happens here.
     */
    @SerializedName("startDateTime")
    var startDateTime: String? = null
    @SerializedName("isSoldOut")
    var isSoldOut: Boolean? = null
    @SerializedName("isBookable")
    var isBookable: Boolean? = null
    /**
     * Null when the reply gives no redirect.
     */
    @SerializedName("redirectTicketingUrl")
    var redirectTicketingUrl: String? = null
    @SerializedName("hasSeatMap")
    var hasSeatMap: Boolean = false
}
