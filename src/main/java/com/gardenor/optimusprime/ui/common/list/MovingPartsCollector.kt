/*
 * Zero-sized, invisible view that records how much space the toolbar and bottom bar take, read by
 * ListUIConfig.setupBottomPadding through movingPartsSize. Each side comes either from the
 * standard bar height or from a fixed dimension attribute.
 */
package com.gardenor.optimusprime.ui.common.list

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import com.gardenor.optimusprime.R
import com.gardenor.util.screen.ScreenUtil

class MovingPartsCollector @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var topSize = 0f
    private var hasToolbar = false
    private var bottomSize = 0f
    private var hasBottomBar = false

    init {
        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.MovingPartsCollector, defStyleAttr, 0)
        // When has_toolbar is true, top_size is never read; has_bottom_bar and bottom_size work
        // the same way.
        hasToolbar = styledAttrs.getBoolean(R.styleable.MovingPartsCollector_has_toolbar, false).also { toolbar ->
            if (!toolbar) topSize = styledAttrs.getDimension(R.styleable.MovingPartsCollector_top_size, 0f)
        }
        hasBottomBar = styledAttrs.getBoolean(R.styleable.MovingPartsCollector_has_bottom_bar, false).also { bottomBar ->
            if (!bottomBar) bottomSize = styledAttrs.getDimension(R.styleable.MovingPartsCollector_bottom_size, 0f)
        }
        styledAttrs.recycle()
    }

    /**
     * Computed on each read; with a toolbar and a bottom_size of 16 px, the result is the toolbar
     * height plus 16.
     */
    val movingPartsSize get() = (if (hasToolbar) ScreenUtil.getToolbarHeight(context) else topSize) + (if (hasBottomBar) resources.getDimension(R.dimen.design_bottom_navigation_height) else bottomSize)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(0, 0)
    }

    override fun draw(canvas: Canvas) {}

    /**
     * Calls are dropped, so the visibility set during construction cannot be changed through this
     * method.
     */
    override fun setVisibility(visibility: Int) {}
}
