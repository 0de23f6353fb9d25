package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * Favourite cinemas of a member (box-office ids).
 */
class FavoriteCinemasFeed {
    @SerializedName("favoriteCinemas")
    var favoriteCinemas: List<String>? = null
}
