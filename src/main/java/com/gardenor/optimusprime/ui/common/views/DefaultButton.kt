/*
 * Two Material 3 buttons in the app's theme. The first is a filled button whose colours,
 * elevation, padding and text size can each be overridden. The second is an outlined button that
 * uses one colour for both its border and its label. Both use the medium rounded shape and the
 * titleXS text style.
 */
package com.gardenor.optimusprime.ui.common.views

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import com.gardenor.optimusprime.ds.DSTheme

/**
 * The app's filled button; the small paddings and text size shrink it for dense rows (showtimes).
 */
@Composable
fun DefaultButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
    backgroundColor: Color = Color(DSTheme.colors.highlight),
    textColor: Color = Color(DSTheme.colors.onHighlight),
    disabledBackground: Color = backgroundColor.copy(alpha = DSTheme.dimen.alpha30),
    disabledContent: Color = textColor.copy(alpha = DSTheme.dimen.alpha54),
    elevation: Dp = 2.dp,
    horizontalPaddingSmall: Dp? = null,
    verticalPaddingSmall: Dp? = null,
    smallText: TextUnit = TextUnit.Unspecified,
) {
    // The disabled colours default to the chosen background and text colours at lower alpha, so
    // passing a custom backgroundColor also changes the disabled look. Material's default padding
    // applies unless at least one small padding is given. A missing side then falls back to
    // space16 horizontally or space8 vertically, so passing only verticalPaddingSmall = 4.dp gives
    // space16 by 4.dp.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = DSTheme.shapes.mediumRoundedCornerShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = backgroundColor,
            contentColor = textColor,
            disabledContainerColor = disabledBackground,
            disabledContentColor = disabledContent,
        ),
        elevation = ButtonDefaults.buttonElevation(defaultElevation = elevation),
        contentPadding = if (horizontalPaddingSmall == null && verticalPaddingSmall == null) ButtonDefaults.ContentPadding
        else PaddingValues(horizontal = horizontalPaddingSmall ?: DSTheme.dimen.space16, vertical = verticalPaddingSmall ?: DSTheme.dimen.space8),
    ) {
        // When smallText is TextUnit.Unspecified, the font size comes from the titleXS style.
        Text(text = text, fontSize = smallText, style = DSTheme.typo.titleXS)
    }
}

/**
 * The outlined variant has no enabled flag and no custom padding; it is always clickable.
 */
@Composable
fun OutlinedButtonDefault(
    modifier: Modifier = Modifier,
    label: String,
    onClick: () -> Unit,
    color: Color = Color(DSTheme.colors.onBackground),
) {
    // The border width comes from the theme's borderButton dimension and shares the label colour.
    androidx.compose.material3.OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = DSTheme.shapes.mediumRoundedCornerShape,
        border = androidx.compose.foundation.BorderStroke(DSTheme.dimen.borderButton, color),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = color),
    ) {
        // The label uses the same text style as the filled button.
        Text(text = label, style = DSTheme.typo.titleXS)
    }
}
