package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * Cards of a member account with their credits.
 */
class GiftCardDetailsListFeed {
    @SerializedName("giftCardsDetails")
    var giftCardsDetails: List<GiftCardDetailsFeed>? = null
}
