/*
 * Wraps a nullable image URL as a composable lambda that draws it at 60% scale, tinted with the
 * theme's onBackground color, and shows the stars placeholder drawable both while loading and on
 * error.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.common.views.ImageFromUrl

internal class BadgedRewardImage(private val url: String?) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ImageFromUrl(
            url = url,
            modifier = Modifier.scale(0.6f),
            error = R.drawable.ic_placeholder_stars,
            placeholder = R.drawable.ic_placeholder_stars,
            tint = Color(DSTheme.colors.onBackground)
        )
    }
}
