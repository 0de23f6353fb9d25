package com.gardenor.optimusprime.model

/**
 * Link between a movie and a theater that shows it.
 */
data class MovieTheater(
    var movieId: String,
    var theaterId: Int
)
