package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * Movie of a theater feed with its showdates.
 */
class MovieWithShowtimeFeed : MovieFeed() {
    @SerializedName("showdates")
    var showdates: List<ShowdateFeed> = emptyList()
}
