package com.gardenor.util.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorModel
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.convert
import androidx.compose.ui.graphics.luminance
import kotlin.math.max
import kotlin.math.min

private const val MinBodyTextContrast = 4.5f
private const val MinTitleContrast = 3f

/**
 * The precision of minimumAlphaOver: i.e the smallest allowed change in alpha of the input color.
 * This relates to bitness of colors, so with 1 byte used per color component, there are 256 allowable
 * levels.
 */
private const val MinAlphaSearchPrecision = 1f / 0xFF

// Maximum number of iterations in the binary search. If reached, return upper value.
private const val MinAlphaSearchMaxIterations = 10

fun Color.withAlphaFactor(factor: Float): Color =
    this.copy(alpha = this.alpha * factor)

// Relative luminance (in sRGB) offset by 0.05, as used in the contrast ratio formula
private fun Color.computeLuminanceForContrast() =
    (if (colorSpace.model != ColorModel.Rgb) convert(ColorSpaces.Srgb) else this).luminance() + 0.05

// Contrast ratio between a foreground (composited over the background if translucent) and an opaque background
private fun calculateContrast(fg: Color, bg: Color): Double {
    // The contrast formula needs a fixed background luminance, which a translucent background does
    // not have.
    require(bg.alpha == 1.0f) { "Background cannot be translucent" }

    // A translucent foreground is measured by the color it actually shows once blended over the
    // background.
    val f_lum = (if (fg.alpha < 1.0f) fg.compositeOver(bg) else fg).computeLuminanceForContrast()
    val b_lum = bg.computeLuminanceForContrast()
    // The larger luminance always goes on top, so the ratio is at least 1. White on black gives
    // 1.05 / 0.05 = 21.
    return max(f_lum, b_lum) / min(f_lum, b_lum)
}

private fun Color.toOpaque() = if (alpha == 1f) this else copy(alpha = 1f)

// compare the contrast of the pure color vs opaque background
@Suppress("SameParameterValue")
private fun Color.minimumAlphaOver(bg: Color, minContrast: Float): Float {
    require(bg.alpha == 1.0f) { "Background cannot be translucent" }

    // If the opaque color misses the ratio, no lower alpha can reach it, so -1 signals failure.
    val colorContrast = calculateContrast(toOpaque(), bg)
    if (colorContrast < minContrast) return -1f

    var from = 0.0f
    var high = 1.0f

    // Binary search to find the threshold alpha value; after the maximum iterations, use the upper result
    for (i in 0..MinAlphaSearchMaxIterations) {
        // The interval halves each pass and stops once it is no wider than 1/255. That happens
        // after 8 halvings, before the 11-pass cap.
        if (high - from <= MinAlphaSearchPrecision) break

        val alphaToTest = (from + high) / 2.0f
        val testedColorContrast = calculateContrast(copy(alpha = alphaToTest), bg)

        // Contrast grows with alpha, so a failing alpha raises the lower bound.
        if (testedColorContrast < minContrast) {
            from = alphaToTest
        } else {
            high = alphaToTest
        }
    }
    // `high` always meets the ratio: it starts at 1, which passed the opaque check, and only moves
    // to alphas that passed.
    return high
}

/**
 * Returns colors for title or body text that will meet a11y contrast requirements on this background:
 *  - [MinTitleContrast] for title text
 *  - [MinBodyTextContrast] for body text
 */
val Color.textColors: TextColors
    get() = Color.White.let { white ->
        val alphaBody = white.minimumAlphaOver(this, MinBodyTextContrast)
        val alphaTitle = white.minimumAlphaOver(this, MinTitleContrast)

        // White is used only if it passes for both title and body; otherwise black is tried as a
        // pair.
        if (alphaBody >= 0f && alphaTitle >= 0f) {
            TextColors(
                white.copy(alpha = alphaTitle),
                white.copy(alpha = alphaBody),
            )
        } else {
            Color.Black.let { black ->
                val alphaBodyBlack = black.minimumAlphaOver(this, MinBodyTextContrast)
                val alphaTitleBlack = black.minimumAlphaOver(this, MinTitleContrast)

                if (alphaBodyBlack >= 0f && alphaTitleBlack >= 0f) {
                    TextColors(
                        black.copy(alpha = alphaTitleBlack),
                        black.copy(alpha = alphaBodyBlack),
                    )
                } else {
                    // Neither color passes for both sizes, so each slot prefers white when it
                    // passes and falls back to black.
                    TextColors(
                        if (alphaTitle >= 0f) white.copy(alpha = alphaTitle)
                        else black.copy(alpha = alphaTitleBlack),
                        if (alphaBody >= 0f) white.copy(alpha = alphaBody)
                        else black.copy(alpha = alphaBodyBlack),
                    )
                }
            }
        }
    }
