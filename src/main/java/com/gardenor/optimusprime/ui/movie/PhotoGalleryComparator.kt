/*
 * For DiffUtil, photos with the same id are one item, and a photo is redrawn only when equals
 * reports a difference.
 */
package com.gardenor.optimusprime.ui.movie

import androidx.recyclerview.widget.DiffUtil
import com.gardenor.optimusprime.model.PhotoGallery

internal class PhotoGalleryComparator : DiffUtil.ItemCallback<PhotoGallery>() {
    override fun areItemsTheSame(oldItem: PhotoGallery, newItem: PhotoGallery): Boolean = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: PhotoGallery, newItem: PhotoGallery): Boolean = oldItem == newItem
}
