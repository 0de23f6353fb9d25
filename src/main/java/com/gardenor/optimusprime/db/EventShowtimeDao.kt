/*
 * Room DAO for event_associated_showtimes rows, which link an event to a movie and a showtime. It
 * inserts a link only when the same triple is absent, and it deletes links for one event or for
 * all events. It resolves an event's showtimes by joining to the showtimes table.
 */
package com.gardenor.optimusprime.db

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.gardenor.optimusprime.model.EventAssociatedShowtime
import com.gardenor.optimusprime.model.Showtime

@Dao
interface EventShowtimeDao : IDao<EventAssociatedShowtime> {

    @Query("SELECT * FROM event_associated_showtimes WHERE eventId = :eventId AND movieId = :movieId AND showtimeId = :showtimeId LIMIT 1")
    suspend fun getAssociatedShowtime(eventId: String, movieId: String, showtimeId: String): EventAssociatedShowtime?

    @Transaction
    suspend fun insertIfNull(item: EventAssociatedShowtime) {
        // The lookup and the insert share one transaction, so a triple that is already stored is
        // skipped rather than duplicated.
        if (getAssociatedShowtime(item.eventId, item.movieId, item.showtimeId) == null) {
            insert(item)
        }
    }

    @Query("DELETE FROM event_associated_showtimes WHERE eventId = :eventId")
    suspend fun removeEventShowtimes(eventId: String)

    @Query("DELETE FROM event_associated_showtimes")
    suspend fun deleteAll()

    /**
     * GROUP BY on movie and showtime returns each showtime once, even when several link rows match
     * it.
     */
    @Query(
        "SELECT s.* FROM showtimes s" +
            " INNER JOIN event_associated_showtimes sa" +
            " ON (s.movie_id = sa.movieId AND s.showtimeId = sa.showtimeId)" +
            " WHERE sa.eventId = :eventId" +
            " GROUP BY s.movie_id, s.showtimeId"
    )
    suspend fun getShowtimesForEvent(eventId: String): List<Showtime>
}
