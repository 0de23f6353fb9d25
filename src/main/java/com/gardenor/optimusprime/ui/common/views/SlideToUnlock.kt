/*
 * Draws a pill-shaped track whose circular thumb follows horizontal drags through an Animatable
 * offset in pixels. Each drag delta snaps the offset, clamped between 0 and the track width minus
 * the thumb. On release the offset animates to one end, and onConfirmed runs after the move to the
 * far end completes. A LaunchedEffect keyed on isLoading pulls the thumb back once loading stops.
 * The drag handler restarts whenever isLoading or maxOffset changes.
 */
package com.gardenor.optimusprime.ui.common.views

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.gardenor.optimusprime.ds.DSTheme

import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * A track with a thumb to drag to the end: released past 80% of the way it snaps to
 * SlideToUnlockAnchor.End and calls [onConfirmed] once; otherwise it goes back to Start. While
 * [isLoading] the thumb shows a spinner and can't be dragged; it returns to Start when loading ends.
 */
@Composable
fun SlideToUnlock(
    isLoading: Boolean,
    icon: ImageVector,
    text: String,
    onConfirmed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val thumbSize = 56.dp
    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth()
            .height(thumbSize)
            .clip(CircleShape)
            .background(Color(DSTheme.colors.backgroundVar5))
    ) {
        // Pixel distance the thumb may travel: a 300dp track at density 2 gives (300 − 56) × 2 =
        // 488px. Clamping at 0 keeps the range valid for coerceIn when the track is narrower than
        // the thumb.
        val maxOffset = with(LocalDensity.current) { (maxWidth - thumbSize).toPx() }.coerceAtLeast(0f)
        val offset = remember { Animatable(0f) }
        val scope = rememberCoroutineScope()
        // Runs on each change of isLoading: when loading ends, a thumb left past 0 glides back to
        // Start; when loading begins nothing moves.
        LaunchedEffect(isLoading) {
            if (!isLoading && offset.value > 0f) offset.animateTo(0f)
        }
        Text(text = text, modifier = Modifier.align(Alignment.Center).padding(start = thumbSize), style = DSTheme.typo.bodyMedium, color = Color(DSTheme.colors.onBackground))
        Box(
            modifier = Modifier
                .offset { IntOffset(offset.value.roundToInt(), 0) }
                .size(thumbSize)
                .clip(CircleShape)
                .background(Color(DSTheme.colors.highlight))
                .pointerInput(isLoading, maxOffset) {
                    // While loading, the block returns without detecting gestures, so drags are
                    // ignored; because pointerInput is keyed on isLoading, detection starts again
                    // once loading ends.
                    if (isLoading) return@pointerInput
                    // On release the threshold is 80% of maxOffset: with maxOffset 488, an offset
                    // of 390.4 or more goes to End, and anything less goes back to Start.
                    detectHorizontalDragGestures(
                        onDragEnd = {
                            val anchor = if (offset.value >= maxOffset * 0.8f) SlideToUnlockAnchor.End else SlideToUnlockAnchor.Start
                            scope.launch {
                                // The animation and the callback share one coroutine, so
                                // onConfirmed fires only after the thumb has reached maxOffset.
                                offset.animateTo(if (anchor == SlideToUnlockAnchor.End) maxOffset else 0f)
                                if (anchor == SlideToUnlockAnchor.End) onConfirmed()
                            }
                        },
                        onHorizontalDrag = { _, dragAmount ->
                            scope.launch { offset.snapTo((offset.value + dragAmount).coerceIn(0f, maxOffset)) }
                        }
                    )
                },
            contentAlignment = Alignment.Center
        ) {
            if (isLoading) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color(DSTheme.colors.onHighlight), strokeWidth = 2.dp)
            } else {
                Icon(imageVector = icon, contentDescription = null, tint = Color(DSTheme.colors.onHighlight))
            }
        }
    }
}
