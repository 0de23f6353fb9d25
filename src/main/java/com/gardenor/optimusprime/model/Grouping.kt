package com.gardenor.optimusprime.model

/**
 * A group of a movie's showtimes in a theater on a day that share the same attributes; groupLabel
 * is the attribute names joined with " - ". Lower priority values are listed first.
 */
data class Grouping(
    var id: String,
    var movieId: String,
    var theaterId: Int,
    var day: String,
    var priority: Int,
    var groupLabel: String
)
