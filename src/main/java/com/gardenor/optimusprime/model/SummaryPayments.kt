package com.gardenor.optimusprime.model

import java.io.Serializable

/**
 * One payment of a booking: its type (card, gift card...) and amount in cents.
 */
data class SummaryPayments(
    var type: String? = null,
    var amount: Int? = null
) : Serializable
