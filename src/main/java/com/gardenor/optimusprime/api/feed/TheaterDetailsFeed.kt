package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * Single theater with its movies, attributes and prices.
 */
class TheaterDetailsFeed : TheaterFeed() {
    @SerializedName("movies")
    var movies: List<MovieWithShowtimeFeed>? = null
    @SerializedName("attributes")
    var attributes: List<AttributeFeed>? = null
    @SerializedName("pricing")
    var pricing: List<PricingFeed>? = null
}
