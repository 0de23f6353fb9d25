/*
 * Resolves the theme's action bar height as a pixel size and converts it to Dp with the
 * composition's density; actionBarSize exposes the same value as a composable property.
 */
package com.gardenor.optimusprime.ui.common.views

import android.util.TypedValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Height of the theme's action bar (?attr/actionBarSize), to keep Compose content clear of it.
 */
@Composable
fun getActionBarSize(): Dp {
    val context = LocalContext.current
    val value = TypedValue()
    // When the theme doesn't define the attribute, the height falls back to 0.dp.
    if (!context.theme.resolveAttribute(android.R.attr.actionBarSize, value, true)) return 0.dp
    val px = TypedValue.complexToDimensionPixelSize(value.data, context.resources.displayMetrics)
    return with(LocalDensity.current) { px.toDp() }
}

val actionBarSize: Dp
    @JvmName("actionBarSize")
    @Composable get() = getActionBarSize()
