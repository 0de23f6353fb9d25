/*
 * Declares the crew queries: live moviecrew link rows for one movie, split by the type values
 * 'cast_crew' and 'director_crew', and live crew rows for a list of ids, while the insert, delete
 * and update methods come from IDao.
 */
package com.gardenor.optimusprime.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.gardenor.optimusprime.model.Crew
import com.gardenor.optimusprime.model.MovieCrew

@Dao
interface CrewDao : IDao<Crew> {
    @Query("SELECT * FROM moviecrew WHERE movieId = :movieId AND type = 'cast_crew'")
    fun getCastCrewByMovie(movieId: String): LiveData<List<MovieCrew>>

    @Query("SELECT * FROM moviecrew WHERE movieId = :movieId AND type = 'director_crew'")
    fun getDirectorCrewByMovie(movieId: String): LiveData<List<MovieCrew>>

    @Query("SELECT * FROM crew WHERE id IN (:ids)")
    fun getCrewByIds(ids: List<String>): LiveData<List<Crew>>
}
