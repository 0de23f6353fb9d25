package com.gardenor.optimusprime.model

import com.gardenor.optimusprime.api.feed.LoyaltyCardFeed

/**
 * The member's loyalty card; a null feed gives a null card number.
 */
class LoyaltyCard(loyaltyCardFeed: LoyaltyCardFeed?) {
    var cardNumber: String? = loyaltyCardFeed?.cardNumber
}
