/*
 * Room DAO for grouping rows, adding a suspending lookup by id to IDao.
 */
package com.gardenor.optimusprime.db

import androidx.room.Dao
import androidx.room.Query
import com.gardenor.optimusprime.model.Grouping

@Dao
interface GroupingDao : IDao<Grouping> {
    @Query("SELECT * FROM grouping WHERE id = :groupingId")
    suspend fun getById(groupingId: String): Grouping?
}
