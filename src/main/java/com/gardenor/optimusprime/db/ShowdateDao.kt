/*
 * Stores and syncs the screening dates of each movie and theater pair in the showdate table.
 * refreshAll reads the pair's stored dates, inserts feed dates not yet stored, and deletes the
 * stored dates the feed lacked, all in one transaction. The other queries read dates sorted
 * ascending as strings, once through suspend calls or as LiveData, or delete rows by movie or
 * theater.
 */
package com.gardenor.optimusprime.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.gardenor.optimusprime.api.feed.ShowdateFeed
import com.gardenor.optimusprime.model.MovieTheater
import com.gardenor.optimusprime.model.Showdate
import com.gardenor.optimusprime.utils.core.DateTimeUtils

@Dao
interface ShowdateDao : IDao<Showdate> {
    /**
     * Deletes this movie and theater's rows on the listed dates (those the feed no longer has).
     */
    @Query("DELETE FROM showdate WHERE showdate IN (:days) AND movieId=:movieId and theaterId=:theaterId")
    fun deleteOldShowdates(days: List<String>, movieId: String, theaterId: Int)

    /**
     * Unscoped version across all movies and theaters, for the past dates.
     */
    @Query("DELETE FROM showdate WHERE showdate IN (:days)")
    fun deleteOldShowdates(days: List<String>)

    @Query("DELETE FROM showdate WHERE movieId=:movieId")
    suspend fun deleteShowdatesForMovie(movieId: String?)

    @Query("DELETE FROM showdate WHERE theaterId IN (:theaterIds)")
    suspend fun deleteShowdatesForTheater(theaterIds: List<Int>?)

    @Query("SELECT DISTINCT showdate FROM showdate ORDER BY showdate ASC")
    suspend fun getAllDistinctShowdates(): List<String>

    @Query("SELECT showdate FROM showdate WHERE movieId=:movieId ORDER BY showdate ASC")
    fun getLiveShowdatesForMovie(movieId: String?): LiveData<List<String>>

    @Query("SELECT showdate FROM showdate WHERE theaterId=:theaterId ORDER BY showdate ASC")
    fun getLiveShowdatesForTheater(theaterId: Int): LiveData<List<String>>

    /**
     * Returns every date of the movie, not only one; the earliest comes first because of the
     * ascending order.
     */
    @Query("SELECT showdate FROM showdate WHERE movieId=:movieId ORDER BY showdate ASC")
    suspend fun getNextShowdateForMovie(movieId: String): List<String>

    @Query("SELECT showdate FROM showdate WHERE movieId=:movieId AND theaterId=:theaterId ORDER BY showdate ASC")
    suspend fun getShowdatesForMovieAndTheater(
        movieId: String,
        theaterId: Int
    ): List<String>

    /**
     * Feed dates are reformatted into roomDayFormat before they are compared with stored dates.
     * Example: stored [A, B] and feed [B, C] inserts C, drops B from the delete list and deletes
     * A; an empty feed deletes every stored date of the pair.
     */
    @Transaction
    suspend fun refreshAll(showdates: List<ShowdateFeed?>, movieTheater: MovieTheater) {
        val idMovie = movieTheater.movieId
        val idTheater = movieTheater.theaterId
        // This list becomes the delete list: each feed date found here is removed, leaving only
        // the dates the feed no longer has.
        val showdatesToDelete = getShowdatesForMovieAndTheater(idMovie, idTheater) as ArrayList
        if (showdates.isNotEmpty()) {
            for (i in showdates.indices) {
                val showdateApi = showdates[i]
                // A null feed entry throws here through !!, which rolls back the whole
                // transaction.
                val apiDate =
                    DateTimeUtils.roomDayFormat.format(DateTimeUtils.apiDateFormat.parse(showdateApi!!.date))
                if (showdatesToDelete.contains(apiDate)) {
                    showdatesToDelete.remove(apiDate)
                } else {
                    insert(Showdate(apiDate, movieTheater))
                }
            }
        }
        deleteOldShowdates(showdatesToDelete, movieTheater.movieId, movieTheater.theaterId)
    }
}
