/*
 * Shared Material 3 buttons styled by DSTheme: filled and outlined text buttons, a round trailer
 * button and a round next button, each followed by theme previews. Default parameter values read
 * colors, sizes and strings from DSTheme and string resources when the composable runs, so callers
 * override only what differs. Each button passes its onClick straight to the Material component
 * and keeps no state of its own.
 */
package com.gardenor.optimusprime.ui.common.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ds.DSThemePreviews

/**
 * Filled text button whose disabled look comes from the enabled colors rather than Material's
 * defaults.
 */
@Composable
fun DefaultButtonM3(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    text: String,
    contentColor: Color = Color(DSTheme.colors.onHighlight),
    containerColor: Color = Color(DSTheme.colors.highlight),
    uppercase: Boolean = true,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = containerColor.copy(alpha = DSTheme.dimen.alpha30),
            disabledContentColor = contentColor.copy(alpha = DSTheme.dimen.alpha54),
        ),
        contentPadding = contentPadding
    ) {
        // Kotlin's uppercase() does not depend on the device locale, so the label text is
        // uppercased the same way on every device.
        Text(
            text = if (uppercase) text.uppercase() else text
        )
    }
}

@Composable
fun OutlinedButtonM3(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    text: String,
    contentColor: Color = Color(DSTheme.colors.primary),
    uppercase: Boolean = true,
) {
    // Only contentColor is overridden here, so the disabled text color comes from Material's
    // outlined button defaults.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = contentColor,
        ),
        border = BorderStroke(
            DSTheme.dimen.borderButton,
            if (enabled) contentColor else contentColor.copy(alpha = DSTheme.dimen.alpha30)
        ),
        contentPadding = contentPadding
    ) {
        Text(
            text = if (uppercase) text.uppercase() else text
        )
    }
}

@Composable
fun TrailerButton(
    size: Dp = DSTheme.dimen.size40,
    color: Color = Color(DSTheme.colors.highlight),
    icon: ImageVector = Icons.Default.PlayArrow,
    iconColor: Color = Color(DSTheme.colors.onHighlight),
    contentDescription: String = stringResource(R.string.cd_play_trailer),
    onClick: () -> Unit,
) {
    // The size modifier sets the whole touch target and the round background from containerColor.
    IconButton(
        onClick = onClick,
        modifier = Modifier.size(size),
        colors = IconButtonDefaults.iconButtonColors(
            containerColor = color,
        )
    ) {
        // The icon is scaled from the button size, for example a 40 dp button gives a 28 dp icon.
        Icon(
            imageVector = icon,
            contentDescription = contentDescription,
            modifier = Modifier.size(size * 0.7f),
            tint = iconColor,
        )
    }
}

@DSThemePreviews
@Composable
fun TrailerButtonPreview() {
    TrailerButton(onClick = {})
}

@Composable
fun ButtonNext(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    contentDescription: String = stringResource(R.string.cd_button_next),
    onClick: () -> Unit,
    size: Dp = DSTheme.dimen.size40,
    backgroundColor: Color = Color(DSTheme.colors.backgroundVar5),
    iconColor: Color = Color(DSTheme.colors.onBackground),
    icon: ImageVector = if (enabled) Icons.Filled.ChevronLeft else Icons.Filled.ChevronRight,
) {
    // Order matters: size first, then clip to a circle, then background, so the background is
    // drawn inside the circular clip rather than as a square.
    IconButton(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .background(backgroundColor)
            .padding(0.dp),
        onClick = onClick,
    ) {
        // No size is set here, so the icon keeps its own default size whatever size the button is
        // given.
        Icon(
            imageVector = icon,
            contentDescription = contentDescription,
            tint = iconColor,
        )
    }
}

@DSThemePreviews
@Composable
fun ButtonNextPreview() {
    ButtonNext(onClick = {})
}

@DSThemePreviews
@Composable
fun OutlinedButtonM3Preview() {
    // Preview with a short label, showing the default uppercase text and the primary-colored
    // border.
    OutlinedButtonM3(onClick = {}, text = "Hello")
}
