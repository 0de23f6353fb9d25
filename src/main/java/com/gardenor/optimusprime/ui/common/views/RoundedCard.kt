package com.gardenor.optimusprime.ui.common.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gardenor.optimusprime.ds.DSTheme

/** Small rounded label (icon + text), moved by offsetY. */
@Composable
fun RoundedCard(text: String, icon: ImageVector, offsetY: Dp = 0.dp) {
    Row(
        modifier = Modifier
            .offset(y = offsetY)
            .background(Color(DSTheme.colors.primary), RoundedCornerShape(16.dp))
            .padding(horizontal = 10.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(icon, contentDescription = null, tint = Color(DSTheme.colors.onPrimary), modifier = Modifier.size(16.dp))
        Text(text = text, color = Color(DSTheme.colors.onPrimary), fontSize = 14.sp, modifier = Modifier.padding(start = 4.dp))
    }
}
