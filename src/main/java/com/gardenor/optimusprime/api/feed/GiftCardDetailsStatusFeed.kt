/*
 * Code and label pair read by Gson; both stay null when absent.
 */
package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * Status of a card.
 */
class GiftCardDetailsStatusFeed {
    @SerializedName("code")
    var code: String? = null
    @SerializedName("label")
    var label: String? = null
}
