/*
 * Room DAO for event_types, offering every type as LiveData or a Flow, the list of ids, and
 * deletion by ids or of all rows.
 */
package com.gardenor.optimusprime.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.gardenor.optimusprime.model.EventType
import kotlinx.coroutines.flow.Flow

@Dao
interface EventTypesDao : IDao<EventType> {
    @Query("SELECT * FROM event_types")
    fun getLiveDataEventsTypes(): LiveData<List<EventType>>

    @Query("SELECT * FROM event_types")
    fun getFlowEventsFilters(): Flow<List<EventType>>

    @Query("SELECT id FROM event_types")
    suspend fun getIdTypes(): List<String>
    /**
     * Only rows whose id is in ids are deleted, so an empty list deletes nothing.
     */
    @Query("DELETE FROM event_types WHERE id in (:ids)")
    suspend fun deleteById(ids: List<String>)

    @Query("DELETE FROM event_types")
    fun clear()
}
