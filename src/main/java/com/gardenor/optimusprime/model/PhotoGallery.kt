/*
 * One picture of a movie's photo gallery, built from its feed item.
 */
package com.gardenor.optimusprime.model

import com.gardenor.optimusprime.api.feed.PhotoGalleryFeed

/**
 * One picture of a movie's photo gallery.
 */
data class PhotoGallery(
    var id: String,
    var imageUrl: String? = null,
    var movieId: String? = null
) {
    /**
     * The movie id is passed in by the caller, not read from the feed.
     */
    constructor(photoGalleryFeed: PhotoGalleryFeed, movieId: String) : this(photoGalleryFeed.id, photoGalleryFeed.imageUrl, movieId)
}
