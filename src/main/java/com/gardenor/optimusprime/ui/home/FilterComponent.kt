/*
 * Draws one filter row: a display-only checkbox, the filter name on a single line, and an optional
 * indented divider below it. The checked state comes from a FilterViewModel that FilterVMFactory
 * builds and that is keyed by the filter id; that model maps the shared selectedFilterIds list to
 * whether this id is in it. Tapping the row only passes the id to onClick, so the caller must
 * update selectedFilterIds before the checkbox changes.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewmodel.compose.viewModel

import com.gardenor.optimusprime.ds.DSTheme

@Composable
fun FilterComponent(id: String, name: String, selectedFilterIds: LiveData<List<String>>, onClick: (String) -> Unit, divider: Boolean = false) {
    // The factory is used only when no view model exists yet for this id, so the model keeps the
    // selectedFilterIds it was first created with.
    val factory = FilterVMFactory(id, selectedFilterIds)
    // The filter id is the key, so each filter gets its own view model
    val viewModel: FilterViewModel = viewModel(key = id, factory = factory)
    // Starts unchecked until the mapped LiveData emits, for example while selectedFilterIds has no
    // value yet.
    val checked by viewModel.checked.observeAsState(false)

    Row(
        modifier = Modifier
            .clickable { onClick(viewModel.id) }
            .background(Color(DSTheme.colors.background)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(
            checked = checked,
            onCheckedChange = null,
            enabled = false,
            modifier = Modifier.padding(12.dp),
            colors = CheckboxDefaults.colors(
                checkedColor = Color(DSTheme.colors.accent),
                uncheckedColor = Color(DSTheme.colors.onBackground).copy(alpha = DSTheme.dimen.alpha10),
                checkmarkColor = Color(DSTheme.colors.onAccent)
            )
        )
        Text(
            text = name,
            color = Color(DSTheme.colors.onBackground),
            fontSize = 16.sp,
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
    }
    if (divider) {
        Divider(
            modifier = Modifier
                .padding(start = 48.dp, end = 8.dp)
                .alpha(0.10f),
            color = Color(DSTheme.colors.onBackground),
            thickness = 1.dp
        )
    }
}
