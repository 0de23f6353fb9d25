package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * Credits left on a card until a date.
 */
class GiftCardDetailsCreditsFeed {
    @SerializedName("expirationDate")
    var expirationDate: String = ""
    @SerializedName("remainingCredits")
    var remainingCredits: Int = 0
}
