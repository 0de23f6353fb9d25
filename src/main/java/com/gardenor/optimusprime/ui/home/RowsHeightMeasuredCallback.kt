/*
 * Estimates the total content height from one measured row: the row's pixel height plus the
 * spacing rounded to whole pixels, multiplied by the number of rows, then passed to
 * onContentMeasuredPx.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

private class RowsHeightMeasuredCallback(
    private val density: Density,
    private val rows: List<*>,
    private val onContentMeasuredPx: (Int) -> Unit,
    private val spacing: Dp,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        val rowHeight = layoutCoordinates.size.height
        val spacingInPx = with(density) { spacing.roundToPx() }
        // Every row is counted with the spacing that follows it
        val totalRowsHeightIncludingSpacing = (rowHeight + spacingInPx) * rows.size
        onContentMeasuredPx(totalRowsHeightIncludingSpacing)
    }
}
