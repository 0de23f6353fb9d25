package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.common.components.NoResultComponent

private class ResponsiveItemGridContent(
    private val modifier: Modifier,
    private val containerHorizontalPadding: Float,
    private val onContentMeasuredPx: (Int) -> Unit,
) {
    /**
     * Padding comes before background, so the background covers only the area inside the
     * horizontal padding. The height reported to onContentMeasuredPx is in pixels.
     * containerHorizontalPadding is read as dp.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope): Unit = Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = containerHorizontalPadding.dp)
            .background(Color(DSTheme.colors.background))
            .onRowHeightChanged(onContentMeasuredPx),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        NoResultComponent()
    }
}
