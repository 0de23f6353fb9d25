package com.gardenor.optimusprime.api

import com.google.gson.annotations.SerializedName

/**
 * Bank card payment; amount in cents.
 */
class CCard(
    @SerializedName("cardNumber")
    var cardNumber: String,
    @SerializedName("cardType")
    var cardType: String,
    @SerializedName("amount")
    var amount: Int,
    @SerializedName("paymentType")
    var paymentType: String,
    @SerializedName("expiryMonth")
    var expiryMonth: Int,
    @SerializedName("expiryYear")
    var expiryYear: Int,
    @SerializedName("cardVerificationCode")
    var cvv: String,
    @SerializedName("nameOnCard")
    var nameOnCard: String
)
