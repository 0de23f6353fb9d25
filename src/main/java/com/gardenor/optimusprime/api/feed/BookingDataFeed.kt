/*
 * Gson model of one booking: order identifiers, links, buyer details, the showtime summary and the
 * tickets, seats and barcodes lists.
 */
package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

class BookingDataFeed {
    @SerializedName("reference")
    var reference: String? = null
    /**
     * Reads the "externalOrderId" key into orderId.
     */
    @SerializedName("externalOrderId")
    var orderId: String? = null
    @SerializedName("refundUrl")
    var refundUrl: String? = null
    @SerializedName("ticketUrl")
    var ticketUrl: String? = null
    @SerializedName("name")
    var name: String? = null
    @SerializedName("email")
    var email: String? = null
    /**
     * Stays false when the key is absent, because Gson runs the no-arg constructor before filling
     * fields.
     */
    @SerializedName("hasFoodAndBeverage")
    var hasFoodAndBeverage = false
    /**
     * The "performance" key fills showtimeSummary.
     */
    @SerializedName("performance")
    var showtimeSummary: BookingShowtimeSummaryFeed? = null
    @SerializedName("tickets")
    var tickets: List<TicketsBookingFeed>? = null
    @SerializedName("seats")
    var seats: List<SeatsBookingFeed>? = null
    @SerializedName("barcodes")
    var barcodes: List<BarcodeFeed>? = null
}
