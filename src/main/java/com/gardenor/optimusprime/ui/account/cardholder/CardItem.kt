/*
 * Holds a card's display fields, and the GiftCard constructor copies the title, number and
 * redemption total and marks the item as a gift card.
 */
package com.gardenor.optimusprime.ui.account.cardholder

import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.model.GiftCard
import com.gardenor.optimusprime.model.closestExpiracyDate
import com.gardenor.optimusprime.model.latestExpiracyDate

sealed class CardItem() {



    var name: String?=null
    var number: String?=null
    var expiracy: String?=null
    var balance: Int?=null
    var cardType: CardType?=null


    constructor(card: GiftCard) : this() {
        name = card.title
        number = card.number
        // The build flag picks the closest expiry date when card details are fetched and the
        // latest one otherwise.
        expiracy = if (BuildConfig.FEATURE_USE_GET_CARDS_DETAILS_CALL) card.closestExpiracyDate() else card.latestExpiracyDate()
        balance = card.totalRedemptions
        cardType = CardType.GIFT_CARD
    }
}
