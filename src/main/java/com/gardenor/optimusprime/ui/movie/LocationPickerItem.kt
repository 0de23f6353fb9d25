package com.gardenor.optimusprime.ui.movie

/**
 * One row of the location picker: typeItem 0 is a section title, 1 a separator, 2 the "current
 * location" row, 3 a place (a recent search or a search result) or a plain message.
 */
data class LocationPickerItem(
    val placeId: String = "",
    val typeItem: Int = 1,
    val text: String = "",
    val clickable: Boolean = true,
    val isSeparator: Boolean = false
) {
    /** A title or message row: it carries no place and can't be picked. */
    constructor(typeItem: Int, text: String) : this("", typeItem, text, false)
}
