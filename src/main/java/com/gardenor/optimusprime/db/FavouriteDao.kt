/*
 * Room DAO for favourites, rows keyed by an integer entityId with a type string. It checks and
 * lists favourite ids as LiveData, a Flow or suspend results, and it narrows a given id set down
 * to the favourites. It also adds and removes theaters.
 */
package com.gardenor.optimusprime.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.gardenor.optimusprime.model.Favourite
import kotlinx.coroutines.flow.Flow

@Dao
interface FavouriteDao : IDao<Favourite> {
    /**
     * Emits null while no row has this entityId.
     */
    @Query("SELECT * FROM favourites WHERE entityId = :id LIMIT 1")
    fun isFavourite(id: Int): LiveData<Int?>

    @Query("SELECT * FROM favourites WHERE entityId = :id LIMIT 1")
    fun isActualFavourite(id: Int): Int

    /**
     * Every favourite added here is tagged "theater", which is the tag deleteAllTheaters matches
     * on.
     */
    fun insertTheater(id: Int) {
        insert(Favourite(id, "theater"))
    }

    @Query("SELECT entityId FROM favourites")
    fun getFlowFavoriteIds(): Flow<List<Int>>

    @Query("SELECT entityId FROM favourites")
    suspend fun getFavoriteIds(): List<Int>

    @Query("SELECT entityId FROM favourites")
    fun getLiveFavoriteIds(): LiveData<List<Int>>

    /**
     * Returns only the given ids that are stored as favourites; e.g. ids [1, 2, 3] with favourite
     * 2 emit [2].
     */
    @Query("SELECT entityId FROM favourites WHERE entityId in (:ids)")
    fun getLiveDataFavouriteTheaters(ids: List<Int>): LiveData<List<Int>>

    @Query("SELECT entityId FROM favourites WHERE entityId in (:ids)")
    suspend fun getFavouriteTheaters(ids: List<Int>): List<Int>

    @Query("DELETE FROM favourites WHERE entityId = :id")
    fun deleteTheater(id: Int)

    @Query("DELETE FROM favourites WHERE type = 'theater'")
    suspend fun deleteAllTheaters()

    /**
     * A null list inserts nothing; otherwise every id goes through insertTheater within one
     * transaction.
     */
    @Transaction
    suspend fun insertAllFavoriteTheaters(ids: List<Int>?) {
        ids?.forEach { id -> insertTheater(id) }
    }

}
