/*
 * A themed Material button that shows, in this order, an optional local drawable, an optional
 * remote logo and a label. Its colours switch between the selected and unselected filter pairs
 * according to isActive.
 */
package com.gardenor.optimusprime.ui.common.views

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.gardenor.optimusprime.ds.DSTheme

/**
 * A filter chip: an optional drawable, an optional logo (url) and a label, filled with the selected
 * filter colour while isActive.
 */
@Composable
fun IconButton(
    modifier: Modifier = Modifier,
    icon: String?,
    iconSize: Dp,
    iconMaxWidth: Dp,
    @DrawableRes drawableStart: Int?,
    text: String,
    spacerMedium: Dp,
    isActive: Boolean,
    onClick: () -> Unit,
) {
    // An active chip uses the selected-filter background with onHighlight content; an inactive
    // chip uses the unselected filter background and text colours.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = DSTheme.shapes.mediumRoundedCornerShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = Color(if (isActive) DSTheme.colors.bgSelectedFilter else DSTheme.colors.bgUnselectedFilter),
            contentColor = Color(if (isActive) DSTheme.colors.onHighlight else DSTheme.colors.textUnselectedFilter),
        ),
    ) {
        // The local drawable is a square of iconSize.
        drawableStart?.let { Image(painterResource(it), contentDescription = null, modifier = Modifier.size(iconSize)) }
        // The remote logo keeps the iconSize height but may be as wide as iconMaxWidth, which
        // leaves room for wide logos.
        if (!icon.isNullOrEmpty()) ImageFromUrl(icon, Modifier.height(iconSize).widthIn(max = iconMaxWidth))
        if (text.isNotEmpty()) {
            // The spacer is added only when an image comes before the label, so a text-only chip
            // has no leading gap. With an empty text, only the images are shown.
            if (drawableStart != null || !icon.isNullOrEmpty()) Spacer(Modifier.width(spacerMedium))
            Text(text = text, style = DSTheme.typo.titleXS)
        }
    }
}
