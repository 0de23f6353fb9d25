package com.gardenor.optimusprime.api

import com.google.gson.annotations.SerializedName

/**
 * Opens a booking session for a showtime of a theater.
 */
class BookingSessionItem(
    @SerializedName("showtimeId")
    var showtimeId: String,
    @SerializedName("theaterId")
    var theaterId: String
)
