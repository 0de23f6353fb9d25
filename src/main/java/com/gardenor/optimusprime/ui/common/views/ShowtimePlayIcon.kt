/*
 * Draws the filled play-arrow icon tinted white; because it is a RowScope extension, it can only
 * be called inside a Row.
 */
package com.gardenor.optimusprime.ui.common.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun RowScope.ShowtimePlayIcon() {
    Icon(
            imageVector = Icons.Default.PlayArrow,
            contentDescription = "Play Icon",
            tint = Color.White
    )
}
