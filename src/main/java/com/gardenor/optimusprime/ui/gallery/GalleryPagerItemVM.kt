package com.gardenor.optimusprime.ui.gallery

import com.gardenor.optimusprime.model.PhotoGallery

/**
 * One page of the gallery pager: a photo of the movie.
 */
class GalleryPagerItemVM(val photo: PhotoGallery)
