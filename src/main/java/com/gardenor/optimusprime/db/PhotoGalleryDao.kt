/*
 * Room data-access interface for photogallery rows: an observable query selecting rows by movieId,
 * plus the operations inherited from IDao.
 */
package com.gardenor.optimusprime.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.gardenor.optimusprime.model.PhotoGallery

@Dao
interface PhotoGalleryDao : IDao<PhotoGallery> {
    @Query("SELECT * FROM photogallery WHERE movieId = :movieId")
    fun getGalleryByMovie(movieId: String): LiveData<List<PhotoGallery>>
}
