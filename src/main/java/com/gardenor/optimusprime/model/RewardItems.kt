/*
 * Holds one serializable reward offer, built either directly or copied field by field from a feed
 * object, and reports whether it ranks first by priority.
 */
package com.gardenor.optimusprime.model

import com.gardenor.optimusprime.api.feed.RewardItemsFeed
import java.io.Serializable

data class RewardItems(
    var pointsCost: Float = 0f,
    var displayName: String = "",
    var imageUrl: String = "",
    var isDisplayedInProgressBar: Boolean = false,
    var entitlement: Entitlement?,
    var priority: Int = 0,
    var rewardUrl: String = "",
    var outOfStock: Boolean = false,
    var alwaysActive: Boolean = false
) : Serializable {

    /**
     * Copies the feed fields in order, and only a null rewardUrl gets a fallback, which is an
     * empty string.
     */
    constructor (rewardItemsFeed: RewardItemsFeed) : this (
        rewardItemsFeed.pointsCost,
        rewardItemsFeed.displayName,
        rewardItemsFeed.imageUrl,
        rewardItemsFeed.isDisplayedInProgressBar,
        rewardItemsFeed.entitlement,
        rewardItemsFeed.priority,
        rewardItemsFeed.rewardUrl ?: "",
        rewardItemsFeed.outOfStock,
        rewardItemsFeed.alwaysActive
    )

    /**
     * True only for priority 1; 0, 2 or any other value gives false.
     */
    fun isTopPriority(): Boolean {
        return priority == 1
    }
}
