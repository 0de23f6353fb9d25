/*
 * Extends EventFeed, so Gson reads the base event's keys and these detail keys from the same JSON
 * object.
 */
package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * Single event with its texts, movies and theaters.
 */
class EventDetailsFeed : EventFeed() {
    @SerializedName("shortDescription")
    var shortDescription: String? = null
    @SerializedName("description")
    var description: String? = null
    @SerializedName("bookingUrl")
    var bookingUrl: String? = null
    /**
     * Movies and theaters tied to the event; each list is null when the reply leaves it out.
     */
    @SerializedName("associatedMovies")
    var associatedMovies: List<MovieAssociatedFeed>? = null
    @SerializedName("associatedTheaters")
    var associatedTheaters: List<TheaterFeed>? = null
}
