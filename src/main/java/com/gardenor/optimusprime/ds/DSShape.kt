/*
 * Defines reusable rounded-corner shapes for Compose components.
 */
package com.gardenor.optimusprime.ds

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object DSShape {
    val mediumRoundedCornerShape = RoundedCornerShape(8.dp, 8.dp, 8.dp, 8.dp)

    val largeRoundedCornerShape = RoundedCornerShape(16.dp, 16.dp, 16.dp, 16.dp)

    /**
     * Arguments run topStart, topEnd, bottomEnd, bottomStart, so only the bottom corners are
     * rounded here.
     */
    val largeBottomRoundedCornerShape = RoundedCornerShape(0.dp, 0.dp, 16.dp, 16.dp)

    val largeTopRoundedCornerShape = RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp)
}
