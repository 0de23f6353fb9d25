/*
 * A mutable data class for one showtime. The secondary constructor builds it from a feed entry,
 * the chosen date, a movie-theater pairing and a grouping id.
 */
package com.gardenor.optimusprime.model

import com.gardenor.optimusprime.api.feed.ShowtimeFeed

data class Showtime(
    var id: String,
    var day: String? = null,
    var startDateTime: String? = null,
    var isSoldOut: Boolean? = null,
    var isBookable: Boolean? = null,
    var movieId: String,
    var theaterId: Int,
    var groupingId: String,
    var bookingUrl: String,
    var hasSeatMap: Boolean
) {
    /**
     * The movie and theater ids come from movieTheater, not from the feed. A null
     * redirectTicketingUrl is stored as an empty string, so bookingUrl is never null.
     */
    constructor(
        showtimeFeed: ShowtimeFeed,
        date: String,
        movieTheater: MovieTheater,
        groupingId: String
    ) : this(
        id = showtimeFeed.id,
        day = date,
        startDateTime = showtimeFeed.startDateTime,
        isSoldOut = showtimeFeed.isSoldOut,
        isBookable = showtimeFeed.isBookable,
        movieId = movieTheater.movieId,
        theaterId = movieTheater.theaterId,
        groupingId = groupingId,
        bookingUrl = showtimeFeed.redirectTicketingUrl ?: "",
        hasSeatMap = showtimeFeed.hasSeatMap
    )
}
