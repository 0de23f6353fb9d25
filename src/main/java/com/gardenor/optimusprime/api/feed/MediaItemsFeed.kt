/*
 * Gson model of a media item: its URL and type string.
 */
package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

class MediaItemsFeed {
    @SerializedName("url")
    var mediaUrl: String? = null
    @SerializedName("type")
    var type = ""
}
