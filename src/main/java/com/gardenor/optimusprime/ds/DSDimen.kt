/*
 * Collects fixed Compose dp sizes, spacings and alpha fractions shared across the design-system UI
 * code.
 */
package com.gardenor.optimusprime.ds

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object DSDimen {
    val borderButton = 1.dp

    /**
     * Alpha values are plain Floats in 0..1, not dp; the number in each name is the percentage.
     */
    val alpha10: Float = 0.1f
    val alpha30: Float = 0.3f
    val alpha54: Float = 0.54f

    val size20 = 20.dp
    val size24 = 24.dp
    val size28 = 28.dp
    val size40 = 40.dp
    val size52 = 52.dp

    val tabRowHeight50dp = 50.dp
    val inputTextHeight42dp = 42.dp

    val space2: Dp = 2.dp
    val space4: Dp = 4.dp
    val space8: Dp = 8.dp
    val space12: Dp = 12.dp
    val space16: Dp = 16.dp
    val space24: Dp = 24.dp
    val space40: Dp = 40.dp
    val space56: Dp = 56.dp
}
