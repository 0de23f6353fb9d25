package com.gardenor.optimusprime.api

import com.google.gson.annotations.SerializedName

/**
 * Asks for a ticketing URL of a showtime that signs the member in.
 */
class BodyTicketingUrlForMember(
    @SerializedName("showtimeId")
    var showtimeId: String,
    @SerializedName("memberRefreshToken")
    var memberRefreshToken: String
)
