/*
 * Builds a serializable seat map from a seat layout feed. It takes the screen side from the
 * layout, the seat count for each area from the required allocation, and rows of seat elements
 * copied field by field from the feed rows.
 */
package com.gardenor.optimusprime.model

import com.gardenor.optimusprime.api.feed.SeatsLayoutFeed
import com.gardenor.optimusprime.ui.common.custom.seatlayout.ScreenPosition
import java.io.Serializable
import java.util.Locale

data class SeatMap(var screenPosition: ScreenPosition = ScreenPosition.NORTH) : Serializable {

    var rows: List<SeatRow> = ArrayList()
    var areas = hashMapOf<String, Int>()


    /**
     * "top" in any letter case gives NORTH; any other value, or no layout, gives SOUTH.
     */
    constructor(layoutFeed: SeatsLayoutFeed) : this(
        if (layoutFeed.layout?.screenPosition?.toLowerCase(Locale.getDefault()) == "top")
            ScreenPosition.NORTH
        else
            ScreenPosition.SOUTH
    ) {
        val listOfRows = mutableListOf<SeatRow>()

        // If an areaId repeats, the last seatCount wins.
        layoutFeed.requiredAllocation?.forEach { areas[it.areaId] = it.seatCount }

        layoutFeed.layout?.rows?.forEach { rowFeed ->
            val elements = rowFeed.elements?.map { elemFeed ->
                SeatElement(
                    elemFeed.id,
                    elemFeed.name,
                    elemFeed.status,
                    elemFeed.style,
                    elemFeed.type,
                    elemFeed.parentAreaId
                )
            }
            // A feed row with a null element list is dropped, so rows can be shorter than the
            // feed's row list.
            elements?.let {
                listOfRows.add(SeatRow(rowFeed.name, it))
            }
        }
        rows = listOfRows
    }
}
