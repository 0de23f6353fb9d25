/*
 * Replaces the stored rewards with the feed's reward items.
 */
package com.gardenor.optimusprime.api

import com.gardenor.optimusprime.api.feed.RewardFeed
import com.gardenor.optimusprime.model.RewardsDetails

suspend fun OptimusRepository.insertRewards(feed: RewardFeed) {
    val rewardDao = database.rewardDao()
    rewardDao.clear()
    val rewardsDetails = RewardsDetails(feed.rewardItems)
    // When the items are null, nothing is inserted after the clear above.
    rewardsDetails.rewardItems?.let {
        rewardDao.insert(it)
    }
}
