/*
 * Room DAO for gift_cards, storing cards by integer id, with lookups by id or number, a count, and
 * listings as LiveData or suspend lists.
 */
package com.gardenor.optimusprime.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.gardenor.optimusprime.model.GiftCard

@Dao
interface GiftCardsDao: IDao<GiftCard> {
    @Query("SELECT * FROM gift_cards WHERE id = :id LIMIT 1")
    fun getCardById(id: Int): GiftCard?

    @Transaction
    fun insertOrUpdate(giftCard: GiftCard) {
        // The read and the write share one transaction, so a new id is inserted and an id already
        // stored is updated.
        if (getCardById(giftCard.id) == null) {
            insert(giftCard)
        } else {
            update(giftCard)
        }
    }
    @Query("SELECT COUNT(*) FROM gift_cards")
    suspend fun getCount(): Int

    /**
     * Newest updatedAt first; the suspend getAll below uses the same order.
     */
    @Query("SELECT * FROM gift_cards ORDER BY updatedAt DESC")
    fun getAllLive(): LiveData<List<GiftCard>>

    @Query("SELECT * FROM gift_cards ORDER BY updatedAt DESC")
    suspend fun getAll(): List<GiftCard>

    @Query("SELECT * FROM gift_cards WHERE number = :number LIMIT 1")
    fun getCardByNumber(number: String): GiftCard?

    @Query("SELECT pkpassId FROM gift_cards")
    fun getAllLiveIds(): LiveData<List<String>>

    @Query("DELETE FROM gift_cards")
    fun clearGiftCard()
}
