package com.gardenor.optimusprime.api

import com.google.gson.annotations.SerializedName

/**
 * Seats picked in a booking session (seat ids).
 */
class SelectedSeats(
    @SerializedName("sessionId")
    var sessionId: String,
    @SerializedName("seats")
    var seats: List<String>
)
