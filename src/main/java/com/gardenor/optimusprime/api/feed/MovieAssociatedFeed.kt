/*
 * Gson model of a related movie: title, ids and media items.
 */
package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

class MovieAssociatedFeed {
    @SerializedName("title")
    var title: String = ""
    /**
     * The setter is private, so only Gson's reflection fills it and other code can only read it.
     */
    @SerializedName("boxofficeId")
    var boxofficeId: String? = null
        private set
    @SerializedName("id")
    var id: String? = null
        private set
    @SerializedName("mediaItems")
    var mediaItems: List<MediaItemsFeed>? = null
}
