package com.gardenor.optimusprime.model

import com.gardenor.optimusprime.api.feed.RewardItemsFeed

/**
 * The rewards of the loyalty programme; a null feed list gives null.
 */
class RewardsDetails(rewardItemsFeed: List<RewardItemsFeed>?) {
    val rewardItems: List<RewardItems>? = rewardItemsFeed?.map { RewardItems(it) }
}
