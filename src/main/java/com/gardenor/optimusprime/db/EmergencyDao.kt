/*
 * Room DAO for emergency rows, exposing them as LiveData and, in one transaction, bringing the
 * table in line with a feed list.
 */
package com.gardenor.optimusprime.db

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.gardenor.optimusprime.api.feed.EmergencyFeed
import com.gardenor.optimusprime.model.Emergency

@Dao
interface EmergencyDao : IDao<Emergency> {
    @Query("SELECT * FROM emergency")
    fun getLive(): LiveData<List<Emergency>>

    @Query("SELECT id FROM emergency")
    fun getAll(): List<String>

    @Query("DELETE FROM emergency WHERE id in (:ids)")
    fun deleteOldEmergencies(ids: List<String>)


    @Transaction
    fun insertEmergencies(context: Context, data: List<EmergencyFeed>) {
        val oldIds = getAll() as ArrayList<String>
        if (data.isNotEmpty()) for (item in data) {
            // An id that is already stored is updated and removed from oldIds; any other id is
            // inserted.
            if (oldIds.contains(item.id)) {
                update(Emergency(item.id, item.title, item.description))
                oldIds.remove(item.id)
            } else {
                insert(Emergency(item.id, item.title, item.description))
            }
        }
        // Ids that no feed item matched are still in oldIds and are deleted, so an empty feed
        // clears the table.
        deleteOldEmergencies(oldIds)
    }

}
