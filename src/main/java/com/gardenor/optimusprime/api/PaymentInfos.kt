package com.gardenor.optimusprime.api

import com.google.gson.annotations.SerializedName

/**
 * Completes a booking: the payments (GCard, CCard), the customer and the booking session.
 */
class PaymentInfos(
    @SerializedName("payments")
    var payments: List<Any>,
    @SerializedName("customer")
    var customer: Customer,
    @SerializedName("sessionId")
    var sessionId: String
)
