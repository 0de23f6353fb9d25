/*
 * Adds a global-position listener that reports the node's height in pixels. The listener is
 * remembered per callback, so the same lambda is reused across recompositions until the callback
 * changes.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned

@Composable
internal fun Modifier.onRowHeightChanged(onContentMeasuredPx: (Int) -> Unit): Modifier =
    onGloballyPositioned(
        remember(onContentMeasuredPx) {
            { layoutCoordinates: LayoutCoordinates ->
                onContentMeasuredPx(layoutCoordinates.size.height)
            }
        }
    )
