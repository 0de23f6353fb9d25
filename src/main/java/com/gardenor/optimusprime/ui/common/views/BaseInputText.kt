/*
 * Two Material 3 text fields in the app's theme: an outlined form field with optional password
 * masking, an eye toggle and an error line, and a filled search field with a clear button. Neither
 * keeps state of its own. The text, the visibility flag and the error flag all arrive as
 * parameters, and every change goes back out through the callbacks, so the caller must store these
 * values and recompose.
 */
package com.gardenor.optimusprime.ui.common.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

import com.gardenor.optimusprime.ds.DSTheme

/**
 * A login form field: leading icon, hint, error message under it when [textFieldWithError]. A
 * Password keyboard hides the text unless [isPasswordVisible], with an eye button to toggle it.
 */
@Composable
fun BaseInputText(
    modifier: Modifier = Modifier,
    inputText: String,
    inputHint: String,
    vector: ImageVector? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    errorMessage: String? = null,
    textFieldWithError: Boolean = false,
    isPasswordVisible: Boolean = false,
    onTextFieldChange: (String) -> Unit,
    onPasswordVisibilityChange: (() -> Unit)? = null,
) {
    // Only the Password keyboard type turns on masking and the eye button; with any other type,
    // isPasswordVisible has no effect.
    val isPassword = keyboardType == KeyboardType.Password
    val textColor = Color(DSTheme.colors.onBackground)
    // This faded colour (the text colour at alpha54) is shared by the unfocused icons and by the
    // placeholder.
    val fadedColor = textColor.copy(alpha = DSTheme.dimen.alpha54)
    // The caller's modifier goes to the Column, which stacks the field above the optional error
    // line; the field itself always fills the Column's width.
    Column(modifier = modifier.fillMaxWidth()) {
        // isError only switches the field to its error colours; the message under the field is
        // drawn separately below.
        OutlinedTextField(
            value = inputText,
            onValueChange = onTextFieldChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(text = inputHint, style = DSTheme.typo.bodyMedium) },
            leadingIcon = vector?.let { { Icon(imageVector = it, contentDescription = null) } },
            trailingIcon = if (isPassword && onPasswordVisibilityChange != null) {
                {
                    // The eye button appears only when a callback is given. It changes nothing
                    // itself: the caller must flip isPasswordVisible.
                    IconButton(onClick = onPasswordVisibilityChange) {
                        // The icon shows what a tap will do: a crossed-out eye while the text is
                        // visible, an open eye while it is hidden.
                        Icon(imageVector = if (isPasswordVisible) Icons.Filled.VisibilityOff else Icons.Filled.Visibility, contentDescription = null)
                    }
                }
            } else null,
            isError = textFieldWithError,
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            visualTransformation = if (isPassword && !isPasswordVisible) PasswordVisualTransformation() else VisualTransformation.None,
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = textColor,
                unfocusedTextColor = textColor,
                focusedBorderColor = Color(DSTheme.colors.tintBasicIcons),
                unfocusedBorderColor = textColor.copy(alpha = DSTheme.dimen.alpha30),
                focusedLeadingIconColor = textColor,
                unfocusedLeadingIconColor = fadedColor,
                focusedTrailingIconColor = textColor,
                unfocusedTrailingIconColor = fadedColor,
                focusedPlaceholderColor = fadedColor,
                unfocusedPlaceholderColor = fadedColor,
                cursorColor = textColor,
            ),
        )
        // The message needs both the error flag and a non-null text. With the flag but no message,
        // the field is only recoloured.
        if (textFieldWithError && errorMessage != null) {
            Text(
                text = errorMessage,
                modifier = Modifier.padding(top = DSTheme.dimen.space4),
                style = DSTheme.typo.bodySmall,
                color = Color(DSTheme.colors.accent)
            )
        }
    }
}

/**
 * A search field with a clear button shown once something is typed.
 */
@Composable
fun BaseSearchField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    onClear: () -> Unit,
    placeholder: String,
) {
    // These are the same theme colours as the form field, so both fields look consistent.
    val textColor = Color(DSTheme.colors.onBackground)
    val fadedColor = textColor.copy(alpha = DSTheme.dimen.alpha54)
    // The clear button exists only while value is non-empty, so an empty field shows just the
    // search icon. The transparent indicator colours remove the underline of the filled field.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        placeholder = { Text(text = placeholder, style = DSTheme.typo.bodyMedium) },
        leadingIcon = { Icon(imageVector = Icons.Filled.Search, contentDescription = null) },
        trailingIcon = if (value.isNotEmpty()) {
            { IconButton(onClick = onClear) { Icon(imageVector = Icons.Filled.Clear, contentDescription = null) } }
        } else null,
        singleLine = true,
        shape = DSTheme.shapes.mediumRoundedCornerShape,
        colors = TextFieldDefaults.colors(
            focusedTextColor = textColor,
            unfocusedTextColor = textColor,
            focusedContainerColor = Color(DSTheme.colors.backgroundVar5),
            unfocusedContainerColor = Color(DSTheme.colors.backgroundVar5),
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            focusedLeadingIconColor = textColor,
            unfocusedLeadingIconColor = textColor,
            focusedTrailingIconColor = textColor,
            unfocusedTrailingIconColor = textColor,
            focusedPlaceholderColor = fadedColor,
            unfocusedPlaceholderColor = fadedColor,
            cursorColor = textColor,
        ),
    )
}
