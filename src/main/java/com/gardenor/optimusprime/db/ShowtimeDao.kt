/*
 * Room queries over the showtime table that give the movie and theater screens a day's showtimes
 * as LiveData, look up a showing's movie title and booking URL, and delete showtimes by theater.
 */
package com.gardenor.optimusprime.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.gardenor.optimusprime.model.Showtime

@Dao
interface ShowtimeDao : IDao<Showtime?> {
    /**
     * Sorted by priority, then newest release, then version and time, so within one priority the
     * later releases come first.
     */
    @Query("SELECT * FROM showtime WHERE idMovie=:movieId AND showtimeDate=:day ORDER BY priority, releaseDate DESC, version ASC, showtimeTime ASC")
    fun getAllShowtimeForMovieIdAndDate(
        movieId: String?,
        day: String?
    ): LiveData<List<Showtime>>

    /**
     * The inner join with movie orders rows by movie title and drops showtimes whose idMovie has
     * no movie row.
     */
    @Query("SELECT s.* FROM showtime s join movie m on s.idMovie = m.id WHERE s.idTheater=:theaterId AND s.showtimeDate=:day ORDER BY m.title,  movietheaterNameException, priority, version, showtimeTime ASC")
    fun getAllShowtimeForTheaterIdAndDate(
        theaterId: Int, day: String?
    ): LiveData<List<Showtime>>

    @Query("select * from showtime where idShowtime = :id")
    fun getById(id: String?): LiveData<Showtime>

    @Query("DELETE FROM showtime WHERE idTheater IN (:theaterIds)")
    suspend fun deleteShowtimesForTheater(theaterIds: List<Int>?)

    /**
     * Returns null when the showtime or its movie row is missing.
     */
    @Query("SELECT title FROM movie WHERE id = (SELECT idMovie FROM showtime WHERE idShowtime = :idShowtime)")
    suspend fun getMovieTitleByShowtimeId(idShowtime: String?): String?

    @Query("SELECT urlBookMovie FROM showtime WHERE idShowtime = :idShowtime")
    suspend fun getShowtimeBookingUrl(idShowtime: String?): String?

    @Query("SELECT * FROM showtime WHERE idTheater=:idTheater AND showtimeDate = :day AND idMovie = :idMovie ORDER BY priority, version, showtimeTime ASC")
    fun getShowtimesByMovieTheaterAndDay(
        idTheater: Int,
        day: String,
        idMovie: String
    ): LiveData<List<Showtime>>

    /**
     * Unlike the theater-and-date query above, this sorts by the showtime table's own title column
     * and does not join movie.
     */
    @Query("SELECT * FROM showtime WHERE idTheater=:idTheater AND showtimeDate = :day AND idMovie in (:idMovies) ORDER BY title, priority, version, showtimeTime ASC")
    fun getShowtimesByMoviesTheaterAndDay(
        idTheater: Int,
        day: String,
        idMovies: List<String>
    ): LiveData<List<Showtime>>

    @Query("SELECT * FROM showtime WHERE idTheater = :theaterId")
    suspend fun getShowtimesForTheaterId(theaterId: Int): List<Showtime>

}
