package com.gardenor.util.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.unit.dp
import kotlin.math.min

/**
 * Draws the content, then a colored border whose color and width depend on the number of compositions
 * since the last timeout. The rectangle is filled when the border would be wider than half the content.
 */
internal class CompositionHighlightDraw(private val totalCompositions: Array<Long>, private val totalCompositionsAtLastTimeout: MutableState<Long>) : Function1<ContentDrawScope, Unit> {
    override fun invoke(px: ContentDrawScope) {
        // The content is drawn first so the highlight lies on top of it.
        px.drawContent()

        val sinceLastTimeoutCompositions = totalCompositions[0] - totalCompositionsAtLastTimeout.value
        // Nothing is drawn for a zero-sized node or when there have been no compositions since the
        // last timeout.
        if (px.size.minDimension > 0f && sinceLastTimeoutCompositions > 0) {
            val (color, borderWidth) = when (sinceLastTimeoutCompositions) {
                1L -> {
                    // This width is 1 raw pixel, not 1 dp.
                    Color.Blue to 1f
                }

                2L -> {
                    // From three compositions on, the width is n dp and the color fraction is (n -
                    // 1) / 100. For example, 51 compositions give 51 dp and a fraction of 0.5.
                    Color.Green to with(px) { 2.dp.toPx() }
                }

                else -> lerp( // from Yellow 80% opaque up to Red 50% opaque at 101 compositions or more
                    Color.Yellow.copy(alpha = 0.80f),
                    Color.Red.copy(alpha = 0.50f),
                    min(1f, ((sinceLastTimeoutCompositions - 1).toFloat() / 100f))
                ) to with(px) { sinceLastTimeoutCompositions.toInt().dp.toPx() }
            }
            // A stroke is centred on the rectangle's edge, so insetting by half the width keeps
            // the border inside the bounds.
            val topLeft = Offset(borderWidth / 2, borderWidth / 2)
            val outerSize = Size(px.size.width - borderWidth, px.size.height - borderWidth)
            // When two border widths exceed the smaller side, the stroke would overlap itself, so
            // the whole area is filled instead.
            val isFilled = (2 * borderWidth) > px.size.minDimension

            px.drawRect(
                SolidColor(color),
                if (isFilled) Offset.Zero else topLeft,
                if (isFilled) px.size else outerSize,
                style = if (isFilled) Fill else Stroke(borderWidth)
            )
        }
    }
}
