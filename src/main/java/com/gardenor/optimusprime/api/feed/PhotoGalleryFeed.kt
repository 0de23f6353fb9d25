package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * One image of a movie's gallery.
 */
class PhotoGalleryFeed {
    @SerializedName("id")
    var id: String = ""
    @SerializedName("url")
    var imageUrl: String? = null
}
