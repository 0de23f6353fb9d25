package com.gardenor.optimusprime.model

/**
 * Link between a movie and a crew member; type is "cast_crew" or "director_crew".
 */
data class MovieCrew(
    var movieId: String,
    var crewId: String,
    var type: String
)
