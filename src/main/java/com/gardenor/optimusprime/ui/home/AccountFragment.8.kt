package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.fragment.app.Fragment
import com.gardenor.optimusprime.ds.DSTheme
import kotlin.ranges.coerceIn

class AccountFragment : Fragment() {

    @Composable
    fun ProgressSweep(
            size: Dp,
            progress100f: Float = 1f,
            bgColor: Color = Color(DSTheme.colors.backgroundVar5),
            color1: Color = Color(DSTheme.colors.primary),
            color2: Color = Color(DSTheme.colors.accent)
    ) {
        Box(
                modifier = Modifier.size(size),
                contentAlignment = Alignment.TopStart
        ) {
            Canvas(
                    modifier = Modifier.fillMaxSize()
            ) {
                // Angles are in degrees, clockwise from 3 o'clock: starting at 140° and sweeping
                // 260° ends at 40°, leaving a 100° gap at the bottom.
                val sweep = 260f
                val start = 140f
                val maxSize = this.size.width
                // Only the width is used, so the arc box is always square. For a width of 100: d =
                // 80, x = 10, y = 6, s ≈ 11.76.
                val d = maxSize.times(0.80f)
                val x = (maxSize.minus(d)) / 2f
                val y = maxSize.times(0.06f)
                val s = maxSize.div(8.5f)
                // progress100f scales the sweep, so 1f draws the full 260° and 0.5f draws 130°.
                val progress = sweep * progress100f
                // Position of the last gradient stop, which moves with the progress
                val progressGap = if (progress100f == 1f) 0.4f else (progress100f * 0.4f).coerceIn(0.020000001f, 0.4f)

                // The track stroke is half the width of the progress stroke.
                drawArc(
                        bgColor,
                        start,
                        sweep,
                        useCenter = false,
                        topLeft = Offset(x, y),
                        size = Size(d, d),
                        style = Stroke(width = s / 2f, cap = StrokeCap.Round)
                )

                // Stops are fractions of the full circle from 3 o'clock, not of the arc. Two stops
                // at 0.2 make a hard edge. At progress 0.5 the last stop sits at 0.8.
                drawArc(
                        Brush.sweepGradient(
                                0.2f to color2,
                                0.2f to color1,
                                0.4f to color1,
                                progressGap + 0.6f to color2,
                                center = Offset(x + (d / 2f), y + (d / 2f))

                        ),
                        start,
                        progress,
                        useCenter = false,
                        topLeft = Offset(x, y),
                        size = Size(d, d),
                        style = Stroke(width = s, cap = StrokeCap.Round)
                )
            }
        }
    }

    @Composable
    fun BadgedReward (
            modifier: Modifier = Modifier,
            rewardHistory: String,
            color: Color = Color(DSTheme.colors.backgroundVar5)
    ) {

        Card (
                modifier = modifier,
                shape = CircleShape,
                backgroundColor = color
        ) {
            badgedRewardContent(rewardHistory)
        }
    }
}
