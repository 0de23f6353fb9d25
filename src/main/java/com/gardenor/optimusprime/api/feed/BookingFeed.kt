package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * Order summary: the booking, its charges and its payments.
 */
class BookingFeed {
    @SerializedName("booking")
    var booking: BookingDataFeed? = null
    @SerializedName("charges")
    var charges: ChargesFeed? = null
    @SerializedName("payments")
    var payments: PaymentsFeed? = null
}
