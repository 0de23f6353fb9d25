package com.gardenor.optimusprime.api

import com.google.gson.annotations.SerializedName

/**
 * Gift card payment; amount in cents.
 */
class GCard(
    @SerializedName("cardNumber")
    var cardNumber: String,
    @SerializedName("cardType")
    var cardType: String,
    @SerializedName("amount")
    var amount: Int,
    @SerializedName("paymentType")
    var paymentType: String
)
