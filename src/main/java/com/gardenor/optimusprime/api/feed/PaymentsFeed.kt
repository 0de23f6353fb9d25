package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * Payments made for an order.
 */
class PaymentsFeed {
    @SerializedName("summary")
    var summary: List<PaymentSummaryFeed>? = null
}
