/*
 * Declares a Room query observing, as LiveData, the amountGiftCard row whose cardNumber equals the
 * given number.
 */
package com.gardenor.optimusprime.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.gardenor.optimusprime.model.AmountGiftCard

@Dao
interface BalanceGiftCardDao : IDao<AmountGiftCard> {
    @Query("SELECT * FROM amountGiftCard WHERE cardNumber = :number")
    fun getBalanceForCard(number: String): LiveData<AmountGiftCard>
}
