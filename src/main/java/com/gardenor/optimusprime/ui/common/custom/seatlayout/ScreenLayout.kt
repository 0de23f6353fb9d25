package com.gardenor.optimusprime.ui.common.custom.seatlayout

/** Side of the seat map the screen stands on. */
enum class ScreenPosition { NONE, NORTH, SOUTH, EAST, WEST }

/**
 * The screen drawn beside the seats: dimension is its thickness, dimensionSecond its length (12 px
 * per seat of the longest row, or per row when it stands on a side); the offsets are the room it
 * takes (plus margin) on its side of the seat map, 0 elsewhere.
 */
class ScreenLayout(val position: ScreenPosition, maxSeatsInRow: Int, nbRows: Int, margin: Int) {
    val dimension: Int = if (position == ScreenPosition.NONE) 0 else 40
    val dimensionSecond: Int = when (position) {
        ScreenPosition.NORTH, ScreenPosition.SOUTH -> 12 * maxSeatsInRow
        ScreenPosition.EAST, ScreenPosition.WEST -> 12 * nbRows
        ScreenPosition.NONE -> 0
    }
    val topOffset: Int = if (position == ScreenPosition.NORTH) dimension + margin else 0
    val bottomOffset: Int = if (position == ScreenPosition.SOUTH) dimension + margin else 0
    val leftOffset: Int = if (position == ScreenPosition.EAST) dimension + margin else 0
    val rightOffset: Int = if (position == ScreenPosition.WEST) dimension + margin else 0
}
