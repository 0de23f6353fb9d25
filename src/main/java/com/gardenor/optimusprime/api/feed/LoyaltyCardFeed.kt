/*
 * Read by Gson; number, barcode and level are all nullable and stay null when the profile omits
 * them.
 */
package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * Loyalty card of a profile.
 */
class LoyaltyCardFeed {
    @SerializedName("cardNumber")
    var cardNumber: String? = null
    @SerializedName("barcode")
    var barcode: String? = null
    @SerializedName("level")
    var level: String? = null
}
