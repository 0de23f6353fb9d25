package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * Theater of a movie feed with its showdates for that movie.
 */
class TheaterWithShowtimeFeed : TheaterFeed() {
    @SerializedName("showdates")
    var showdates: List<ShowdateFeed> = emptyList()
}
