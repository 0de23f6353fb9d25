/*
 * Draws one legend swatch for the seat map. setLegend stores a LegendType and calls invalidate(),
 * which schedules a redraw. onDraw then maps that type to a colour resource and fills the whole
 * view using the SeatDrawing.kt helpers: a circle for wheelchair places and a rounded square for
 * every other type.
 */
package com.gardenor.optimusprime.ui.common.custom.seatlayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.gardenor.optimusprime.R

/**
 * The kinds of seat a legend entry can stand for. Each one maps to a colour in onDraw.
 */
enum class LegendType { SELECTED, AVAILABLE, UNAVAILABLE, WHEELCHAIR, COMPANION }

/** The seat swatch of one legend entry, in the colour the seat map gives that kind of seat. */
class LegendView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Stays AVAILABLE until setLegend is called.
     */
    private var type = LegendType.AVAILABLE

    fun setLegend(type: LegendType) {
        this.type = type
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val color = when (type) {
            LegendType.SELECTED -> R.color.colorAccent
            LegendType.AVAILABLE -> R.color.availableSeat
            LegendType.UNAVAILABLE -> R.color.disabledSeat
            // Wheelchair and companion places share the disabilities colour; only the wheelchair
            // type gets the round shape.
            LegendType.WHEELCHAIR, LegendType.COMPANION -> R.color.disabilities
        }
        // For a 32 px view (16 dp at density 2, as SeatLegendAdapter sizes it), the rounded square
        // gets corners of 32 / 5 = 6.4 px. The wheelchair circle gets a radius of 16 px, centred
        // in the view.
        if (type == LegendType.WHEELCHAIR)
            drawWheelchairFilledSeat(canvas, paint, ContextCompat.getColor(context, color), 0f, 0f, width.toFloat(), height.toFloat())
        else
            drawFilledSeat(canvas, paint, ContextCompat.getColor(context, color), 0f, 0f, width.toFloat(), height.toFloat(), width)
    }
}
