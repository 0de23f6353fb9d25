/*
 * Hosts one draggable child inside a ConstraintLayout, moving it by touch through a ViewDragHelper
 * and, once a drag settles, turning where it stopped into END and BOTTOM constraint margins. Touch
 * events are handled only when they land on the draggable view's hit rectangle. The helper
 * callback clamps movement, sorts the release point into one of six Position cells (or none when
 * dragged below the bottom) and flings the view to rest. When the helper goes idle, listeners get
 * the state and position and the margins are reapplied with a transition. onFinishInflate must run
 * before any touch or computeScroll call, since it creates the helper, and onSizeChanged records
 * the layout size used as the drag range.
 */
package com.gardenor.util.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.customview.widget.ViewDragHelper
import androidx.transition.TransitionManager
import com.gardenor.util.R
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max
import kotlin.math.min

/**
 * Layout that allows a draggable view in its child.
 *
 * The draggable view has a position `Position` in one of the six parts of the top parent (left
 * top/middle/bottom or right top/middle/bottom)
 * The draggable view has a swipe to dismiss effect.
 *
 * The draggable `View` must be a child of this layout.
 *
 * The draggable `View` and the content width/height are get using
 * R.styleable.DragConstraintLayout#draggableView and
 * R.styleable.DragConstraintLayout#contentHeight and
 * R.styleable.DragConstraintLayout#contentWidth xml attributes.
 */
class DragConstraintLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.dragConstraintStyle,
        defStyleRes: Int = R.style.Widget_Easy_DragConstraintLayout
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Positions allowed
     */
    enum class Position(internal val x: Int, internal val y: Int) {
        /**
         * x picks the column (0 left, 1 right) and y picks the row (0 top, 1 middle, 2 bottom).
         */
        LEFT_TOP(0, 0), LEFT_MIDDLE(0, 1), LEFT_BOTTOM(0, 2),
        RIGHT_TOP(1, 0), RIGHT_MIDDLE(1, 1), RIGHT_BOTTOM(1, 2);

        companion object {
            /**
             * Find the `Position` depending the coordinates
             */
            fun findByCoordinates(x: Int, y: Int): Position? {
                // Returns null when no entry matches, e.g. (2, 0) or (0, 3).
                return values().firstOrNull { it.x == x && it.y == y }
            }
        }
    }

    /**
     * Listener of the view drag state changed
     */
    interface ViewDragStateChangedListener {
        /**
         * Event Called when the drag state changes
         *
         * @param state the new state
         * @param pipPosition the last position of the draggable view before inactive state.
         */
        fun onViewDragStateChanged(state: Int, pipPosition: Position?)
    }

    /**
     * Called when a released view ends below the layout's bottom edge and has been hidden.
     */
    interface SwipeBottomListener {
        fun onSwipeBottom()
    }

    /**
     * Listener of the view drag state changes
     */
    var viewDragStateChangedListener: ViewDragStateChangedListener? =
            null

    var swipeBottomListener: SwipeBottomListener? =
            null

    /**
     * If the view swipe to dismiss is allowed
     */
    var swipeToDismiss: Boolean = false // Coupe en bas de l'ecran si swipe au bas de l'ecran

    /**
     * Determine the current position of the draggable view
     */
    private var currentPosition: Position? = null

    private lateinit var dragHelper: ViewDragHelper
    private var draggableView: View? = null
    /**
     * Holds the layout height; onSizeChanged refreshes it, and it serves as both the vertical drag
     * range and the bottom reference for margins.
     */
    private var verticalRange: Int = height
        private set
    private var horizontalRange: Int = width
        private set
    private var contentWidth: Int = 0
    private var contentHeight: Int = 0
    private var padding: Int = 0
    private var draggableViewId: Int = -1

    /**
     * Enable/Disable the drag
     */
    var dragEnabled: Boolean = true

    /**
     * Evaluates to 1, so the helper is created with sensitivity 1.
     */
    private val multiplySensitivity = 1f.toInt()

    /**
     * Atomic boolean to keep trace of showing view
     */
    private val init = AtomicBoolean()

    init {

        // Reads the draggable view id, content margin and content size from XML; missing values
        // fall back to -1 or 0, and the array is recycled once read.
        val a = context.obtainStyledAttributes(attrs, R.styleable.DragConstraintLayout, defStyleAttr, defStyleRes)
        draggableViewId = a.getResourceId(R.styleable.DragConstraintLayout_draggableView, -1)
        padding = a.getDimensionPixelSize(R.styleable.DragConstraintLayout_contentMargin, 0)
        contentWidth = a.getDimensionPixelSize(R.styleable.DragConstraintLayout_contentWidth, 0)
        contentHeight = a.getDimensionPixelSize(R.styleable.DragConstraintLayout_contentHeight, 0)
        a.recycle()
    }

    /**
     * Drives the settle animation: while continueSettling reports movement, invalidate schedules
     * another frame and another call here.
     */
    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) {
            invalidate()
        }
    }

    override fun onFinishInflate() {
        draggableView = findViewById(draggableViewId)
        // dragHelper is lateinit, so it must exist before computeScroll or the touch handlers run;
        // draggableView stays null if no child has the id.
        dragHelper =
                ViewDragHelper.create(this, 1f * multiplySensitivity, dragHelperCallback)
        super.onFinishInflate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        verticalRange = h
        horizontalRange = w
        if (currentPosition != null) {
            // compareAndSet limits the initial placement to one run per layout instance, however
            // many resizes follow.
            if (init.compareAndSet(false, true)) {
                initPositionDragView()
            }
        }
        super.onSizeChanged(w, h, oldw, oldh)
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return if (event != null && isViewTarget(event)) {
            // Only gestures that start on the draggable view are intercepted; the helper still
            // sees the event even when dragEnabled is false.
            dragHelper.shouldInterceptTouchEvent(event) && dragEnabled
        } else false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Every finger lift reports STATE_IDLE with no position, independently of the state
        // reports coming from the helper callback.
        if (event != null && event.action == MotionEvent.ACTION_UP) {
            viewDragStateChangedListener?.onViewDragStateChanged(ViewDragHelper.STATE_IDLE, null)
        }
        return if (event != null && isViewTarget(event)) {
            try {
                dragHelper.processTouchEvent(event)
                true
            } catch (e: IllegalArgumentException) {
                Log.w(TAG, "Unable to process touch event for drag", e)
                super.onTouchEvent(event)
            }
        } else super.onTouchEvent(event)
    }

    /**
     * Tests the touch point against the view's hit rectangle in this layout's coordinates; false
     * when no draggable view was found.
     */
    private fun isViewTarget(event: MotionEvent): Boolean {
        return if (draggableView != null) {
            val rect = Rect()
            draggableView!!.getHitRect(rect)
            rect.contains(event.x.toInt(), event.y.toInt())
        } else {
            false
        }
    }

    private fun fixViewAfterDrag(capturedView: View) {
        // Gap between the view's bottom and the layout's bottom; negative means the view ended
        // below it, e.g. height 1000 and bottom 1100 give -100.
        val bottom = verticalRange - capturedView.bottom
        if (bottom < 0) {
            capturedView.visibility = View.GONE
            swipeBottomListener?.onSwipeBottom()
        }
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        if (bottom >= 0) {
            val right = horizontalRange - capturedView.right
            constraintSet.setMargin(capturedView.id, ConstraintSet.END, right)
            constraintSet.setMargin(capturedView.id, ConstraintSet.BOTTOM, bottom)
        } else {
            // A dismissed view gets the small player margin on END and BOTTOM rather than the
            // negative gap.
            constraintSet.setMargin(capturedView.id, ConstraintSet.END, this.resources.getDimensionPixelSize(R.dimen.small_player_margin))
            constraintSet.setMargin(capturedView.id, ConstraintSet.BOTTOM, this.resources.getDimensionPixelSize(R.dimen.small_player_margin))
        }
        TransitionManager.beginDelayedTransition(this)
        constraintSet.applyTo(this)
    }

    private fun initPositionDragView() {
        if (draggableView != null) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(this)
            // The right column sits at padding from the end; the left column, or no position, gets
            // width minus content width minus padding, e.g. 1080 - 300 - 16 = 764.
            constraintSet.setMargin(draggableViewId, ConstraintSet.END,
                    if (currentPosition != null && currentPosition!!.x == 1)
                        padding
                    else
                        horizontalRange - contentWidth - padding)
            // The top row leaves contentHeight plus padding below the top, and the middle row
            // centers, e.g. 1920/2 - 400/2 = 760; the bottom row and no position use padding.
            constraintSet.setMargin(draggableViewId, ConstraintSet.BOTTOM, when (currentPosition?.y) {
                                       0       -> verticalRange - contentHeight - padding
                                       1       -> (verticalRange / 2) - (contentHeight / 2)
                                       2       -> padding
                                       else    -> padding
                                   })
            TransitionManager.beginDelayedTransition(this)
            constraintSet.applyTo(this)
        }
    }

    private val dragHelperCallback = object : ViewDragHelper.Callback() {

        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            // Any child may be captured while dragging is enabled. Touches only reach the helper
            // after isViewTarget matched the draggable view.
            return dragEnabled
        }

        override fun getViewVerticalDragRange(child: View): Int {
            return verticalRange
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            val marginBottom = resources.getDimensionPixelSize(R.dimen.small_player_margin)
            // When swiping to dismiss, the top may reach the layout's bottom edge; otherwise the
            // whole view stays above the small player margin.
            val maxTop = if (swipeToDismiss) verticalRange else verticalRange - child.height - marginBottom

            // If maxTop falls below marginBottom, maxTop wins because min is applied last.
            return min(max(top, marginBottom), maxTop)
        }

        override fun getViewHorizontalDragRange(child: View): Int {
            return horizontalRange
        }

        // Keeps the view inside the layout with padding on both sides, e.g. width 1080, child 300
        // and padding 16 allow left from 16 to 764.
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            val minLeft = padding
            val maxLeft = horizontalRange - child.width - padding

            return min(max(left, minLeft), maxLeft)
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val screenLocation = IntArray(2)
            releasedChild.getLocationOnScreen(screenLocation)
            // Top on screen plus a third of the height; a value above the layout height means more
            // than two thirds of the view lies below the bottom.
            val childDistanceToBottom = screenLocation[1] + releasedChild.height / 3
            // The left column is chosen only when the view's center is left of the middle and it
            // is not dismissed, e.g. x 200 and width 300 give 350 < 540, so 0.
            val drawerSide = if (screenLocation[0] + releasedChild.width / 2 < horizontalRange / 2 && childDistanceToBottom <= verticalRange) 0 else 1

            currentPosition = when {
                childDistanceToBottom > this@DragConstraintLayout.verticalRange -> null
                // A top in the lower half gives the bottom row, a top up to one view height above
                // the middle gives the middle row, and anything higher gives the top row, e.g. 960
                // - 700 = 260 within 0..400 gives middle.
                screenLocation[1] >= this@DragConstraintLayout.verticalRange / 2 -> Position.findByCoordinates(drawerSide, 2)
                this@DragConstraintLayout.verticalRange / 2 - screenLocation[1] in 0..releasedChild.height -> Position.findByCoordinates(drawerSide, 1)
                else -> Position.findByCoordinates(drawerSide, 0)
            }

            if (childDistanceToBottom > this@DragConstraintLayout.verticalRange) {
                // Both vertical bounds equal one view height below the layout, so the view settles
                // off its bottom edge.
                dragHelper.flingCapturedView(padding, this@DragConstraintLayout.verticalRange + releasedChild.height, horizontalRange - releasedChild.width - padding, this@DragConstraintLayout.verticalRange + releasedChild.height)
            } else {
                // Otherwise the view settles anywhere inside the padded bounds, wherever the
                // release velocity carries it.
                dragHelper.flingCapturedView(padding, padding, horizontalRange - releasedChild.width - padding, verticalRange - releasedChild.height - padding)
            }
            // Starts the computeScroll loop that animates the fling.
            invalidate()
        }

        override fun onViewDragStateChanged(state: Int) {
            // While dragging is disabled, no listener call or margin update happens here.
            if (!dragEnabled) return
            // A position is passed only when idle; moving states report null.
            viewDragStateChangedListener?.onViewDragStateChanged(state, if (state != ViewDragHelper.STATE_IDLE) null else currentPosition)
            if (state == ViewDragHelper.STATE_IDLE) {
                // With no captured view at idle, the margins are left unchanged.
                val capturedView = dragHelper.capturedView
                if (capturedView != null) {
                    fixViewAfterDrag(capturedView)
                }
            }
        }
    }

    private companion object {
        const val TAG = "DragConstraintLayout"
    }
}
