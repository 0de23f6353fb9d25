package com.gardenor.optimusprime.model

import java.io.Serializable

/**
 * Redemptions left on a card until the expiration date.
 */
data class RedemptionRemaining(
    var expirationDate: String,
    var redemptionsRemaining: Int
) : Serializable
