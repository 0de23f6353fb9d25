/*
 * Links an event to one movie showtime; id starts null.
 */
package com.gardenor.optimusprime.model

data class EventAssociatedShowtime(

    var eventId: String,

    var movieId: String,

    val showtimeId: String
) {
    var id: Int? = null

}
