package com.gardenor.optimusprime.model

/**
 * A cast member or director.
 */
data class Crew(
    var id: String,
    var name: String,
    var imageUrl: String
)
