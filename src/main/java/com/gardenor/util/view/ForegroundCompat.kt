package com.gardenor.util.view

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import com.gardenor.util.R

// Foreground state attached to a view through its tags.
internal class ForegroundInfo {
    // The actual foreground drawable we'll draw on top of the view.
    var drawable: Drawable? = null

    // The gravity to apply with the foreground drawable.
    var gravity = Gravity.FILL

    // Bounds used to draw the foreground drawable.
    val selfBounds = Rect()
    val overlayBounds = Rect()

    // True if the foreground drawable needs to update its bounds when we draw it.
    var boundsChanged = false

    // When true the foreground covers the whole view, padding included; otherwise it is kept within the padding.
    var insidePadding = true
}

/**
 * Created on first access and stored under the R.id.foregroundCompat tag, so every helper here
 * shares one state per view.
 */
internal val View.foregroundInfo: ForegroundInfo
    get() = getTag(R.id.foregroundCompat) as? ForegroundInfo
            ?: ForegroundInfo().also { setTag(R.id.foregroundCompat, it) }

/**
 * Helper to add a foreground drawable to any view.
 */
object ForegroundCompat {

    /**
     * Reads the foreground attributes from [attrs] and applies them to [view].
     */
    @JvmOverloads
    fun init(view: View, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) {
        val context = view.context ?: return
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ForegroundLayout, defStyleAttr, defStyleRes)
        val foregroundInfo = view.foregroundInfo
        // The current gravity is the default. It is stored as is, so the START/TOP fill-in of
        // setForegroundGravity does not apply here.
        foregroundInfo.gravity = typedArray.getInt(R.styleable.ForegroundLayout_android_foregroundGravity, foregroundInfo.gravity)
        val drawable = typedArray.getDrawable(R.styleable.ForegroundLayout_android_foreground)
        drawable?.let { setForeground(view, it) }
        // Defaults to true, so without the attribute the foreground spans the full view, padding
        // included.
        foregroundInfo.insidePadding = typedArray.getBoolean(R.styleable.ForegroundLayout_foregroundInsidePadding, true)
        typedArray.recycle()
    }

    /**
     * Describes how the foreground is positioned.
     *
     * @return foreground gravity.
     *
     * @see android.view.Gravity
     */
    fun getForegroundGravity(view: View) = view.foregroundInfo.gravity

    /**
     * Describes how the foreground is positioned. A missing horizontal or
     * vertical component defaults to START or TOP.
     *
     * @param gravity the gravity to apply to the foreground drawable
     *
     * @see Gravity
     *
     * @attr ref R.styleable#ForegroundLayout_android_foregroundGravity
     */
    fun setForegroundGravity(view: View, gravity: Int) {
        var fixedGravity = gravity
        // Compared against the stored gravity, which may already carry START or TOP. So calling
        // again with the same partial gravity runs this block again.
        if (view.foregroundInfo.gravity != fixedGravity) {
            // Gravity.BOTTOM has no horizontal part, so it is stored as BOTTOM or START.
            // Gravity.FILL has both parts and stays as it is.
            if (gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK == 0) {
                fixedGravity = fixedGravity or Gravity.START
            }

            if (gravity and Gravity.VERTICAL_GRAVITY_MASK == 0) {
                fixedGravity = fixedGravity or Gravity.TOP
            }

            view.foregroundInfo.gravity = fixedGravity
            view.foregroundInfo.boundsChanged = true

            if (fixedGravity == Gravity.FILL && view.foregroundInfo.drawable != null) {
                val padding = Rect()
                view.foregroundInfo.drawable?.getPadding(padding)
            }

            view.requestLayout()
        }
    }


    /**
     * Sets the drawable that will be drawn on top of the view's content.
     *
     * When setting a foreground drawable this method will overwrite
     * foreground drawable that was set with xml attribute
     * [android.R.attr.foreground].
     *
     * @param foreground The Drawable to be drawn on top of the view.
     */
    fun setForeground(view: View, foreground: Drawable?) {
        // Setting the same drawable again does nothing, so its callback and state are left as they
        // are.
        if (foreground != view.foregroundInfo.drawable) {
            val foregroundInfo = view.foregroundInfo
            val drawable = foregroundInfo.drawable
            if (drawable != null) {
                // Detaches the old drawable so its invalidations and scheduled frames no longer
                // reach this view.
                drawable.callback = null
                view.unscheduleDrawable(drawable)
            }
            foregroundInfo.drawable = foreground
            foregroundInfo.boundsChanged = true
            if (foreground != null) {
                // The view must draw for draw() to paint the foreground.
                view.setWillNotDraw(false)
                foreground.callback = view
                if (foreground.isStateful) {
                    // Syncs the new drawable with the view's current pressed or focused state
                    // right away.
                    foreground.setState(view.drawableState)
                }

                if (foregroundInfo.gravity == Gravity.FILL) {
                    val padding = Rect()
                    foreground.getPadding(padding)
                }
            } else {
                view.setWillNotDraw(true)
            }
            view.requestLayout()
            view.invalidate()
        }
    }

    fun getForeground(view: View): Drawable? {
        return view.foregroundInfo.drawable
    }

    fun verifyDrawable(view: View, superResult: Boolean, who: Drawable?): Boolean {
        // Keeps the result of super and also accepts the foreground, so its invalidations and
        // animations are honored.
        return superResult || who == view.foregroundInfo.drawable
    }

    fun jumpDrawablesToCurrentState(view: View) {
        view.foregroundInfo.drawable?.jumpToCurrentState()
    }

    fun drawableStateChanged(view: View) {
        val drawable = view.foregroundInfo.drawable
        if (drawable != null && drawable.isStateful) {
            drawable.setState(view.drawableState)
        }
    }

    fun drawableHotspotChanged(view: View, x: Float, y: Float) {
        view.foregroundInfo.drawable?.setHotspot(x, y)
    }

    /*
     * Called by subclasses when their bounds changed.
     */
    fun onLayout(view: View, changed: Boolean) {
        val foregroundInfo = view.foregroundInfo
        // OR keeps a pending change until draw() consumes it. A later layout with changed false
        // does not clear it.
        foregroundInfo.boundsChanged = foregroundInfo.boundsChanged or changed
    }

    fun onSizeChanged(view: View) {
        val foregroundInfo = view.foregroundInfo
        foregroundInfo.boundsChanged = true
    }

    fun draw(view: View, canvas: Canvas) {
        val foregroundInfo = view.foregroundInfo
        val foreground = foregroundInfo.drawable
        if (foreground != null) {

            // Bounds are only recomputed on the first draw after a layout or size change.
            if (foregroundInfo.boundsChanged) {
                foregroundInfo.boundsChanged = false
                val selfBounds = foregroundInfo.selfBounds
                val overlayBounds = foregroundInfo.overlayBounds

                // The view's own size in local coordinates, starting at 0,0.
                val w = view.right - view.left
                val h = view.bottom - view.top
                if (foregroundInfo.insidePadding) {
                    selfBounds.set(0, 0, w, h)
                } else {
                    // For a view of 100x50 with padding 10, this gives (10, 10, 90, 40).
                    selfBounds.set(
                            view.paddingLeft,
                            view.paddingTop,
                            w - view.paddingRight,
                            h - view.paddingBottom
                    )
                }

                // Positions the intrinsic size inside selfBounds. FILL stretches the drawable to
                // selfBounds.
                Gravity.apply(foregroundInfo.gravity, foreground.intrinsicWidth,
                        foreground.intrinsicHeight,
                        selfBounds, overlayBounds)
                foreground.bounds = overlayBounds
            }

            foreground.draw(canvas)
        }
    }
}
