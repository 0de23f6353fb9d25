/*
 * Draws one circle per page of the attached pager's adapter, filling the circle at the pager's
 * current item and outlining the rest. setViewPager moves the page-change listener onto the new
 * pager, then asks for a new layout and a redraw. A page selection only redraws. Measuring and
 * drawing both read the page count from the pager's adapter, which is zero when there is no pager
 * or no adapter.
 */
package com.gardenor.optimusprime.ui.common.custom.viewpagerindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * A row of dots under a ViewPager, one per page, the current page's dot filled. setViewPager
 * follows the pager's page changes and adapter.
 */
class ViewPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var viewPager: ViewPager? = null
    private val density = resources.displayMetrics.density
    private val radius = 4 * density
    private val gap = 8 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            invalidate()
        }
    }

    fun setViewPager(pager: ViewPager) {
        // Detaches the listener from the previous pager, so that pager no longer triggers redraws
        // of this view.
        viewPager?.removeOnPageChangeListener(pageListener)
        viewPager = pager
        pager.addOnPageChangeListener(pageListener)
        requestLayout()
        invalidate()
    }

    private val count: Int
        get() = viewPager?.adapter?.count ?: 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For example, 3 pages at density 2 give radius 8 and gap 16, so the width is 3*16 + 2*16
        // = 80 px before padding.
        val width = if (count == 0) 0 else (count * 2 * radius + (count - 1) * gap).toInt()
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize((2 * radius).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val current = viewPager?.currentItem ?: 0
        val total = count * 2 * radius + (count - 1).coerceAtLeast(0) * gap
        // Centres the whole row in the view; cx starts one radius in from the left edge of that
        // centred block.
        var cx = (width - total) / 2 + radius
        val cy = height / 2f
        for (i in 0 until count) {
            paint.style = if (i == current) Paint.Style.FILL else Paint.Style.STROKE
            paint.strokeWidth = density
            paint.color = Color.GRAY
            // Shrinking the radius by half the stroke width (density) keeps the outline inside the
            // 2*radius height that was measured.
            canvas.drawCircle(cx, cy, radius - density / 2, paint)
            cx += 2 * radius + gap
        }
    }
}
