package com.gardenor.optimusprime.model

import com.gardenor.optimusprime.api.feed.PaymentSummaryFeed
import java.io.Serializable

/**
 * One payment of a booking: its type (card, gift card...) and amount in cents.
 */
data class SummaryPayments(
    var type: String? = null,
    var amount: Int? = null
) : Serializable {
    constructor(paymentSummaryFeed: PaymentSummaryFeed) : this(paymentSummaryFeed.type, paymentSummaryFeed.amount)
}
