/*
 * Renders either one row of grid items inside BoxWithConstraints or a no-result row, and both
 * report pixel heights through onContentMeasuredPx. Full rows share width by weight. A short row
 * computes each item's width as if the row were full, which keeps its columns aligned with the
 * rows above. Only the last item of the last row is wrapped in a measuring box; its callback
 * estimates the total content height from its own size, its position and the spacing between rows.
 * Item clicks are forwarded with their bounds to onItemClick.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.common.components.NoResultComponent

/**
 * Row shown when there are no results. Its padding arrives as a plain float converted to dp, and
 * its height is reported through onRowHeightChanged.
 */
private class ResponsiveItemGridNoResultContent(
    private val modifier: Modifier,
    private val containerHorizontalPadding: Float,
    private val onContentMeasuredPx: (Int) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope): Unit = Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = containerHorizontalPadding.dp)
            .background(Color(DSTheme.colors.background))
            .onRowHeightChanged(onContentMeasuredPx),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        NoResultComponent()
    }
}

/**
 * Contenu de `responsiveItemGrid` passé à `BoxWithConstraints { ... }`.
 */
internal class ResponsiveItemGridContent<T : Any>(
    private val spacing: Dp,
    private val containerHorizontalPadding: Dp,
    private val rowItems: List<T>,
    private val itemsPerRow: Int,
    private val aspectRatio: Float,
    private val index: Int,
    private val rows: List<List<T>>,
    private val density: Density,
    private val onContentMeasuredPx: (Int) -> Unit,
    private val itemContent: @Composable (item: T, onClick: (T, Rect) -> Unit) -> Unit,
    private val onItemClick: (item: T, bounds: Rect) -> Unit
) {

    /**
     * Affiche une ligne d'éléments ; le dernier élément de la dernière ligne
     * est mesuré et sa mesure est transmise à [onContentMeasuredPx].
     */
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // Gaps of spacing are placed between items only when the row has more than one item; a
        // lone item sits at the start.
        val rowArrangement = if (rowItems.size > 1) {
            Arrangement.spacedBy(spacing)
        } else {
            Arrangement.Start
        }
        // Each side gets spacing plus the container padding, and every row gets spacing on top, so
        // consecutive rows are separated by that top gap.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = spacing + containerHorizontalPadding,
                    top = spacing,
                    end = spacing + containerHorizontalPadding
                ),
            horizontalArrangement = rowArrangement
        ) {
            rowItems.forEach { item ->
                val sizeModifier = if (rowItems.size < itemsPerRow) {
                    // Ligne incomplète : largeur calculée comme si la ligne était pleine
                    val maxWidth = scope.maxWidth
                    // Despite its name, this holds the width left after removing the container
                    // padding on both sides.
                    val horizontalPaddingTotal = maxWidth - 2 * containerHorizontalPadding
                    // There are itemsPerRow + 1 gaps: itemsPerRow - 1 between items, plus the
                    // spacing that the row padding adds at each edge.
                    val spacingTotal = (itemsPerRow + 1) * spacing
                    // For example, with maxWidth 360dp, container padding 16dp, spacing 8dp and 3
                    // items per row: (360 - 32 - 32) / 3 ≈ 98.67dp per item.
                    val itemWidth = (horizontalPaddingTotal - spacingTotal) / itemsPerRow
                    Modifier.width(itemWidth)
                } else {
                    // In a full row, equal weights split the remaining width evenly, so each item
                    // matches the fixed width computed for short rows.
                    Modifier.weight(1f)
                }
                // Height follows from width through aspectRatio, so items of equal width also have
                // equal height.
                val boxModifier = sizeModifier.aspectRatio(aspectRatio)
                Box(modifier = boxModifier) {
                    // Items are matched by equals, so an earlier item in this row that equals the
                    // last one also gets a measuring box.
                    if (index == rows.lastIndex && item == rowItems.last()) {
                        // Adds the item height, its y offset within the enclosing item box, and
                        // rows.size - 1 spacings converted to pixels, then truncates with toInt.
                        // For example, 300px + 24px + 3 × 8dp × 2.5 = 384px. The keys rebuild the
                        // lambda when density, spacing, rows or the callback change.
                        val onGloballyPositioned = remember(density, spacing, rows, onContentMeasuredPx) {
                            { layoutCoordinates: LayoutCoordinates ->
                                onContentMeasuredPx((layoutCoordinates.size.height + layoutCoordinates.positionInParent().y + (rows.size - 1) * spacing.value * density.density).toInt())
                            }
                        }
                        Box(modifier = Modifier.onGloballyPositioned(onGloballyPositioned)) {
                            // Remembering on onItemClick keeps the lambda stable until the handler
                            // changes; the lambda passes the item and its bounds through
                            // unchanged.
                            val onClick = remember(onItemClick) {
                                { item: T, bounds: Rect ->
                                    onItemClick(
                                        item,
                                        bounds
                                    )
                                }
                            }
                            itemContent(item, onClick)
                        }
                    } else {
                        val onClick = remember(onItemClick) {
                            { item: T, bounds: Rect ->
                                onItemClick(
                                    item,
                                    bounds
                                )
                            }
                        }
                        itemContent(item, onClick)
                    }
                }
            }
        }
    }
}
