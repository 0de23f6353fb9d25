package com.gardenor.optimusprime.model

import java.io.Serializable

/**
 * A row of the auditorium's seat map, with its cells in order.
 */
data class SeatRow(
    var name: String,
    var elements: List<SeatElement>
) : Serializable
