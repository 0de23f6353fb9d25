package com.gardenor.optimusprime.api.feed

import com.google.gson.annotations.SerializedName

/**
 * Rewards a member can redeem.
 */
class RewardFeed {
    @SerializedName("rewardItems")
    var rewardItems: List<RewardItemsFeed>? = null
}
