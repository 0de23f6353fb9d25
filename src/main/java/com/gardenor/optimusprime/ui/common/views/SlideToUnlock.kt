package com.gardenor.optimusprime.ui.common.views

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.gardenor.optimusprime.ds.DSTheme
import kotlin.math.roundToInt

/**
 * A track with a thumb to slide from SlideToUnlockAnchor.Start to End; letting go at the end
 * calls onConfirmed, anywhere else the thumb goes back. While isLoading the thumb shows progress.
 */
@Composable
fun SlideToUnlock(isLoading: Boolean, icon: ImageVector, text: String, onConfirmed: () -> Unit) {
    val thumbSize = 48.dp
    val thumbPx = with(LocalDensity.current) { thumbSize.toPx() }
    var trackWidth by remember { mutableStateOf(0f) }
    var offset by remember { mutableStateOf(0f) }
    var anchor by remember { mutableStateOf(SlideToUnlockAnchor.Start) }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(thumbSize)
            .background(Color(DSTheme.colors.backgroundVar5), RoundedCornerShape(thumbSize / 2))
            .onSizeChanged { trackWidth = it.width.toFloat() },
        contentAlignment = Alignment.CenterStart
    ) {
        Text(text = text, color = Color(DSTheme.colors.onBackground), modifier = Modifier.align(Alignment.Center).padding(start = thumbSize))
        Box(
            modifier = Modifier
                .offset { IntOffset(offset.roundToInt(), 0) }
                .size(thumbSize)
                .background(Color(DSTheme.colors.accent), CircleShape)
                .draggable(
                    orientation = Orientation.Horizontal,
                    enabled = !isLoading,
                    state = rememberDraggableState { delta ->
                        val end = (trackWidth - thumbPx).coerceAtLeast(0f)
                        offset = (offset + delta).coerceIn(0f, end)
                        anchor = if (offset >= end) SlideToUnlockAnchor.End else SlideToUnlockAnchor.Start
                    },
                    onDragStopped = {
                        if (anchor == SlideToUnlockAnchor.End) onConfirmed()
                        offset = 0f
                        anchor = SlideToUnlockAnchor.Start
                    }
                ),
            contentAlignment = Alignment.Center
        ) {
            if (isLoading) CircularProgressIndicator(color = Color(DSTheme.colors.onAccent), modifier = Modifier.size(24.dp))
            else Icon(icon, contentDescription = null, tint = Color(DSTheme.colors.onAccent))
        }
    }
}
