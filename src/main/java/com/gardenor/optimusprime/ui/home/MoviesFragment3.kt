/*
 * Draws one row of the movie grid inside a lazy list. The index selects an entry of items, which
 * is cast to a list and passed, together with every layout setting held in the fields, to
 * MoviesFragmentResponsiveItemGrid21. That grid sits inside a full-width BoxWithConstraints
 * painted with the theme background colour. Because the fields carry all the settings, each call
 * to invoke needs only the item scope and the row index.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density

import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.model.Movie

import android.app.Activity

internal class MoviesFragment3(
    val items: List<*>,
    val modifier: Modifier,
    val spacing: Float,
    val containerHorizontalPadding: Float,
    val itemsPerRow: Int,
    val aspectRatio: Float,
    val rows: List<*>,
    val density: Density,
    val onContentMeasuredPx: (Float) -> Unit,
    val itemContent: @Composable (Movie, (Activity?, Movie) -> Unit) -> Unit,
    val onItemClick: (Activity?, Movie) -> Unit,
    ) {
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        ) {
        // The cast is unchecked, so each entry of items must itself be a List. A non-list entry
        // fails here with a ClassCastException.
        val row = items[index] as List<Any?>
        BoxWithConstraints(
            modifier = modifier
                .fillMaxWidth()
                .background(color = Color(DSTheme.colors.background)),
            ) {
            // The same index is used both to pick this row and as rowIndex, which is passed
            // together with the full rows list and the measurement callback.
            MoviesFragmentResponsiveItemGrid21(
                spacing = spacing,
                containerHorizontalPadding = containerHorizontalPadding,
                movies = row,
                itemsPerRow = itemsPerRow,
                aspectRatio = aspectRatio,
                rowIndex = index,
                rows = rows,
                density = density,
                onContentMeasuredPx = onContentMeasuredPx,
                itemContent = itemContent,
                onItemClick = onItemClick,
                )
        }
    }

}
