/*
 * Room DAO for location_history. It gives the newest entry, or all entries by descending
 * timestamp, as a Flow or LiveData, plus a suspend lookup by cityId.
 */
package com.gardenor.optimusprime.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.gardenor.optimusprime.model.LocationHistory
import kotlinx.coroutines.flow.Flow

@Dao
interface LocationHistoryDao : IDao<LocationHistory> {

    /**
     * Returns null when no row has this cityId.
     */
    @Query("SELECT * FROM location_history WHERE cityId = :id LIMIT 1")
    suspend fun getLocation(id: String): LocationHistory?

    @Query("SELECT * FROM location_history ORDER BY timestamp DESC")
    fun getFlowLastLocationSearches(): Flow<List<LocationHistory>>

    /**
     * Emits null while the table is empty, then the most recent row after each change.
     */
    @Query("SELECT * FROM location_history ORDER BY timestamp DESC LIMIT 1")
    fun getFlowLastLocationHistory(): Flow<LocationHistory?>

    @Query("SELECT * FROM location_history ORDER BY timestamp DESC LIMIT 1")
    fun getLastLocation(): LiveData<LocationHistory?>


    @Query("SELECT * FROM location_history ORDER BY timestamp DESC")
    fun getLastLocationSearches(): LiveData<List<LocationHistory>?>

}
