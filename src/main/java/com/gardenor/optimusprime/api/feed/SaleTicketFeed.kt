/*
 * Ticket type read by Gson; id and price are non-null when the object is created.
 */
package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * Ticket type on sale.
 */
class SaleTicketFeed {
    @SerializedName("id")
    var id: String = ""
    @SerializedName("name")
    var name: String? = null
    @SerializedName("description")
    var description: String? = null
    /**
     * A missing price key leaves a PriceFeed with amount 0 and an empty currency.
     */
    @SerializedName("price")
    var price: PriceFeed = PriceFeed()
    /**
     * Stays null when absent.
     */
    @SerializedName("directives")
    var directives: TicketDirectivesFeed? = null
}
