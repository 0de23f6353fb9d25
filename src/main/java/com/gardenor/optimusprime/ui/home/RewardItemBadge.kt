/*
 * Composable lambda for a BoxScope slot that draws the quantity inside a highlight-colored badge,
 * or draws nothing.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Badge
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.model.TheaterEntity

internal class RewardItemBadge(private val available: Boolean, private val quantity: Int) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(badgedBox: BoxScope) {
        // The badge shows only for an available reward in a build whose theater entity is not CGR;
        // an available reward with quantity 0 still shows 0, while a CGR build shows no badge for
        // any quantity.
        if (
                available
                && BuildConfig.THEATER_ENTITY != TheaterEntity.CGR
        ) {
            Badge(backgroundColor = Color(DSTheme.colors.highlight)) {
                Text(
                        text = quantity.toString(),
                        color = Color(DSTheme.colors.background)
                )
            }
        }
    }
}
