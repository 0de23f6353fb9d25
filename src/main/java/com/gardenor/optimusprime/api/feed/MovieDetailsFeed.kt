/*
 * Extends MovieFeed with the detail-page fields: synopses, review, theaters with showtimes,
 * trailer, gallery, cast and director.
 */
package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

class MovieDetailsFeed : MovieFeed() {
    /**
     * The "shortSynopsis" key fills teaser and "longSynopsis" fills synopsis.
     */
    @SerializedName("shortSynopsis")
    var teaser: String? = null
    @SerializedName("longSynopsis")
    var synopsis: String? = null
    @SerializedName("review")
    var review: ReviewFeed? = null
    /**
     * Read-only outside the class; Gson fills it by reflection.
     */
    @SerializedName("theaters")
    var theaters: List<TheaterWithShowtimeFeed>? = null
        private set
    @SerializedName("trailer")
    var trailer: String? = null
    @SerializedName("photoGallery")
    var gallery: List<PhotoGalleryFeed>? = null
    @SerializedName("cast")
    var cast: List<MovieCrewFeed>? = null
    /**
     * A list, so a movie can have several directors.
     */
    @SerializedName("director")
    var director: List<MovieCrewFeed>? = null
}
