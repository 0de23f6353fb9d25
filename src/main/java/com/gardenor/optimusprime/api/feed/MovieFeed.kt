/*
 * Gson also reads annotated fields declared in superclasses, so these mappings fill subclasses
 * such as MovieWithShowtimeFeed as well.
 */
package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * Movie as listed by the now-playing and coming-soon calls; open so detailed feeds inherit its mappings.
 */
open class MovieFeed {
    @SerializedName("id")
    var id: String = ""
    @SerializedName("title")
    var title: String? = null
    /**
     * Kept as a raw string; no date parsing happens here.
     */
    @SerializedName("releaseDate")
    var releaseDate: String? = null
    @SerializedName("certification")
    var certification: String? = null
    @SerializedName("warning")
    var warning: String? = null
    /**
     * Also a raw string rather than a number of minutes.
     */
    @SerializedName("duration")
    var duration: String? = null
    @SerializedName("sortOrder")
    var sortOrder: Int? = null
    /**
     * Nullable Boolean, so an absent key stays distinct from false.
     */
    @SerializedName("premium")
    var premium: Boolean? = null
    @SerializedName("sharingLink")
    var sharingLink: String? = null
    /**
     * List of MediaItemsFeed entries; null when the reply omits it.
     */
    @SerializedName("mediaItems")
    var mediaItems: List<MediaItemsFeed>? = null
}
