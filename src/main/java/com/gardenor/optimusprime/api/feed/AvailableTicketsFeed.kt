package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * Ticket types on sale for a session.
 */
class AvailableTicketsFeed {
    @SerializedName("tickets")
    var tickets: List<SaleTicketFeed>? = null
}
