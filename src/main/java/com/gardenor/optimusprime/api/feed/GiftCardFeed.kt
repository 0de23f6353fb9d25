/*
 * Card read by Gson; number and id fall back to an empty string and zero, so a missing key never
 * leaves them null.
 */
package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * Card attached to a member account.
 */
class GiftCardFeed {
    @SerializedName("number")
    var number: String = ""
    @SerializedName("id")
    var id: Int = 0
    @SerializedName("type")
    var type: String? = null
    @SerializedName("title")
    var title: String? = null
    /**
     * Each RedemptionRemainingFeed pairs an expiration date with a remaining count; the list is
     * null when absent.
     */
    @SerializedName("redemptionsRemaining")
    var redemptionsRemaining: List<RedemptionRemainingFeed>? = null
    @SerializedName("totalRedemptions")
    var totalRedemptions: Int? = null
}
