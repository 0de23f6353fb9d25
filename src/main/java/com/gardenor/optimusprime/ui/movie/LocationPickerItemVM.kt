package com.gardenor.optimusprime.ui.movie

import com.gardenor.optimusprime.ui.common.list.ItemViewModel

/** View model of one row of the location picker. */
open class LocationPickerItemVM(item: LocationPickerItem, index: Int) : ItemViewModel<LocationPickerItem>(item, index)

/** A section title ("Nearby", "Recent searches", "Results"). */
class LocationTextVM(item: LocationPickerItem, index: Int) : LocationPickerItemVM(item, index) {
    val text = item.text
}

/** The line between two sections. */
class LocationSeparatorVM(item: LocationPickerItem, index: Int) : LocationPickerItemVM(item, index)
