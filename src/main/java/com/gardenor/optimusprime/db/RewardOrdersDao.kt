/*
 * Adds reward-order queries beside the IDao writes: clear empties the rewardOrders table, and
 * getRewardOrders observes every row as LiveData.
 */
package com.gardenor.optimusprime.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.gardenor.optimusprime.model.RewardOrderItem

@Dao
interface RewardOrdersDao : IDao<RewardOrderItem> {
    @Query("DELETE FROM rewardOrders")
    fun clear()

    @Query("SELECT * FROM rewardOrders")
    fun getRewardOrders(): LiveData<List<RewardOrderItem>>
}
