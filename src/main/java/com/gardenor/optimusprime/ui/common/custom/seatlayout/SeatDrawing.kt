package com.gardenor.optimusprime.ui.common.custom.seatlayout

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

/** Drawing helpers of SeatMapLayout: a seat is a square from (x, y) to (cx, cy). */

fun initTextPaint(color: Int, size: Float): Paint = Paint().apply {
    this.color = color
    textSize = size
    isAntiAlias = true
    style = Paint.Style.FILL
}

/** Paint that draws a bitmap (icon) in the given colour. */
fun initBitmapPaint(color: Int): Paint = Paint().apply {
    this.color = color
    colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
}

fun drawFilledSeat(canvas: Canvas, paint: Paint, color: Int, x: Float, y: Float, cx: Float, cy: Float, seatWidth: Int) {
    paint.color = color
    paint.style = Paint.Style.FILL
    val corner = seatWidth / 5f
    canvas.drawRoundRect(x, y, cx, cy, corner, corner, paint)
}

/** A wheelchair place is drawn as a round spot. */
fun drawWheelchairFilledSeat(canvas: Canvas, paint: Paint, color: Int, x: Float, y: Float, cx: Float, cy: Float) {
    paint.color = color
    paint.style = Paint.Style.FILL
    canvas.drawCircle((x + cx) / 2, (y + cy) / 2, (cx - x) / 2, paint)
}

fun drawSeatStroke(canvas: Canvas, paint: Paint, stroke: Float, color: Int, x: Float, y: Float, cx: Float, cy: Float) {
    paint.color = color
    paint.style = Paint.Style.STROKE
    paint.strokeWidth = stroke
    canvas.drawLine(x, cy, cx, cy, paint)
}
