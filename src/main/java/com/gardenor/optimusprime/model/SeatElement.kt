package com.gardenor.optimusprime.model

import java.io.Serializable

/**
 * A cell of a seat row as the seat map feed gives it: type tells a seat from padding or an exit,
 * areaId the ticket area the seat belongs to.
 */
data class SeatElement(
    var id: String,
    var name: String,
    var status: String,
    var style: String,
    var type: String,
    var areaId: String
) : Serializable
