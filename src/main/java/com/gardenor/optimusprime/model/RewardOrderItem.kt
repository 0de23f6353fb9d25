package com.gardenor.optimusprime.model

import com.gardenor.optimusprime.api.feed.RewardOrderFeed

/**
 * One line of the loyalty transaction history: value is the points (or amount) won or spent.
 */
data class RewardOrderItem(
    var id: Int,
    var date: String,
    var details: String,
    var currency: String,
    var value: Float
) {
    /**
     * id 0 lets SQLite assign the key on insert.
     */
    constructor(rewardOrderFeed: RewardOrderFeed) : this(
        0,
        rewardOrderFeed.date ?: "",
        rewardOrderFeed.details ?: "",
        rewardOrderFeed.currency ?: "",
        rewardOrderFeed.paidAmount?.toFloat() ?: 0f
    )
}
