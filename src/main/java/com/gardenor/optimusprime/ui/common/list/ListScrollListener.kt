/*
 * Tracks which list positions are on screen and reports them to the list view model. The scroll
 * listener does so on every scroll, and doOnNextListLayout lets other code, such as the data
 * observer, run the same computation once the next layout has finished. addAndTrack swaps a
 * listener kept in a view tag, removing the one it replaces.
 */
package com.gardenor.optimusprime.ui.common.list

import android.view.View
import androidx.databinding.adapters.ListenerUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports the visible range to the list view model as the list scrolls, and whether it is back at
 * its top.
 */
class ListScrollListener(private val viewModel: ListViewModel<*, *>) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // True when the list cannot scroll further up, that is, nothing lies above the first item.
        viewModel.atTop = !recyclerView.canScrollVertically(-1)
        recyclerView.computeVisibleRange(viewModel)
    }
}

internal fun RecyclerView.computeVisibleRange(viewModel: ListViewModel<*, *>) {
    (layoutManager as? LinearLayoutManager)?.let { layoutManager ->
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        // Each position is -1 when nothing is visible, for example in an empty list, and then no
        // range is sent; if items 3 to 7 show, 3..7 is reported.
        if (firstVisibleItem != -1 && lastVisibleItem != -1) {
            viewModel.onVisibleRangeChanged(firstVisibleItem..lastVisibleItem)
        }
    }
}
internal fun RecyclerView.doOnNextListLayout(action: (RecyclerView) -> Unit) {
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removed first so the action runs once; the retry below registers a new listener.
                v.removeOnLayoutChangeListener(this)

                try {
                    // Throws IllegalStateException while a layout or scroll pass is still running.
                    layoutManager?.assertNotInLayoutOrScroll(null)
                    action(v as RecyclerView)
                } catch (e: IllegalStateException) {
                    // Still in a layout or scroll pass: wait for the next layout
                    doOnNextListLayout(action)
                }
            }
        })
}
/**
 * trackListener stores value under tagId and returns the earlier one, which is removed before the
 * new one is added; a null value only removes the old listener.
 */
@Suppress("UNCHECKED_CAST")
inline fun <V : View, L : Any?> V.addAndTrack(
    tagId: Int,
    value: L?,
    addMethod: V.(L?) -> Unit,
    removeMethod: V.(L?) -> Unit
) {
    (ListenerUtil.trackListener(this, value, tagId) as L?)?.let {
        removeMethod(it)
    }
    value?.let {
        addMethod(it)
    }
}
