package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * One day of showtimes, grouped by attribute set.
 */
class ShowdateFeed {
    @SerializedName("date")
    var date: String = ""
    @SerializedName("groupings")
    var groupings: List<GroupingFeed>? = null
}
