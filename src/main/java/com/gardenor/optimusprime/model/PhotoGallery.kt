package com.gardenor.optimusprime.model

/**
 * One picture of a movie's photo gallery.
 */
data class PhotoGallery(
    var id: String,
    var imageUrl: String? = null,
    var movieId: String? = null
)
