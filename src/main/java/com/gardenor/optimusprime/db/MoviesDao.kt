/*
 * Caches movies with Room and serves the now-playing and coming-soon lists, single-movie lookups,
 * deletes keyed by movie id, and a merging upsert. insertOrUpdate looks the movie up by id and
 * sets any media URLs and list flags on the incoming object. It then either inserts that object or
 * passes both objects to updateMovie, which merges them into the stored row. deleteAllByMovieId
 * clears the crew, picture, showtime, showdate and movie_theater rows for the ids, then the Movies
 * rows.
 */
package com.gardenor.optimusprime.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.gardenor.optimusprime.api.feed.MediaItemsFeed
import com.gardenor.optimusprime.model.Movie
import com.gardenor.optimusprime.utils.core.Utils
import kotlinx.coroutines.flow.Flow

@Dao
interface MoviesDao : IDao<Movie> {

    /**
     * Each list comes in three forms over the same query. The LiveData and Flow forms emit again
     * when Room sees the Movies table change, and the suspend form returns one snapshot; all are
     * sorted by sortOrder ascending.
     */
    @Query("SELECT * FROM Movies WHERE isInNowPlaying = 1 ORDER BY sortOrder ASC")
    fun getLiveNowPlayingMovies(): LiveData<List<Movie>>

    @Query("SELECT * FROM Movies WHERE isInNowPlaying = 1 ORDER BY sortOrder ASC")
    fun getFlowNowPlayingMovies(): Flow<List<Movie>>

    @Query("SELECT * FROM Movies WHERE isInNowPlaying = 1 ORDER BY sortOrder ASC")
    suspend fun getNowPlayingMovies(): List<Movie>

    /**
     * Only ids are selected, and there is no ORDER BY, so the order is whatever SQLite returns.
     */
    @Query("SELECT id FROM Movies WHERE isInNowPlaying = 1")
    fun getExistingNowPlayingMovies(): List<String>

    @Query("SELECT * FROM Movies WHERE isInComingSoon == 1 ORDER BY sortOrder ASC")
    fun getLiveComingSoonMovies(): LiveData<List<Movie>>

    @Query("SELECT * FROM Movies WHERE isInComingSoon == 1 ORDER BY sortOrder ASC")
    fun getFlowComingSoonMovies(): Flow<List<Movie>>

    @Query("SELECT * FROM Movies WHERE isInComingSoon == 1 ORDER BY sortOrder ASC")
    suspend fun getComingSoonMovies(): List<Movie>

    @Query("SELECT id FROM Movies WHERE isInComingSoon = 1")
    fun getExistingComingSoonMovies(): List<String>

    /**
     * Returns null when no row has this id, and insertOrUpdate uses that null to choose between
     * insert and update.
     */
    @Query("SELECT * FROM Movies WHERE id = :id")
    fun getMovieDetails(id: String): Movie?

    @Query("SELECT * FROM Movies WHERE id = :id")
    fun getLiveDataMovieById(id: String): LiveData<Movie>

    @Query("SELECT * FROM Movies WHERE id = :id")
    suspend fun getMovieById(id: String): Movie

    @Query("SELECT title FROM Movies WHERE id = :id")
    fun getMovieName(id: String): String

    @Query("DELETE FROM Movies WHERE id IN (:ids)")
    fun deleteById(ids: List<String>)

    @Query("DELETE FROM Crew WHERE movieId IN (:ids)")
    fun deleteMovieCrewByMovieId(ids: List<String>)

    @Query("DELETE FROM movie_picture WHERE movieId IN (:ids)")
    fun deletePhotoGalleryByMovieId(ids: List<String>)

    @Query("DELETE FROM showtimes WHERE movieId IN (:ids)")
    fun deleteShowtimeByMovieId(ids: List<String>)

    @Query("DELETE FROM showdates WHERE movieId IN (:ids)")
    fun deleteShowdateByMovieId(ids: List<String>)

    @Query("DELETE FROM movie_theater WHERE movieId IN (:ids)")
    fun deleteMovieTheaterByMovieId(ids: List<String>)

