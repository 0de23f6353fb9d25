/*
 * Ratings read by Gson as nullable Doubles; either stays null when the reply omits it.
 */
package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * Ratings of a movie.
 */
class ReviewFeed {
    @SerializedName("pressRating")
    var pressRating: Double? = null
    @SerializedName("userRating")
    var userRating: Double? = null
}
