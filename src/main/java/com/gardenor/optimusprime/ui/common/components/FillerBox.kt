/*
 * Draws a full-width colored strip whose height is whatever the container has left below the
 * content, lifted to a floor of minHeight when little or no space remains.
 */
package com.gardenor.optimusprime.ui.common.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.gardenor.optimusprime.ds.DSTheme

/**
 * Fills the space left below the content, never shorter than [minHeight].
 */
@Composable
fun FillerBoxToBottom(
    containerHeight: Dp,
    contentHeight: Dp,
    minHeight: Dp = DSTheme.dimen.space16,
    color: Color = Color(DSTheme.colors.background),
    horizontalPadding: Dp = 0.dp,
) {
    // Example: a 600dp container with 550dp of content gives 50dp. With 620dp of content it gives
    // -20dp, which is raised to minHeight (space16 by default).
    val fillerHeight = (containerHeight - contentHeight).coerceAtLeast(minHeight)
    // Padding comes before background, so the color is inset by horizontalPadding on each side
    // while the box still spans the full width.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(fillerHeight)
                .padding(horizontal = horizontalPadding)
                .background(color),
    )
}