    /**
     * Deletes the movie_theater rows of the given (stale) theaters.
     */
    @Query("DELETE FROM movie_theater WHERE theaterId IN (:ids)")
    suspend fun deleteMovieTheaterByTheaterId(ids: List<Int>)

    // Removes the dependent rows first, then the movies themselves
    fun deleteAllByMovieId(ids: List<String>) {
        // Every delete takes the same id list, so an empty list matches no rows in any table.
        deleteMovieCrewByMovieId(ids)
        deletePhotoGalleryByMovieId(ids)
        deleteShowtimeByMovieId(ids)
        deleteShowdateByMovieId(ids)
        deleteMovieTheaterByMovieId(ids)
        deleteById(ids)
    }

    fun insertOrUpdate(movie: Movie) {
        insertOrUpdate(movie, null, null, null)
    }

    fun insertOrUpdate(movie: Movie, mediaItems: List<MediaItemsFeed>?, isNowPlaying: Boolean?, isComingSoon: Boolean?) {
        val currentMovie = getMovieDetails(movie.id)
        mediaItems?.let {
            // Types are compared in lowercase, and unknown types are ignored. When two entries
            // share a type, the later URL wins: "Poster" and then "poster" leave posterPicture set
            // to the second URL.
            it.forEach { mediaItemsFeed ->
                when(mediaItemsFeed.type.lowercase()) {
                    "trailer" -> movie.trailer = Utils.encodeUrl(mediaItemsFeed.mediaUrl)
                    "poster" -> movie.posterPicture = Utils.encodeUrl(mediaItemsFeed.mediaUrl)
                    "still" -> movie.stillPicture = Utils.encodeUrl(mediaItemsFeed.mediaUrl)
                    "customdefaultimage" -> movie.customDefaultImage = Utils.encodeUrl(mediaItemsFeed.mediaUrl)
                }
            }
        }
        // A null flag leaves the incoming movie's own value unchanged, so updateMovie can keep the
        // stored flag when that value is also null.
        isNowPlaying?.let { movie.isInNowPlaying = it }
        isComingSoon?.let { movie.isInComingSoon = it }
        // On update the incoming object is not written itself; its values are merged into
        // currentMovie.
        if (currentMovie == null) {
            insert(movie)
        } else {
            updateMovie(currentMovie, movie)
        }
    }

    // Copies the title and every non-null field of movie onto the stored one
    fun updateMovie(existingMovie: Movie, movie: Movie) {
        existingMovie.title = movie.title
        movie.releaseDate?.let { existingMovie.releaseDate = it }
        movie.certification?.let { existingMovie.certification = it }
        movie.duration?.let { existingMovie.duration = it }
        movie.synospsis?.let { existingMovie.synospsis = it }
        movie.warning?.let { existingMovie.warning = it }
        movie.shortSynopsis?.let { existingMovie.shortSynopsis = it }
        // Unlike the other fields, an empty trailer is skipped too. A stored trailer URL survives
        // an incoming "", while an empty certification would still replace the stored one.
        if (movie.trailer.isNullOrEmpty().not()) {
            existingMovie.trailer = movie.trailer
        }
        movie.pressRating?.let { existingMovie.pressRating = it }
        movie.userRating?.let { existingMovie.userRating = it }
        movie.stillPicture?.let { existingMovie.stillPicture = it }
        movie.posterPicture?.let { existingMovie.posterPicture = it }
        movie.customDefaultImage?.let { existingMovie.customDefaultImage = it }
        movie.isInNowPlaying?.let { existingMovie.isInNowPlaying = it }
        movie.isInComingSoon?.let { existingMovie.isInComingSoon = it }
        movie.nextProgrammationDay?.let { existingMovie.nextProgrammationDay = it }
        movie.sortOrder?.let { existingMovie.sortOrder = it }
        movie.premium?.let { existingMovie.premium = it }
        movie.sharingLink?.let { existingMovie.sharingLink = it }
        // Writes existingMovie, which keeps its stored value for every field the incoming movie
        // left null.
        update(existingMovie)
    }

}
