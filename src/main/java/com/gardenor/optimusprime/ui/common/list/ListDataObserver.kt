package com.gardenor.optimusprime.ui.common.list

import androidx.recyclerview.widget.RecyclerView

/**
 * AdapterDataObserver used to update the visible range of the [ListViewModel] when items are inserted.
 */
internal class ListDataObserver(
    private val recyclerView: RecyclerView,

    private val scrollListener: ListScrollListener,
    private val viewModel: ListViewModel<*, *>
) : RecyclerView.AdapterDataObserver() {
    /**
     * Inserted items have no views yet, so the visible range is recomputed after the next layout
     * places them.
     */
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        recyclerView.doOnNextListLayout {
            it.computeVisibleRange(viewModel)
        }
    }
}
