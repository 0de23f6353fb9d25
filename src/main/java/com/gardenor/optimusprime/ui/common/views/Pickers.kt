/*
 * Two small themed rows. The first is a clickable picker field showing an icon, the current choice
 * on one truncated line, and a drop-down arrow. The second is a label chip in the highlight colour
 * that can be shifted vertically. Both clip to a rounded shape before painting the background, so
 * the fill follows the rounded corners.
 */
package com.gardenor.optimusprime.ui.common.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.gardenor.optimusprime.ds.DSTheme

/**
 * A picker button (location, date): icon, current choice, drop-down arrow; a click opens the picker.
 */
@Composable
fun SimplePicker(
    modifier: Modifier = Modifier,
    icon: ImageVector,
    title: String,
    onClick: () -> Unit,
) {
    // The modifier order matters. Clip comes before background, so the fill is rounded. Clickable
    // comes before padding, so the padded area responds to taps and the ripple stays inside the
    // rounded clip.
    Row(
        modifier = modifier
            .height(DSTheme.dimen.inputTextHeight42dp)
            .clip(DSTheme.shapes.mediumRoundedCornerShape)
            .background(Color(DSTheme.colors.backgroundVar5))
            .clickable(onClick = onClick)
            .padding(horizontal = DSTheme.dimen.space8),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(DSTheme.dimen.space4)
    ) {
        // The icon, the title and the arrow all use onBackground so they contrast with the
        // backgroundVar5 fill.
        Icon(imageVector = icon, contentDescription = null, tint = Color(DSTheme.colors.onBackground), modifier = Modifier.size(DSTheme.dimen.size20))
        // Weight 1 gives the title all the remaining width, which keeps the arrow at the end and
        // ends a long choice with an ellipsis.
        Text(text = title, modifier = Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis, style = DSTheme.typo.bodyMedium, color = Color(DSTheme.colors.onBackground))
        Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null, tint = Color(DSTheme.colors.onBackground))
    }
}

/**
 * A small rounded label with an icon (an event's place over its poster), shifted by [offsetY].
 */
@Composable
fun RoundedCard(
    text: String,
    icon: ImageVector,
    modifier: Modifier = Modifier,
    offsetY: Dp = 0.dp,
) {
    // The offset moves the drawn chip without changing the space it takes in the layout, so a
    // negative offsetY can lift the chip over the content above it.
    Row(
        modifier = modifier
            .offset(y = offsetY)
            .clip(DSTheme.shapes.largeRoundedCornerShape)
            .background(Color(DSTheme.colors.highlight))
            .padding(horizontal = DSTheme.dimen.space12, vertical = DSTheme.dimen.space4),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(DSTheme.dimen.space4)
    ) {
        // The icon is fixed at 16 dp, and both the icon and the text use onHighlight to stand out
        // from the highlight fill.
        Icon(imageVector = icon, contentDescription = null, tint = Color(DSTheme.colors.onHighlight), modifier = Modifier.size(16.dp))
        Text(text = text, maxLines = 1, overflow = TextOverflow.Ellipsis, style = DSTheme.typo.bodySmall, color = Color(DSTheme.colors.onHighlight))
    }
}
