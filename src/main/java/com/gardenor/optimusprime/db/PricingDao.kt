package com.gardenor.optimusprime.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.gardenor.optimusprime.model.Pricing

/**
 * Pricing rows are keyed by id and grouped per theater through theaterId.
 */
@Dao
interface PricingDao : IDao<Pricing>{

    @Query("delete from pricing where id in(:ids)")
    fun deleteOldPricing(ids: List<String>)

    /**
     * Cheapest first; in SQLite, rows with a NULL amount sort ahead of the rest in ascending
     * order.
     */
    @Query("select * from pricing where theaterId = :id order by amount ASC")
    fun getPricingByTheaterId(id: Int): LiveData<List<Pricing>>

    @Query("select id from pricing where theaterId = :theaterId")
    fun getPricingIdForTheaterId(theaterId: Int) : List<String>

    // Updates known pricing, inserts new ones and removes the ones no longer sent for the theater
    @Transaction
    suspend fun refreshPricing(theaterId: Int, newPricing: List<Pricing>?) {
        // Ids of this theater's stored pricing. An id stays in this list only if no incoming
        // pricing claims it.
        val oldPricingIds = getPricingIdForTheaterId(theaterId) as ArrayList

        // For example, stored [a, b, c] and incoming [b, d] update b, insert d and delete a and c.
        // An empty incoming list deletes all of the theater's pricing.
        newPricing?.takeIf {
            it.isNotEmpty()
        }?.forEach {
            when (oldPricingIds.contains(it.id)) {
                true -> {
                    update(it)
                    // Removing the matched id leaves only the ids that must be deleted.
                    oldPricingIds.remove(it.id)
                }
                else -> insert(it)
            }
        }
        /*
       We delete all pricing of the theater that are not coming from the new pricing list, because they are not used any more.
        */
        deleteOldPricing(oldPricingIds)
    }
}
