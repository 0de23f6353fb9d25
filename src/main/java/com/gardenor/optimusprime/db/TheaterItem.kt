package com.gardenor.optimusprime.db

/**
 * Section row naming a theater, with its formatted distance, above its showtimes on a movie's
 * page.
 */
class TheaterItem(
    idTheater: Int,
    nameTheater: String,
    distanceTheater: String,
    favourite: Boolean
) : ShowtimeListItem(idTheater, nameTheater, distanceTheater, favourite)
