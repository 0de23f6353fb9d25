/*
 * Derives each page's scale from its distance to the centre, then derives its shift and opacity
 * from that scale.
 */
package com.gardenor.optimusprime.utils

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Page transformer of the photo gallery: pages leaving the centre shrink and fade out.
 */
class ZoomOutPageTransformer : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        if (position < -1 || position > 1) {
            // Off screen
            page.alpha = 0f
            return
        }
        // Position 0.1 gives scale 0.9, and past 0.15 the scale stays at 0.85.
        val scale = Math.max(MIN_SCALE, 1 - Math.abs(position))
        val margin = page.width * (1 - scale) / 2
        // Moves the shrunk page back toward the centre by half its margin, from either side.
        page.translationX = if (position < 0) margin - margin / 2 else -margin + margin / 2
        page.scaleX = scale
        page.scaleY = scale
        // Scale 0.85..1 maps linearly to alpha 0.5..1, so scale 0.9 gives about 0.67.
        page.alpha = MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA)
    }

    companion object {
        private const val MIN_SCALE = 0.85f
        private const val MIN_ALPHA = 0.5f
    }
}
