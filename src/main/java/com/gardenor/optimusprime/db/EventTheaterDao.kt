/*
 * Room DAO for event_theater_cross_ref, which links event ids to integer theater ids. It lists
 * theater ids for an event and joins to the theater table for a LiveData of Theater rows. Links
 * are deleted one pair at a time or for a whole set of events.
 */
package com.gardenor.optimusprime.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.gardenor.optimusprime.model.EventTheater
import com.gardenor.optimusprime.model.Theater

@Dao
interface EventTheaterDao : IDao<EventTheater> {
    @Query("SELECT idTheater FROM event_theater_cross_ref WHERE idEvent = :id")
    suspend fun getByEventId(id: String): List<Int>

    @Query("SELECT idTheater FROM event_theater_cross_ref WHERE idEvent = :idEvent")
    suspend fun getTheaterIdsForEventId(idEvent: String): List<Int>

    /**
     * Only theaters whose theater_id appears in a link row for idEvent are returned.
     */
    @Transaction
    @Query("SELECT * FROM event_theater_cross_ref INNER JOIN theater ON event_theater_cross_ref.idTheater = theater.theater_id WHERE idEvent = :idEvent")
    fun getTheatersByEventId(idEvent: String): LiveData<List<Theater>>

    /**
     * Deletes one event and theater pair; the second key is a theater id.
     */
    @Query("DELETE FROM event_theater_cross_ref WHERE idEvent= :idEvent AND idTheater= :idTheater")
    suspend fun removeByEventAndMovieId(idEvent: String, idTheater: Int)

    @Query("DELETE FROM event_theater_cross_ref WHERE idEvent in (:ids)")
    suspend fun removeByEventIds(ids: List<String>)

    @Query("SELECT * from event_theater_cross_ref WHERE idEvent= :eventId AND idTheater= :theaterId")
    suspend fun getByEventAndTheater(eventId: String, theaterId: Int): EventTheater?

    @Transaction
    suspend fun removeTheatersWithEventId(idEvent: String, eventTheaters: ArrayList<Int>) {
        // Each id gets its own delete inside the one transaction, and an empty list deletes
        // nothing.
        for (theaterId in eventTheaters) {
            removeByEventAndMovieId(idEvent, theaterId)
        }
    }
}
