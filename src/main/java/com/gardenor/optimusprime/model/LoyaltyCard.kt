package com.gardenor.optimusprime.model

/**
 * The member's loyalty card.
 */
class LoyaltyCard {
    var cardNumber: String? = null
}
