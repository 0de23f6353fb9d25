package com.gardenor.optimusprime.ui.common.views

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.gardenor.optimusprime.ds.DSTheme

/** One-line search field: search icon, the typed text, a clear button while it holds text. */
@Composable
fun BaseSearchField(
    modifier: Modifier,
    text: String,
    onValueChange: (String) -> Unit,
    onClear: () -> Unit,
    placeholder: String
) {
    TextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier,
        singleLine = true,
        placeholder = { Text(placeholder) },
        leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
        trailingIcon = {
            if (text.isNotEmpty()) IconButton(onClick = onClear) { Icon(Icons.Filled.Clear, contentDescription = null) }
        },
        colors = TextFieldDefaults.textFieldColors(
            textColor = Color(DSTheme.colors.onBackground),
            backgroundColor = Color(DSTheme.colors.background),
            cursorColor = Color(DSTheme.colors.accent),
            focusedIndicatorColor = Color(DSTheme.colors.accent),
            leadingIconColor = Color(DSTheme.colors.onBackground),
            trailingIconColor = Color(DSTheme.colors.onBackground),
            placeholderColor = Color(DSTheme.colors.onBackground).copy(alpha = 0.5f)
        )
    )
}
