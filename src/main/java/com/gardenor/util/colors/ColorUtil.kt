@file:JvmName("ColorUtil")
@file:Suppress("unused", "MemberVisibilityCanBePrivate")

package com.gardenor.util.colors

import androidx.core.graphics.ColorUtils
import kotlin.math.roundToInt

private const val MIN_CONTRAST_TITLE_TEXT = 3.0f
private const val MIN_CONTRAST_BODY_TEXT = 4.5f

/**
 * Utility function to parse an hexadecimal color (format #RRGGBB or #AARRGGBB)
 *
 * If the prefixed `#` is omitted, the color parse will still work.
 *
 * If the string is null or empty, throws an [IllegalArgumentException] exception
 * with the error message "Unknown color"
 *
 * @see android.graphics.Color.parseColor
 */
fun String?.parseColor(): Color {
    // Rejecting null or empty here also keeps the `this[0]` read in the catch block from going out
    // of range.
    if (isNullOrEmpty()) throw IllegalArgumentException("Unknown color")
    try {
        return Color(android.graphics.Color.parseColor(this))
    } catch (e: IllegalArgumentException) {
        // Retries once with a '#' prefix. The retried string starts with '#', so a second failure
        // is rethrown instead of recursing again.
        if (this[0] != '#') {
            return "#$this".parseColor()
        }
        throw e
    }
}

@Deprecated("Use parseColor")
fun String?.toColor(): Color = parseColor()

fun Int.alpha() = android.graphics.Color.alpha(this)
fun Int.red() = android.graphics.Color.red(this)
fun Int.green() = android.graphics.Color.green(this)
fun Int.blue() = android.graphics.Color.blue(this)

/**
 * Return a color obtained by multiplying the alpha of this color by [factor].
 */
fun Int.adjustAlpha(factor: Float): Color {
    // The alpha is scaled and rounded. For example, alpha 200 with factor 0.5 gives 100.
    return Color(this, (alpha() * factor).roundToInt())
}

/**
 * Return a color obtained by replacing the alpha of this color with [alpha].
 */
fun Int.withAlpha(alpha: Int): Color {
    return Color(ColorUtils.setAlphaComponent(this, alpha))
}

fun Int.multiplyColor(factor: Double): Color {
    // Alpha is kept. Each RGB channel is scaled and truncated, so red 255 with factor 0.9 gives
    // 229, not 230.
    return Color(
            alpha(),
            (red() * factor).toInt(),
            (green() * factor).toInt(),
            (blue() * factor).toInt()
    )
}

/**
 * Returns the most similar websafe color
 *
 * Websafe colors are colors whose RGB components are multiples of 51
 * (i.e. red, green or blue have values in the RGB scale of 0.255:
 * 0x00=0, 0x33=51, 0x66=102, 0x99=153, 0xCC=204, 0xFF=255)
 */
val Int.closestWebsafeColor: Color
    get() = Color(
            (red() / 255f * 5f).roundToInt() * 51,
            (green() / 255f * 5f).roundToInt() * 51,
            (blue() / 255f * 5f).roundToInt() * 51
    )


/**
 * Check if a color is websafe (i.e. its RGB components are multiples of 51)
 */
fun Int.isWebsafe(): Boolean {
    // Alpha is not checked; only the RGB channels must be multiples of 51.
    return red() % 51 == 0
        && green() % 51 == 0
        && blue() % 51 == 0
}

/**
 * Compute the colors (white or black) accessible on this background color according to
 * WCAG 2.0 AA, for title text (3.0) and body text (4.5)
 */
fun Color.findTextColors(): TextColors {
    // calculateMinimumAlpha returns -1 when even fully opaque text cannot reach the requested
    // ratio.
    val whiteBodyAlpha = ColorUtils.calculateMinimumAlpha(android.graphics.Color.WHITE, value, MIN_CONTRAST_BODY_TEXT)
    val whiteTitleAlpha = ColorUtils.calculateMinimumAlpha(android.graphics.Color.WHITE, value, MIN_CONTRAST_TITLE_TEXT)

    // White is used only when it passes for both body and title; otherwise black is tried as a
    // pair.
    if (whiteBodyAlpha != -1 && whiteTitleAlpha != -1) {
        return TextColors(
            Color(ColorUtils.setAlphaComponent(android.graphics.Color.WHITE, whiteBodyAlpha)),
            Color(ColorUtils.setAlphaComponent(android.graphics.Color.WHITE, whiteTitleAlpha)),
        )
    }

    val blackBodyAlpha = ColorUtils.calculateMinimumAlpha(android.graphics.Color.BLACK, value, MIN_CONTRAST_BODY_TEXT)
    val blackTitleAlpha = ColorUtils.calculateMinimumAlpha(android.graphics.Color.BLACK, value, MIN_CONTRAST_TITLE_TEXT)
    if (blackBodyAlpha != -1 && blackTitleAlpha != -1) {
        return TextColors(
            Color(ColorUtils.setAlphaComponent(android.graphics.Color.BLACK, blackBodyAlpha)),
            Color(ColorUtils.setAlphaComponent(android.graphics.Color.BLACK, blackTitleAlpha)),
        )
    }

    // Neither color passes for both sizes, so each slot is chosen on its own: white if it passes
    // for that size, otherwise black.
    return TextColors(
        if (whiteBodyAlpha != -1) Color(ColorUtils.setAlphaComponent(
            android.graphics.Color.WHITE,
            whiteBodyAlpha
        )) else Color(ColorUtils.setAlphaComponent(android.graphics.Color.BLACK, blackBodyAlpha)),
        if (whiteTitleAlpha != -1) Color(ColorUtils.setAlphaComponent(
            android.graphics.Color.WHITE,
            whiteTitleAlpha
        )) else Color(ColorUtils.setAlphaComponent(android.graphics.Color.BLACK, blackTitleAlpha))
    )
}
