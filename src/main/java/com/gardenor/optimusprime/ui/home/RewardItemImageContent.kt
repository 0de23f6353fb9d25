/*
 * Draws a reward item's image inside a Box, a third of the given item width wide and dimmed when
 * the reward counts as inactive. The build's theater entity decides which flags make it active.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp

import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.model.RewardItems
import com.gardenor.optimusprime.model.TheaterEntity
import com.gardenor.optimusprime.ui.common.views.ImageFromUrl

internal class RewardItemImageContent(private val rewardItem: RewardItems, private val available: Boolean, private val itemWidth: Float) {

    @Composable
    fun BoxScope.Content() {
        // BNB rewards follow their own flag; other entities depend on stock and availability
        val show = if (BuildConfig.THEATER_ENTITY == TheaterEntity.BNB) {
            // For BNB builds, stock and the available argument are ignored entirely.
            rewardItem.alwaysActive
        } else {
            // Either an out-of-stock item or available being false dims the image.
            !rewardItem.outOfStock && available
        }
        ImageFromUrl(
            url = rewardItem.imageUrl,
            modifier = Modifier
                .width(Dp(itemWidth / 3))
                .alpha(if (show) 1f else 0.3f),
            contentScale = ContentScale.FillWidth,
            tint = Color(DSTheme.colors.accent),
        )
    }
}
