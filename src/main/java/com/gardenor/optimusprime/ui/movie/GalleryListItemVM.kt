package com.gardenor.optimusprime.ui.movie

import com.gardenor.optimusprime.model.PhotoGallery

/**
 * One thumbnail of the gallery strip; index is its position, the page the gallery opens on.
 */
class GalleryListItemVM(val photo: PhotoGallery, val index: Int)
