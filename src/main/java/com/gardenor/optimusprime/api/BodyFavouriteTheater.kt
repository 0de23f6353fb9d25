package com.gardenor.optimusprime.api

import com.google.gson.annotations.SerializedName

/**
 * Adds or removes a favourite cinema (by box-office id) of a member.
 */
class BodyFavouriteTheater(
    @SerializedName("cinemaId")
    var cinemaId: String,
    @SerializedName("returnFavorites")
    var returnFavorites: Boolean,
    @SerializedName("memberSessionId")
    var memberSessionId: String
)
