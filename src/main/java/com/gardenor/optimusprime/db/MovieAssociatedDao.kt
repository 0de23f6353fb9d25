/*
 * Room DAO for event_associated_movies, which link an event id to a movie id and a box office id.
 * It looks up movie ids, lists at most 30 rows per event, changes a movie id, deletes per event,
 * and turns a feed movie into a row.
 */
package com.gardenor.optimusprime.db

import androidx.room.Dao
import androidx.room.Query
import com.gardenor.optimusprime.api.feed.MovieAssociatedFeed
import com.gardenor.optimusprime.model.EventAssociatedMovie

@Dao
interface MovieAssociatedDao : IDao<EventAssociatedMovie> {

    @Query("SELECT movieId FROM event_associated_movies WHERE eventId = :idEvent AND boxofficeId = :boxofficeId LIMIT 1")
    suspend fun getAssociatedMovieId(idEvent: String, boxofficeId: String): String?

    @Query("SELECT * FROM event_associated_movies WHERE eventId =:idEvent LIMIT 30")
    suspend fun getAssociatedMovies(idEvent: String): List<EventAssociatedMovie>?

    @Query("DELETE FROM event_associated_movies WHERE eventId = :idEvent")
    fun deleteAssociatedMoviesForEvent(idEvent: String)

    /**
     * Changes the movieId only on rows that match both the event id and the box office id.
     */
    @Query("UPDATE event_associated_movies SET movieId = :movieId WHERE eventId = :idEvent AND boxofficeId = :boxofficeId")
    fun updateMovieIdForAssociatedMovie(movieId: String, idEvent: String, boxofficeId: String)

    fun insert(idEvent: String, movie: MovieAssociatedFeed) {
        // Uses the first media item's URL; a missing list, item or URL gives an empty string.
        val feedUrl: String = if (movie.mediaItems?.getOrNull(0)?.mediaUrl.isNullOrEmpty()) {
            "" //TODO GET POSTER PATH FROM INDEX ?
        } else {
            movie.mediaItems?.getOrNull(0)?.mediaUrl.orEmpty()
        }

        // A null id or boxofficeId becomes an empty string, while title is passed as it is.
        insert(
            EventAssociatedMovie(
                idEvent = idEvent,
                movieId = movie.id.orEmpty(),
                boxofficeId = movie.boxofficeId.orEmpty(),
                title = movie.title,
                imageUrl = feedUrl
            )
        )
    }
}
