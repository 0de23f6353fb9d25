package com.gardenor.optimusprime.api

import com.google.gson.annotations.SerializedName

/**
 * Ticket types picked in a booking session, with their quantities (ticket id to count).
 */
class SelectedTickets(
    @SerializedName("sessionId")
    var sessionId: String,
    @SerializedName("tickets")
    var tickets: Map<String, Int>
)
