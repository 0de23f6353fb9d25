/*
 * Gson model of the showtime behind a booking: movie, theater, exhibitor, screen and date.
 */
package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

class BookingShowtimeSummaryFeed {
    @SerializedName("movie")
    var movie: MovieBookingFeed? = null
    @SerializedName("theaterId")
    var theaterId = 0
    @SerializedName("theater")
    var theaterName: String? = null
    @SerializedName("exhibitor")
    var exhibitorName: String? = null
    @SerializedName("screen")
    var screen: String? = null
    /**
     * Kept as the raw string from "dateTime"; nothing here parses it.
     */
    @SerializedName("dateTime")
    var date: String? = null
}
