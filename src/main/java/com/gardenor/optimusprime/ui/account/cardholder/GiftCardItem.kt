package com.gardenor.optimusprime.ui.account.cardholder

import com.gardenor.optimusprime.model.GiftCard

/**
 * A stored gift card (or the loyalty card among them) as the card lists show it.
 */
class GiftCardItem(card: GiftCard) : CardItem(card)
