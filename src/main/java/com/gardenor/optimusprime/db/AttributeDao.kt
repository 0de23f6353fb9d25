/*
 * Declares two Room reads of attribute rows by a list of ids, one observable as LiveData and one
 * suspending, next to IDao<Attribute>.
 */
package com.gardenor.optimusprime.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.gardenor.optimusprime.model.Attribute

@Dao
interface AttributeDao : IDao<Attribute> {
    @Query("SELECT * FROM attribute WHERE id IN (:ids)")
    fun getLiveByIds(ids: List<String>): LiveData<List<Attribute>>

    @Query("SELECT * FROM attribute WHERE id IN (:ids)")
    suspend fun getByIds(ids: List<String>): List<Attribute>
}
