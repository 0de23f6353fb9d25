/*
 * Room data-access interface for MovieCrew rows; every operation it offers comes from IDao.
 */
package com.gardenor.optimusprime.db

import androidx.room.Dao
import com.gardenor.optimusprime.model.MovieCrew

@Dao
interface MovieCrewDao : IDao<MovieCrew>
