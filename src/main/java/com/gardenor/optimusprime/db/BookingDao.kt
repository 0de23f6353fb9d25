/*
 * Room DAO over the booking table, with every booking as LiveData, a Flow or a suspend list,
 * lookups by bookingReference and a full clear. Two queries add count(*) as quantity, which is
 * mapped into Booking.BookingWithQuantity.
 */
package com.gardenor.optimusprime.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.gardenor.optimusprime.model.Booking
import kotlinx.coroutines.flow.Flow

@Dao
interface BookingDao : IDao<Booking> {
    @Query("SELECT * FROM booking")
    fun getLiveDataTickets(): LiveData<List<Booking>>

    @Query("SELECT * FROM booking")
    fun getFlowTickets(): Flow<List<Booking>>

    @Query("SELECT * FROM booking")
    suspend fun getTickets(): List<Booking>

    @Query("SELECT * FROM booking WHERE date > :date")
    fun getFutureTicketsService(date: String): List<Booking>

    /**
     * Rows sharing a bookingReference collapse into one result whose quantity is the number of
     * those rows, sorted by date ascending.
     */
    @Query("SELECT b.*, count(*) as quantity FROM booking b  GROUP BY bookingReference order by date asc")
    fun getFlowTicketsWithQuantity(): Flow<List<Booking.BookingWithQuantity>>

    /**
     * Keeps bookings dated today or later; a row with empty or null endTime is dropped because the
     * CASE yields 0, and same-day rows stay only while local time is before endTime.
     */
    @Query("SELECT b.*, count(*) as quantity FROM booking b WHERE (date(date) >= date('now') And CASE WHEN b.endTime = '' OR b.endTime IS NULL  THEN 0 ELSE CASE WHEN date > date AND date('now') > date(endTime) THEN  1 ELSE CASE WHEN date(date) = date(endTime)  THEN time('now', 'localtime') < time(endTime) ELSE date(date) < date(endTime) END  END END) GROUP BY date ORDER BY date asc")
    fun getFlowUpcomingTicketsWithQuantity(): Flow<List<Booking.BookingWithQuantity>>

    @Query("DELETE FROM booking")
    fun clear()

    @Query("SELECT * FROM booking WHERE bookingReference = :bookingReference")
    fun getLiveTicketByReference(bookingReference: String): LiveData<Booking?>

    @Query("SELECT * FROM booking WHERE bookingReference = :bookingReference")
    suspend fun getTicketByReference(bookingReference: String): Booking?
}
