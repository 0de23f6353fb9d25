/*
 * Holds the display settings of a list screen and wires a RecyclerView, its SwipeRefreshLayout and
 * a bottom spacer to a ListViewModel. Subclasses override the open properties, and setupRecycler
 * builds the layout manager from them, attaches the decoration, scroll listener and adapter
 * observers, then sets the adapter last. Each listener is kept in a view tag through ListenerUtil,
 * so running the setup again on the same view detaches the earlier instance instead of stacking a
 * second one.
 */
package com.gardenor.optimusprime.ui.common.list

import android.content.Context
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.adapters.ListenerUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.utils.core.hasInternet
import com.gardenor.util.view.findFirstParentByClass
import com.gardenor.util.view.findView

open class ListUIConfig(
    private val context: Context,
    protected open val nbColumns: Int = 1
) {
    @Orientation
    open val orientation: Int = RecyclerView.VERTICAL
    protected open val isReverse: Boolean = false
    open val headerId: Int? = null
    protected open val itemDecoration: RecyclerView.ItemDecoration? = null
    protected open val initialPrefetchCount: Int = 2
    protected open val canRefresh: Boolean = true

    open val layoutId: Int
        get() = if (orientation == RecyclerView.VERTICAL) R.layout.default_list else R.layout.default_list_horizontal
    open val emptyImageId = R.drawable.ic_content_error
    /**
     * Evaluated once when the config is built, so connectivity is sampled at construction and not
     * when the error is shown; errorMessageId behaves the same way.
     */
    open val errorImageId = if (context.hasInternet()) R.drawable.ic_no_content else R.drawable.picto_error
    open val emptyMessageId = R.string.emptyView_no_data
    open val errorMessageId = if (context.hasInternet()) R.string.emptyView_error else R.string.emptyView_no_network
    open val reloadMessageId = R.string.emptyView_reload_button

    /**
     * A resource id of 0 means no resource, so a subclass turns the empty view off by overriding
     * either id to 0.
     */
    open val hasEmpty: Boolean
        get() = emptyImageId != 0 && emptyMessageId != 0
    open val hasError: Boolean
        get() = errorImageId != 0 && errorMessageId != 0

    open fun <T> setupRecycler(recyclerView: RecyclerView, viewModel: ListViewModel<*, T>, adapter: CustomListAdapter<T, *>) {
        recyclerView.layoutManager = createLayoutManager()
        // trackListener stores the new instance under the id and returns the previous one, which gets detached first
        itemDecoration.let { decoration ->
            ListenerUtil.trackListener(recyclerView, decoration, R.id.item_decoration)?.let { recyclerView.removeItemDecoration(it) }
            decoration?.let { recyclerView.addItemDecoration(it) }
        }
        val scrollListener = ListScrollListener(viewModel).also { listener ->
            ListenerUtil.trackListener(recyclerView, listener, R.id.scroll_listener)?.let { recyclerView.removeOnScrollListener(it) }
            recyclerView.addOnScrollListener(listener)
        }
        // Brings the list back to its start when items are inserted at the top
        val scrollToTopListener = object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (positionStart == 0) recyclerView.scrollToPosition(0)
            }
        }
        // The old observer is unregistered from the adapter still attached to the view, because
        // the new adapter is only assigned at the end of this method.
        ListenerUtil.trackListener(recyclerView, scrollToTopListener, R.id.scroll_to_top_listener)?.let { recyclerView.adapter?.unregisterAdapterDataObserver(it) }
        adapter.registerAdapterDataObserver(scrollToTopListener)
        // Registered after the scroll-to-top observer, and given the same scroll listener instance
        // that was just attached.
        ListDataObserver(recyclerView, scrollListener, viewModel).also { observer ->
            ListenerUtil.trackListener(recyclerView, observer, R.id.check_more_observer)?.let { recyclerView.adapter?.unregisterAdapterDataObserver(it) }
            adapter.registerAdapterDataObserver(observer)
        }
        recyclerView.adapter = adapter
    }

    fun setupSwipeRefresh(lifecycleOwner: LifecycleOwner, swipeRefreshLayout: SwipeRefreshLayout, viewModel: ListViewModel<*, *>) {
        swipeRefreshLayout.isEnabled = canRefresh
        swipeRefreshLayout.setColorSchemeColors(DSTheme.colors.highlight, DSTheme.colors.primary)
        swipeRefreshLayout.setOnRefreshListener { viewModel.reload() }
        // Only ever switches the spinner off: a false or null value clears it, and a true value
        // leaves it as it is.
        viewModel.reloading.observe(lifecycleOwner) { loading -> if (loading != true && swipeRefreshLayout.isRefreshing) swipeRefreshLayout.isRefreshing = false }
    }

    open fun setupBottomPadding(paddingSpace: View) {
        // With no CoordinatorLayout ancestor or no MovingPartsCollector inside it the height is 0;
        // a size of 56.7 px becomes a minimum height of 56 through truncation.
        val movingPartsSize = paddingSpace.findFirstParentByClass(CoordinatorLayout::class.java)
            ?.findView(MovingPartsCollector::class.java)?.movingPartsSize ?: 0f
        paddingSpace.minimumHeight = movingPartsSize.toInt()
    }

    /**
     * One column always yields a linear manager, even with a header. With nbColumns = 3 and a
     * headerId, position 0 spans all 3 columns and every other position takes 1, so the header
     * fills its own row.
     */
    open fun createLayoutManager(): RecyclerView.LayoutManager = when {
        nbColumns == 1 -> LinearLayoutManager(context, orientation, isReverse).also { it.initialPrefetchItemCount = initialPrefetchCount }
        headerId == null -> GridLayoutManager(context, nbColumns, orientation, isReverse)
        else -> GridLayoutManager(context, nbColumns, orientation, isReverse).also {
            it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) = if (position == 0) nbColumns else 1
            }
        }
    }

    @Retention(AnnotationRetention.RUNTIME)
    annotation class Orientation
}
