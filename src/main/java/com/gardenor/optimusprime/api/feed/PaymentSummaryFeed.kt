/*
 * Payment line read by Gson; all of its fields are nullable.
 */
package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * One payment of an order.
 */
class PaymentSummaryFeed {
    @SerializedName("type")
    var type: String? = null
    @SerializedName("cardNumber")
    var cardNumber: String? = null
    /**
     * Plain Int, read together with the currency of the same entry.
     */
    @SerializedName("amount")
    var amount: Int? = null
    @SerializedName("currency")
    var currency: String? = null
}
