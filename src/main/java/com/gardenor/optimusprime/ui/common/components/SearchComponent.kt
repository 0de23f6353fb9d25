/*
 * A search card that binds a text field to a caller-owned MutableStateFlow, writing each edit back
 * into it, and optionally shows a centered "no result" row under the field.
 */
package com.gardenor.optimusprime.ui.common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SearchOff
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The caller owns searchFlow and reads the query from it; this composable only writes to it, and
 * noResult alone decides whether the empty-state row appears.
 */
@Composable
fun SearchComponent(
    modifier: Modifier,
    searchFlow: MutableStateFlow<String>,
    onSearchFocus: () -> Unit,
    noResult: Boolean = false,
    shape: RoundedCornerShape = DSTheme.shapes.largeTopRoundedCornerShape
) {
    val primary = Color(DSTheme.colors.primary)
    val background = Color(DSTheme.colors.background)
    DSCard(
        modifier = modifier.fillMaxWidth(),
        containerColor = background,
        backgroundColor = primary,
        shape = shape
    ) {
        // The setter lambda is remembered per searchFlow, so recompositions pass the same callback
        // instance; a new lambda is made only if a different flow is supplied.
        SearchFieldM3(
            Modifier
                .fillMaxWidth()
                .padding(
                    start = DSTheme.dimen.space12,
                    top = DSTheme.dimen.space16,
                    end = DSTheme.dimen.space12
                ),
            searchFlow,
            remember(searchFlow) { { it: String -> searchFlow.value = it } },
            onSearchFocus,
            true,
            stringResource(R.string.cherchez_un_film)
        )
        // Defaults to false, so the empty-state row stays hidden unless the caller sets it.
        if (noResult) {
            NoResultComponent()
        }
    }
}

/**
 * Shows an icon and a message side by side, centered horizontally and vertically, both tinted
 * onBackground at half alpha.
 */
@Composable
fun NoResultComponent() {
    val onBackground = Color(DSTheme.colors.onBackground)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = DSTheme.dimen.space16),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Padding comes after size, so the end gap sits inside the size28 box and the glyph gets
        // size28 minus space8; contentDescription is null because the text beside it carries the
        // meaning.
        Icon(
            modifier = Modifier
                .size(DSTheme.dimen.size28)
                .padding(end = DSTheme.dimen.space8),
            imageVector = Icons.Default.SearchOff,
            contentDescription = null,
            tint = onBackground.copy(alpha = 0.5f)
        )
        Text(
            text = stringResource(R.string.common_no_result),
            color = onBackground.copy(alpha = 0.5f),
            style = DSTheme.typo.titleXS,
        )
    }
}
