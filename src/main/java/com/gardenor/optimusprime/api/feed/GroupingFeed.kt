/*
 * Group read by Gson; id and priority default to an empty string and zero, while the attribute and
 * showtime lists may be null.
 */
package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * Showtimes of one day sharing the same attributes.
 */
class GroupingFeed {
    @SerializedName("id")
    var id: String = ""
    @SerializedName("priority")
    var priority: Int = 0
    @SerializedName("attributes")
    var attributes: List<AttributeFeed>? = null
    @SerializedName("showtimes")
    var showtimes: List<ShowtimeFeed>? = null
}
