/*
 * Lets layouts set a LegendView's legend from a string through data binding, by turning that
 * string into a LegendType.
 */
package com.gardenor.optimusprime.ui.common.custom.seatlayout

import android.content.Context
import androidx.databinding.BindingAdapter
import com.gardenor.optimusprime.R

@BindingAdapter("legend")
fun LegendView.setLegend(legend: String) {
    setLegend(context.getLegendType(legend))
}

/**
 * Matches exactly against lowercased seat strings, so "Selected" with a capital letter falls to
 * AVAILABLE, as does any unmatched text.
 */
private fun Context.getLegendType(legend: String) = when (legend) {
    getString(R.string.seat_selected).toLowerCase() -> LegendType.SELECTED
    getString(R.string.seat_unavailable).toLowerCase() -> LegendType.UNAVAILABLE
    getString(R.string.seat_wheelchair).toLowerCase() -> LegendType.WHEELCHAIR
    getString(R.string.seat_companion).toLowerCase() -> LegendType.COMPANION
    else -> LegendType.AVAILABLE
}
