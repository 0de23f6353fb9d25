/*
 * Serializable gift card model that can be built from either a list feed or a details feed. Both
 * secondary constructors map into the primary one, so cards from either source have the same
 * fields.
 */
package com.gardenor.optimusprime.model

import com.gardenor.optimusprime.api.feed.GiftCardDetailsFeed
import com.gardenor.optimusprime.api.feed.GiftCardFeed
import java.io.Serializable

data class GiftCard(
    var number: String,
    var id: Int = 0,
    var type: String? = "",
    var title: String? = "",
    var redemptionsRemaining: List<RedemptionRemaining>? = null,
    var totalRedemptions: Int? = null
) : Serializable {

    /**
     * Each feed redemption entry is wrapped in a RedemptionRemaining, and a null feed list stays
     * null.
     */
    constructor(giftCardFeed: GiftCardFeed) : this(
        giftCardFeed.number,
        giftCardFeed.id,
        giftCardFeed.type,
        giftCardFeed.title,
        giftCardFeed.redemptionsRemaining?.map { RedemptionRemaining(it) },
        giftCardFeed.totalRedemptions
    )

    /**
     * A null id becomes 0, matching the default, while a non-numeric id string makes toInt throw.
     * The redemption list and total come from the feed's own credit conversion helpers.
     */
    constructor(giftCardDetailsFeed: GiftCardDetailsFeed) : this(
        giftCardDetailsFeed.number,
        giftCardDetailsFeed.id?.toInt() ?: 0,
        giftCardDetailsFeed.type,
        giftCardDetailsFeed.title,
        giftCardDetailsFeed.convertCreditsToRedemptionRemainingFeed(),
        giftCardDetailsFeed.convertCreditsToTotalRemaining()
    )

    override fun toString(): String {
        // The list's own toString wraps the entries in brackets, with each entry followed by a
        // newline, and "null" is printed when there is no list.
        return "card: number $number totalRedemptions $totalRedemptions \n      ${redemptionsRemaining?.map { "$it\n" }}"
    }
}
