/*
 * Adds reward queries beside the IDao writes: clear empties the rewards table, and getRewards
 * observes every row as LiveData.
 */
package com.gardenor.optimusprime.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.gardenor.optimusprime.model.RewardItems

@Dao
interface RewardsDao : IDao<RewardItems> {
    @Query("DELETE FROM rewards")
    fun clear()

    @Query("SELECT * FROM rewards")
    fun getRewards(): LiveData<List<RewardItems>>
}
