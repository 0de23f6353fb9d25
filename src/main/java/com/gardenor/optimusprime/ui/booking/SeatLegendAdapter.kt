package com.gardenor.optimusprime.ui.booking

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.common.custom.seatlayout.LegendView
import com.gardenor.optimusprime.ui.common.custom.seatlayout.setLegend

/** One legend entry under the seat map: key (the lowercased label the swatch is picked by) and label. */
data class LegendItem(val key: String, val label: String)

/** The seat map's legend: a swatch and its label per kind of seat. */
class SeatLegendAdapter(val context: Context, val items: List<LegendItem>) : RecyclerView.Adapter<SeatLegendAdapter.Holder>() {

    class Holder(val row: LinearLayout, val swatch: LegendView, val label: TextView) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val density = context.resources.displayMetrics.density
        val swatch = LegendView(context).apply { layoutParams = LinearLayout.LayoutParams((16 * density).toInt(), (16 * density).toInt()) }
        // on the booking's background (colorSecondary, the highlight colour), as the seats' texts
        val label = TextView(context).apply {
            setPadding((6 * density).toInt(), 0, (16 * density).toInt(), 0)
            setTextColor(DSTheme.colors.onHighlight)
        }
        val row = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(swatch)
            addView(label)
        }
        return Holder(row, swatch, label)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.swatch.setLegend(items[position].key)
        holder.label.text = items[position].label
    }

    override fun getItemCount() = items.size
}
