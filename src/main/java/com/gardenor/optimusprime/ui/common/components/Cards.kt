/*
 * Draws a full-width Material 3 card styled by the design system. Callers may override the colors,
 * shape or modifier and pass the body as a composable slot.
 */
package com.gardenor.optimusprime.ui.common.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import com.gardenor.optimusprime.ds.DSTheme

@Composable
fun DSCard(
    modifier: Modifier = Modifier,
    containerColor: Color = Color(DSTheme.colors.background),
    backgroundColor: Color = Color(DSTheme.colors.primary),
    shape: Shape = DSTheme.shapes.largeRoundedCornerShape,
    content: @Composable () -> Unit
) {
    // The background modifier fills the whole rectangle behind the shaped card. As a result,
    // backgroundColor shows in the corners around the rounded container, whose own fill is
    // containerColor.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor),
        shape = shape,
        colors = CardDefaults.cardColors(
            containerColor = containerColor
        )
    ) {
        content.invoke()
    }
}
