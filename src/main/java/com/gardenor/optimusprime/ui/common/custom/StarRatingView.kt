/*
 * Draws a row of five stars showing a fractional rating, each one full, outline only, or split
 * into a filled left part and an outline right part. Both public properties redraw the view when
 * set. init loads the two bitmaps, the shared paint and the gap before any measure or draw. onDraw
 * asks getColoredPercent how much of each star to fill, then masks a colored rectangle through the
 * bitmaps inside a layer for that star.
 */
package com.gardenor.optimusprime.ui.common.custom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import kotlin.math.min

class StarRatingView : View {
    var innerPadding: Int = 0
        set(padding) {
            field = padding
            invalidate()
        }

    /**
     * Values at or above 5 fill every star; values at or below 0 leave every star as an outline.
     */
    var note: Double = 0.toDouble()
        set(note) {
            field = note
            invalidate()
        }

    private lateinit var paint: Paint
    private lateinit var starBitmap: Bitmap
    private lateinit var starBorderBitmap: Bitmap

    private fun getBitmapFromXML(drawableRes: Int): Bitmap {
        val drawable = resources.getDrawable(drawableRes)
        val canvas = Canvas()
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888)
        canvas.setBitmap(bitmap)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(canvas)

        return bitmap
    }

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        starBorderBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.star_border_24_px)
        starBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.star_24_px)

        paint = Paint().apply {
            isAntiAlias = true
            isFilterBitmap = false
            color = DSTheme.colors.onBackground
        }

        var defaultPadding = context.resources.getDimensionPixelOffset(R.dimen.common_stars_inner_padding)

        // The innerPadding XML attribute, when present, overrides the dimension resource default.
        attrs?.also {
            val customAttributeStyle = context.obtainStyledAttributes(attrs, R.styleable.StarRatingView)
            defaultPadding = customAttributeStyle.getDimensionPixelOffset(R.styleable.StarRatingView_innerPadding, defaultPadding)
            customAttributeStyle.recycle()
        }

        innerPadding = defaultPadding

        setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For example, 24px stars with an 8px gap and no padding want 5*24 + 4*8 = 152px.
        var desiredWidth = (NB_STARS * starBitmap.width + innerPadding * (NB_STARS - 1) + paddingStart + paddingEnd)
        var desiredHeight = starBitmap.height + paddingTop + paddingBottom

        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)

        val width: Int
        val height: Int

        when (widthMode) {
            View.MeasureSpec.EXACTLY -> width = widthSize
            View.MeasureSpec.AT_MOST -> width = min(desiredWidth, widthSize)
            else -> width = desiredWidth
        }

        when (heightMode) {
            View.MeasureSpec.EXACTLY -> height = heightSize
            View.MeasureSpec.AT_MOST -> height = min(desiredHeight, heightSize)
            else -> height = desiredHeight
        }

        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        for (i in 0 until NB_STARS) {
            // Star i starts after i star widths and i gaps, so the third star (i = 2) starts at
            // paddingStart + 64 for 24px stars and an 8px gap.
            val drawStartX = paddingStart + (starBitmap.width + innerPadding) * i
            // With note 3.4, stars 0 to 2 get 1.0, star 3 gets about 0.4 and star 4 gets -0.6.
            val proportion = getColoredPercent(i.toDouble())

            // Each star gets its own offscreen layer bounded to its cell, so the DST_IN and
            // DST_ATOP modes below act only on this star's pixels, not on what lies beneath the
            // view.
            val layer = canvas.saveLayer(
                drawStartX.toFloat(),
                paddingTop.toFloat(),
                (drawStartX + starBitmap.width).toFloat(),
                (paddingTop + starBitmap.height).toFloat(),
                null,
                Canvas.ALL_SAVE_FLAG
            )

            // Proportions within 0.05 of 0 or 1 snap to an empty or full star.
            if (proportion <= 0.05f) {
                // draw empty
                canvas.drawRect(drawStartX.toFloat(),
                                paddingTop.toFloat(),
                                (drawStartX + starBitmap.width).toFloat(),
                                (paddingTop + starBitmap.height).toFloat(),
                                paint)

                // DST_IN keeps the rectangle only where the outline bitmap is opaque, leaving the
                // outline in the paint color.
                paint.xfermode = sPorterDuffXfermode
                canvas.drawBitmap(starBorderBitmap, drawStartX.toFloat(), paddingTop.toFloat(), paint)
            } else if (proportion > 0.05f && proportion < 0.95f) {
                // draw partially filled star
                canvas.drawRect(drawStartX.toFloat(),
                                paddingTop.toFloat(),
                                (drawStartX + starBitmap.width).toFloat(),
                                (paddingTop + starBitmap.height).toFloat(),
                                paint)
                paint.xfermode = sPorterDuffXfermode
                canvas.drawBitmap(starBorderBitmap, drawStartX.toFloat(), paddingTop.toFloat(), paint)

                // DST_ATOP makes the left part of the cell opaque in the paint color, and the
                // right part keeps the outline. For example, 0.4 of a 24px star covers 9px,
                // because 9.6 is truncated.
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_ATOP)
                canvas.drawRect(drawStartX.toFloat(),
                                paddingTop.toFloat(),
                                (drawStartX + (starBitmap.width * proportion).toInt()).toFloat(),
                                (paddingTop + starBitmap.height).toFloat(),
                                paint)

                // Masking with the filled star leaves a solid star on the left and, on the right,
                // the outline only where it lies within the star's alpha.
                paint.xfermode = sPorterDuffXfermode
                canvas.drawBitmap(starBitmap, drawStartX.toFloat(), paddingTop.toFloat(), paint)
            } else {
                // draw full star
                canvas.drawRect(drawStartX.toFloat(),
                                paddingTop.toFloat(),
                                (drawStartX + starBitmap.width).toFloat(),
                                (paddingTop + starBitmap.height).toFloat(),
                                paint)

                paint.xfermode = sPorterDuffXfermode
                canvas.drawBitmap(starBitmap, drawStartX.toFloat(), paddingTop.toFloat(), paint)
            }

            // The paint is shared, so this reset is needed. Otherwise the next star's first
            // rectangle would be drawn with DST_IN onto an empty layer and leave the cell blank.
            paint.xfermode = null
            canvas.restoreToCount(layer)
        }
    }

    internal fun getColoredPercent(starPosition: Double): Double {
        // Only the upper side is clamped, so negative results reach onDraw unchanged and fall into
        // its empty branch.
        return minOf(note - starPosition, 1.0)
    }

    companion object {
        private val sPorterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        private const val NB_STARS = 5
    }
}
