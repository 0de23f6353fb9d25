/*
 * Declares the receipt-line queries keyed by booking reference: a one-shot suspending read, an
 * observable read and a bulk delete, alongside the insert, update and delete from IDao.
 */
package com.gardenor.optimusprime.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.gardenor.optimusprime.model.ReceiptLine

@Dao
interface ReceiptLineDao : IDao<ReceiptLine> {
    @Query("SELECT * FROM receiptline WHERE bookingId = :bookingReference")
    suspend fun getLinesByBookingReference(bookingReference: String?): List<ReceiptLine>

    /**
     * Takes a non-null reference, and the LiveData keeps emitting again as the table changes.
     */
    @Query("SELECT * FROM receiptline WHERE bookingId = :bookingReference")
    fun getLiveLinesByBookingReference(bookingReference: String): LiveData<List<ReceiptLine>>

    /**
     * Removes a booking's lines before the new ones are stored.
     */
    @Query("DELETE FROM receiptline WHERE bookingId = :bookingReference")
    fun removeOldTicketLines(bookingReference: String)
}
