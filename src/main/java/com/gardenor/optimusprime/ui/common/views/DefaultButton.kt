package com.gardenor.optimusprime.ui.common.views

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gardenor.optimusprime.ds.DSTheme

/** The app's plain filled button: one line of text, colours from the theme unless given. */
@Composable
fun DefaultButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
    backgroundColor: Color = Color(DSTheme.colors.accent),
    textColor: Color = Color(DSTheme.colors.onAccent),
    disabledBackground: Color = backgroundColor.copy(alpha = 0.5f),
    disabledContent: Color = textColor,
    elevation: Dp = 2.dp,
    horizontalPaddingSmall: Dp = 16.dp,
    verticalPaddingSmall: Dp = 8.dp,
    smallText: TextUnit = 15.sp
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        elevation = ButtonDefaults.elevation(defaultElevation = elevation),
        contentPadding = PaddingValues(horizontal = horizontalPaddingSmall, vertical = verticalPaddingSmall),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = textColor,
            disabledBackgroundColor = disabledBackground,
            disabledContentColor = disabledContent
        )
    ) {
        Text(text = text, fontSize = smallText, textAlign = TextAlign.Center, maxLines = 1)
    }
}
