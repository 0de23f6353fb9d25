package com.gardenor.optimusprime.ui.common.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.gardenor.optimusprime.ds.DSTheme

/** A picker's face: icon, the current choice (or a prompt), an arrow; a tap opens the picker. */
@Composable
fun SimplePicker(modifier: Modifier = Modifier, icon: ImageVector, title: String, onClick: () -> Unit) {
    Row(
        modifier = modifier
            .background(Color(DSTheme.colors.backgroundVar5), RoundedCornerShape(8.dp))
            .clickable { onClick() }
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(icon, contentDescription = null, tint = Color(DSTheme.colors.onBackground))
        Text(
            text = title,
            color = Color(DSTheme.colors.onBackground),
            modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null, tint = Color(DSTheme.colors.onBackground))
    }
}
