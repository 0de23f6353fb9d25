/*
 * Crew entry read by Gson; id defaults to an empty string, name and imageUrl to null.
 */
package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * Cast or director entry.
 */
class MovieCrewFeed {
    @SerializedName("id")
    var id: String = ""
    @SerializedName("name")
    var name: String? = null
    @SerializedName("imageUrl")
    var imageUrl: String? = null
}
