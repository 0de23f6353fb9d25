package com.gardenor.optimusprime.model

/**
 * A favourite entity: id of a theater (or other entity), type tells which ("theater").
 */
data class Favourite(
    var id: Int,
    var type: String
)
