package com.gardenor.optimusprime.ui.common.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A grid inside a LazyColumn: [data] laid out [nColumns] per row, one lazy item per row; the last
 * row is padded with empty cells so every cell keeps the same width.
 */
fun <T> LazyListScope.gridItems(
    data: List<T>,
    nColumns: Int,
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    itemContent: @Composable BoxScope.(T) -> Unit,
) {
    val rows = if (data.isEmpty()) 0 else (data.size - 1) / nColumns + 1
    items(rows) { rowIndex ->
        Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = horizontalArrangement) {
            for (columnIndex in 0 until nColumns) {
                val itemIndex = rowIndex * nColumns + columnIndex
                Box(modifier = Modifier.weight(1f, fill = true)) {
                    if (itemIndex < data.size) itemContent(data[itemIndex])
                }
            }
        }
    }
}
