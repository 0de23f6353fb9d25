/*
 * Two settings composables. The first is a clickable line that ends in either a switch or a
 * chevron. The second is a group of radio lines bound to a LiveData. Neither stores a choice: the
 * switch reports through the row's onClick, and the radio group only reads mldState, so the
 * callback's owner must write the new value.
 */
package com.gardenor.optimusprime.ui.common.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.MutableLiveData

import com.gardenor.optimusprime.ds.DSTheme

/**
 * A settings line: optional leading icon (vector or drawable), label, trailing chevron, or a switch
 * showing [toggleValue] when one is given; the whole row is clickable.
 */
@Composable
fun SettingRow(
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    iconRes: Int? = null,
    text: String,
    toggleValue: Boolean? = null,
    onClick: () -> Unit,
) {
    // Clickable comes before padding, so the vertical padding is part of the tap area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = DSTheme.dimen.space12),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(DSTheme.dimen.space12)
    ) {
        // The vector icon and the drawable icon are independent; if both are given, both are
        // drawn, the vector first.
        icon?.let { Icon(imageVector = it, contentDescription = null, tint = Color(DSTheme.colors.onBackground), modifier = Modifier.size(DSTheme.dimen.size24)) }
        // The drawable is drawn with the same size and onBackground tint as the vector icon.
        iconRes?.let { Icon(painter = painterResource(it), contentDescription = null, tint = Color(DSTheme.colors.onBackground), modifier = Modifier.size(DSTheme.dimen.size24)) }
        // Weight 1 gives the label the remaining width, which pushes the switch or the chevron to
        // the end.
        Text(text = text, modifier = Modifier.weight(1f), style = DSTheme.typo.bodyLarge, color = Color(DSTheme.colors.onBackground))
        // The switch calls the row's onClick and ignores the new checked value, so the caller must
        // flip toggleValue. A null toggleValue shows a faded chevron instead.
        if (toggleValue != null) Switch(checked = toggleValue, onCheckedChange = { onClick() })
        else Icon(imageVector = Icons.Filled.ChevronRight, contentDescription = null, tint = Color(DSTheme.colors.onBackground).copy(alpha = DSTheme.dimen.alpha54))
    }
}

/**
 * One radio line per entry of [valuesMap] (key -> label); the checked one is [mldState]'s value.
 * A click calls [onRadioButtonChange] with the key and label, the caller stores the choice.
 */
@Composable
fun <K> RadioButtonRows(
    valuesMap: Map<K, String>,
    mldState: MutableLiveData<K?>,
    onRadioButtonChange: (K, String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // observeAsState recomposes this group whenever mldState changes. While its value is null, no
    // row with a non-null key is checked.
    val selected = mldState.observeAsState()
    Column(modifier = modifier.fillMaxWidth()) {
        // Rows follow the map's iteration order. The checked row is picked by equality with the
        // stored value, not by its position.
        valuesMap.forEach { (key, label) ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(selected = selected.value == key, onClick = { onRadioButtonChange(key, label) })
                    .padding(vertical = DSTheme.dimen.space4),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The RadioButton repeats the row's callback, so tapping the circle itself behaves
                // the same as tapping the line.
                RadioButton(
                    selected = selected.value == key,
                    onClick = { onRadioButtonChange(key, label) },
                    colors = RadioButtonDefaults.colors(selectedColor = Color(DSTheme.colors.tintBasicIcons), unselectedColor = Color(DSTheme.colors.onBackground))
                )
                // Each label is the map value for its key, and the same value is passed to
                // onRadioButtonChange.
                Text(text = label, style = DSTheme.typo.bodyLarge, color = Color(DSTheme.colors.onBackground))
            }
        }
    }
}
