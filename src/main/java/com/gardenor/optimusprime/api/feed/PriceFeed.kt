package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * Amount in cents with its currency.
 */
class PriceFeed {
    @SerializedName("amount")
    var amount: Int = 0
    @SerializedName("currency")
    var currency: String = ""
    @SerializedName("tax")
    var tax: Int? = null
}
