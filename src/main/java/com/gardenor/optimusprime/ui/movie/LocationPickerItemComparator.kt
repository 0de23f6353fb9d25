/*
 * Rows count as the same item only when type, place id and text all match, so title rows without a
 * place id stay distinct by their text.
 */
package com.gardenor.optimusprime.ui.movie

import androidx.recyclerview.widget.DiffUtil

class LocationPickerItemComparator : DiffUtil.ItemCallback<LocationPickerItem>() {
    override fun areItemsTheSame(oldItem: LocationPickerItem, newItem: LocationPickerItem): Boolean =
        oldItem.typeItem == newItem.typeItem && oldItem.placeId == newItem.placeId && oldItem.text == newItem.text

    override fun areContentsTheSame(oldItem: LocationPickerItem, newItem: LocationPickerItem): Boolean =
        oldItem == newItem
}
