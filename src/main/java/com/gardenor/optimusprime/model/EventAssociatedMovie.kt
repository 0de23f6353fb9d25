/*
 * Links an event to one movie's title and image; id starts null.
 */
package com.gardenor.optimusprime.model

data class EventAssociatedMovie(

    var idEvent: String,

    var movieId: String,

    var boxofficeId: String,

    var title: String,

    var imageUrl: String
) {
    var id: Int? = null
}
