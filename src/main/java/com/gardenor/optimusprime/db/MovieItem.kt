package com.gardenor.optimusprime.db

/**
 * Section row naming a movie above its showtimes on a theater's page.
 */
class MovieItem(
    idMovie: String,
    titleMovie: String,
    certMovie: String?,
    urlPoster: String?,
    durationMovie: String?
) : ShowtimeListItem(idMovie, titleMovie, certMovie, urlPoster, durationMovie)
