/*
 * Room DAO for the attributes_grouping join rows, each pairing an attribute id with a grouping id.
 * The read queries return attribute ids for one or several groupings as a plain list, a LiveData
 * or a suspend result. refreshAssociation brings the stored rows in line with a feed in one
 * transaction: ids already present are updated, new ones are inserted and the rest are deleted.
 */
package com.gardenor.optimusprime.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.gardenor.optimusprime.api.feed.AttributeFeed
import com.gardenor.optimusprime.model.AttributeGrouping

@Dao
interface AttributeGroupingDao:IDao<AttributeGrouping> {
    @Query("Select attributeId FROM attributes_grouping WHERE groupingId = :groupingId")
    fun getAttributesFromGrouping(groupingId : String) : List<String>

    @Query("Select attributeId from attributes_grouping WHERE groupingId in (:groupingIds)")
    fun getLiveAttributesFromGroupingIds(groupingIds: List<String>): LiveData<List<String>>

    @Query("Select attributeId FROM attributes_grouping WHERE groupingId in (:groupingIds)")
    suspend fun getAttributesFromGroupingIds(groupingIds: List<String>): List<String>

    /**
     * The IN clause holds one value, so it matches rows equal to groupingId and emits a new list
     * after each table change.
     */
    @Query("Select attributeId FROM attributes_grouping WHERE groupingId in (:groupingId)")
    fun getLiveDataAttributesFromGrouping(groupingId: String) : LiveData<List<String>>

    @Query("DELETE FROM attributes_grouping WHERE attributeId in (:ids) and groupingId = :groupingId")
    fun deleteOldAttributesGrouping(ids : List<String>, groupingId : String)

    @Transaction
    fun refreshAssociation(attributes: List<AttributeFeed>?, groupingId: String) {
        // Matched ids are removed from this mutable list as the loop runs, so afterwards it holds
        // only the stored ids that the feed no longer lists.
        val oldAttributes = getAttributesFromGrouping(groupingId) as ArrayList<String>
        if(!attributes.isNullOrEmpty()) {
            for (a in attributes) {
                if(oldAttributes.contains(a.id)) {
                    val grouping = AttributeGrouping(a.id,groupingId)
                    update(grouping)
                    oldAttributes.remove(a.id)
                }
                else {
                    val grouping = AttributeGrouping(a.id,groupingId)
                    insert(grouping)
                }
            }
        }
        // This also runs when attributes is null or empty, which deletes every row of the
        // grouping; e.g. stored [a, b, c] with feed [b, d] updates b, inserts d, then deletes a
        // and c.
        deleteOldAttributesGrouping(oldAttributes,groupingId)
    }
}
