package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * Balance of a card: amount, fraction digits and currency.
 */
class AmountGiftCardFeed {
    @SerializedName("amount")
    var amount: Int? = null
    @SerializedName("fraction")
    var fraction: Int? = null
    @SerializedName("currency")
    var currency: String? = null
}
