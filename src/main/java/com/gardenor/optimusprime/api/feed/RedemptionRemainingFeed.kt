package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * Redemptions left on a card until a date.
 */
class RedemptionRemainingFeed {
    @SerializedName("expirationDate")
    var expirationDate: String? = null
    @SerializedName("remaining")
    var remaining: Int? = null
}
