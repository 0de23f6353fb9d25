/*
 * Group row listing one movie's showtimes under a label, built through the movie-id constructor.
 */
package com.gardenor.optimusprime.db

import com.gardenor.optimusprime.model.Showtime

class ShowtimesForMovieGroupItem(
    movieId: String,
    showtimesIds: List<Showtime?>,
    showtimeGroupLabel: String,
    showtimeGroupId: String
) : ShowtimeListItem(movieId, showtimeGroupLabel, showtimeGroupId, showtimesIds)
