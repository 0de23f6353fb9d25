package com.gardenor.optimusprime.ui.movie

import com.gardenor.optimusprime.model.PhotoGallery
import com.gardenor.optimusprime.ui.common.list.ItemViewModel

/**
 * One thumbnail of the gallery strip; index is its position, the page the gallery opens on.
 */
class GalleryListItemVM(val photo: PhotoGallery, index: Int) : ItemViewModel<PhotoGallery>(photo, index)
