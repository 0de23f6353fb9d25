package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * Totals of an order, in cents, and its receipt lines.
 */
class ChargesFeed {
    @SerializedName("currency")
    var currency: String? = null
    @SerializedName("totalAmount")
    var totalAmount: Int? = null
    @SerializedName("tax")
    var tax: Int? = null
    @SerializedName("chargesSummary")
    var chargesSummary: List<ChargeSummaryFeed>? = null
}
