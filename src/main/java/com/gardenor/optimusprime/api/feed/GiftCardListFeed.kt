package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * Cards of a member account.
 */
class GiftCardListFeed {
    @SerializedName("giftCards")
    var giftCards: List<GiftCardFeed>? = null
}
