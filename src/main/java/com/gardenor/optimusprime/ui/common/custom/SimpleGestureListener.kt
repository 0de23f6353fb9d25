/*
 * GestureDetector listener that classifies each scroll step by its dominant axis and forwards that
 * axis's distance to a registered Listener. onDown returns true so the detector keeps delivering
 * the rest of the gesture. Scroll events are consumed even when no listener is set.
 */
package com.gardenor.optimusprime.ui.common.custom

import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

open class SimpleGestureListener: GestureDetector.SimpleOnGestureListener() {
    private var mListener: Listener? = null

    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        Log.d(TAG, "scroll -> ${e1?.action}\n${e2.action}")
        mListener?.let {
            // Ties go to horizontal. Example: distanceX 3, distanceY -5 calls
            // onScrollVertical(-5). Distances are the previous position minus the current one, so
            // a positive dy means the finger moved up.
            if (abs(distanceY) > abs(distanceX)) {
                it.onScrollVertical(distanceY)
                Log.d(TAG, "Scroll vertical")
            } else {
                it.onScrollHorizontal(distanceX)
                Log.d(TAG, "Scroll horizontal")
            }
        }
        return true
    }

    /**
     * Passing null stops forwarding; scrolls are still logged and consumed.
     */
    fun setListener(listener: Listener?) {
        mListener = listener
    }

    interface Listener {
        fun onScrollVertical(dy: Float)
        fun onScrollHorizontal(dx: Float)
    }

    companion object {
        private const val TAG = "SimpleGestureListener"
    }
}
