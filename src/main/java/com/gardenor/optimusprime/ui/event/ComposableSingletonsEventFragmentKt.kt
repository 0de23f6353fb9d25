/*
 * Defines a row-scoped composable lambda that draws the default Share icon in white, with the
 * content description "Icon".
 */
package com.gardenor.optimusprime.ui.event

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal val lambda1: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.Share, "Icon", tint = Color.White)
}
