/*
 * Gson model of a gift card whose credits list feeds two helpers: one for per-credit expiry lists
 * and one for a summed balance.
 */
package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName
import com.gardenor.optimusprime.model.RedemptionRemaining

class GiftCardDetailsFeed {
    @SerializedName("id")
    var id: Int? = null
    @SerializedName("title")
    var title: String? = null
    @SerializedName("status")
    var status: List<GiftCardDetailsStatusFeed>? = null
    @SerializedName("type")
    var type = ""
    @SerializedName("number")
    var number = ""
    @SerializedName("totalSeatsCount")
    var totalSeatsCount = 0
    @SerializedName("credits")
    var credits: List<GiftCardDetailsCreditsFeed>? = null

    /**
     * Null when credits is null; otherwise one RedemptionRemaining per credit, in the same order.
     */
    fun convertCreditsToRedemptionRemainingFeed(): List<RedemptionRemaining>? = credits?.map { credit ->
        RedemptionRemaining(credit.expirationDate, credit.remainingCredits)
    }

    /**
     * Sums remainingCredits, so credits of 3 and 5 give 8; an empty list gives 0 and a null list
     * gives null.
     */
    @Suppress("SimplifiableCallChain")
    fun convertCreditsToTotalRemaining(): Int? = credits?.fold(0) { acc, credit -> acc + credit.remainingCredits }
}
