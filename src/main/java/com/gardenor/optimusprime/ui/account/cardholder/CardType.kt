/*
 * Enumerates the two card kinds, gift and loyalty, as fixed constants.
 */
package com.gardenor.optimusprime.ui.account.cardholder

enum class CardType {
    GIFT_CARD,
    LOYALTY_CARD,
}
