/*
 * Supplies a search input whose text lives in a StateFlow owned by the caller. SearchFieldM3
 * collects the flow, shows its value in a BasicTextField and passes every edit to onValueChange,
 * so typed text only appears once the caller writes it back into the flow. Drawing is handed to
 * InputTextSearch through decorationBox, which gets the same text, callbacks and colors. The
 * caller-supplied wasFocused flag both blocks repeat onFocus calls and decides whether the clear
 * button can show.
 */
package com.gardenor.optimusprime.ui.common.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp

import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ds.DSThemePreviews

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * onFocus is called from two places: when the field gains focus while wasFocused is false, and on
 * every click of the decoration row, which does not check wasFocused.
 */
@Composable
fun SearchFieldM3(
    modifier: Modifier = Modifier,
    searchFlow: StateFlow<String>,
    onValueChange: (String) -> Unit,
    onFocus: (() -> Unit)? = null,
    wasFocused: Boolean = false,
    placeholder: String = stringResource(R.string.search),
    icon: ImageVector = Icons.Filled.Search,
    height: Dp = DSTheme.dimen.inputTextHeight42dp,
    iconTint: Color = Color(DSTheme.colors.onBackground),
    textColor: Color = Color(DSTheme.colors.onBackground),
    backgroundColor: Color = Color(DSTheme.colors.backgroundVar5)
) {
    // One State feeds both the field value and the decoration's empty-text checks, so they agree
    // within a recomposition.
    val searchTextState: State<String> = searchFlow.collectAsState()
    BasicTextField(
        value = searchTextState.value,
        onValueChange = onValueChange,
        modifier = modifier
            .onFocusChanged {
                // onFocusChanged also fires when focus is lost, which isFocused filters out.
                // wasFocused stops a second call while the caller already treats the search as
                // active.
                if (onFocus != null && it.isFocused && !wasFocused) {
                    onFocus()
                }
            },
        textStyle = LocalTextStyle.current.copy(color = textColor),
        cursorBrush = SolidColor(textColor),
        decorationBox = {
            InputTextSearch(
                height = height,
                backgroundColor = backgroundColor,
                isActiveSearch = wasFocused,
                onFocus = { onFocus?.invoke() },
                text = searchTextState.value,
                onChangeText = { onValueChange.invoke(it) },
                baseIcon = icon,
                baseIconTint = iconTint,
                textPlaceholder = placeholder,
                textColor = textColor,
                innerTextField = it,
            )
        },
    )
}

/**
 * The flow is empty and the callback does nothing, so typing in the preview changes nothing and
 * only the placeholder shows.
 */
@DSThemePreviews
@Composable
fun SearchFieldM3Preview() {
    SearchFieldM3(
        searchFlow = MutableStateFlow(""),
        onValueChange = {},
    )
}

/**
 * Decoration of the search fields: rounded box, leading icon, the placeholder while the text is
 * empty, and a clear button while the search is active and holds text.
 */
@Composable
fun InputTextSearch(
    height: Dp,
    backgroundColor: Color,
    isActiveSearch: Boolean,
    onFocus: () -> Unit,
    text: String,
    onChangeText: (String) -> Unit,
    baseIcon: ImageVector,
    baseIconTint: Color,
    textPlaceholder: String,
    textColor: Color,
    innerTextField: @Composable () -> Unit,
) {
    // The whole row, including the icon and the placeholder, calls onFocus when clicked. clip
    // comes before background so the fill takes the rounded shape.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .clip(DSTheme.shapes.mediumRoundedCornerShape)
            .background(backgroundColor)
            .clickable(onClick = onFocus)
            .padding(horizontal = DSTheme.dimen.space8),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(DSTheme.dimen.space8)
    ) {
        Icon(imageVector = baseIcon, contentDescription = null, tint = baseIconTint)
        // weight(1f) gives the text area all the width left after the icons and the gaps.
        Box(modifier = Modifier.weight(1f)) {
            // The placeholder sits under innerTextField in the same Box, so the cursor draws over
            // it while the text is empty.
            if (text.isEmpty()) Text(text = textPlaceholder, color = textColor.copy(alpha = DSTheme.dimen.alpha54), style = DSTheme.typo.bodyMedium)
            innerTextField()
        }
        // Clearing sends an empty string through onChangeText to the caller's onValueChange. For
        // example, with text "ab" during an active search the button shows. After a click, once
        // the caller stores "", the text is empty and the button hides.
        if (isActiveSearch && text.isNotEmpty()) {
            Icon(
                imageVector = Icons.Filled.Clear,
                contentDescription = null,
                tint = baseIconTint,
                modifier = Modifier.clickable { onChangeText("") }
            )
        }
    }
}
