package com.gardenor.optimusprime.model

/**
 * A day (room day format) on which a movie plays in a theater.
 */
data class Showdate(
    var day: String,
    var movieId: String,
    var theaterId: Int
) {
    constructor(day: String, movieTheater: MovieTheater) : this(day, movieTheater.movieId, movieTheater.theaterId)
}
