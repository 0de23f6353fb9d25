/*
 * Enumerates the three layouts a list can be displayed in.
 */
package com.gardenor.optimusprime.utils.core

enum class ListDisplayType {
    LIST,
    GRID2,
    GRID4,
}
