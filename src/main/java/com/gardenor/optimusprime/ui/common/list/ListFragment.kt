/*
 * Hosts a list screen driven by a list view model. The view model's visible data is observed from
 * onCreate for the fragment's whole life and submitted to one adapter, which is created at the
 * first onCreateView and kept when the view is recreated. Each view inflates the config's layout,
 * binds the view model and config when the layout supports data binding, and looks up the list,
 * swipe refresh and bottom padding by id. onViewCreated hands these to the config for setup, and
 * onDestroyView detaches and clears them. Visibility changes are forwarded to the view model.
 */
package com.gardenor.optimusprime.ui.common.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.databinding.DataBindingUtil
import androidx.databinding.adapters.ListenerUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardenor.optimusprime.BR
import com.gardenor.optimusprime.R

abstract class ListFragment<T, LVM : ListViewModel<*, T>> : Fragment() {
    protected var dataBinding: ViewDataBinding? = null

    abstract inner class AbstractAdapter : CustomListAdapter<T, LVM>(
        requireContext(),
        this@ListFragment,
        viewModel,
        uiConfig
    )

    protected lateinit var adapter: CustomListAdapter<T, LVM>

    protected abstract val viewModel: LVM

    protected abstract fun createAdapter(): CustomListAdapter<T, LVM>

    protected val uiConfig: ListUIConfig by lazy {
        createUIConfig()
    }

    private var list: RecyclerView? = null
    private var swipeRefresh: SwipeRefreshLayout? = null
    private var bottomPadding: Space? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The owner is the fragment, not its view, so updates keep reaching the adapter across
        // view recreation. LiveData delivers only once the fragment is started, after onCreateView
        // has made the adapter. Any emission, even null, ends a running refresh.
        viewModel.visibleData.observe(this) { list ->
            if (list != null) {
                adapter.submitList(list)
            }
            if (swipeRefresh?.isRefreshing == true) {
                swipeRefresh?.isRefreshing = false
            }
        }
        // Called after the observer is registered, so data the view model posts during init is
        // delivered.
        viewModel.init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Kept across view recreations, so the submitted list survives.
        if (!(::adapter.isInitialized)) {
            adapter = createAdapter()
        }

        val view = inflater.inflate(uiConfig.layoutId, container, false)

        // If binding fails, dataBinding is null and the three lookups below give null too, so
        // onViewCreated sets nothing up unless findRecyclerView is overridden.
        dataBinding = try {
            DataBindingUtil.bind<ViewDataBinding>(view)?.apply {
                lifecycleOwner = this@ListFragment
                setVariable(BR.viewModel, viewModel)
                setVariable(BR.config, uiConfig)
            }
        } catch (e: IllegalArgumentException) {
            null
        }

        list = dataBinding?.root?.findViewById(R.id.list)
        swipeRefresh = dataBinding?.root?.findViewById(R.id.swipe_refresh)
        bottomPadding = dataBinding?.root?.findViewById(R.id.bottom_padding)

        return view
    }

    /**
     * Overridable for subclasses that keep the list somewhere other than R.id.list.
     */
    protected open fun findRecyclerView(): RecyclerView? {
        return list
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached from the old list here, with the
        // observers that setupRecycler registered on it for that list.
        findRecyclerView()?.let { recyclerView ->
            listOf(R.id.scroll_to_top_listener, R.id.check_more_observer).forEach { id ->
                ListenerUtil.trackListener<RecyclerView.AdapterDataObserver>(recyclerView, null, id)?.let { adapter.unregisterAdapterDataObserver(it) }
            }
            recyclerView.adapter = null
        }
        dataBinding?.unbind()
        dataBinding = null
        list = null
        swipeRefresh = null
        bottomPadding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        findRecyclerView()?.apply {
            // The config wires the fragment's single adapter to this view's list.
            uiConfig.setupRecycler(this, viewModel, this@ListFragment.adapter)
        }
        swipeRefresh?.apply {
            uiConfig.setupSwipeRefresh(this@ListFragment, this, viewModel)
        }

        bottomPadding?.apply { uiConfig.setupBottomPadding(this) }

        // Reports the current hint once the view exists; later changes arrive through
        // setUserVisibleHint, which only forwards them while attached to an activity.
        viewModel.onVisibilityChanged(userVisibleHint)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (activity != null) {
            viewModel.onVisibilityChanged(isVisibleToUser)
        }
    }

    protected open fun createUIConfig(): ListUIConfig {
        return ListUIConfig(requireContext())
    }

    open fun scrollToTop() {
        findRecyclerView()?.apply {
            stopScroll()
            // Smooth scrolling goes through the layout manager, which needs the RecyclerView
            // itself and a state, here null.
            layoutManager?.smoothScrollToPosition(this, null, 0)
        }
    }

    /**
     * The spinner is shown before reload; the visibleData observer hides it on the next emission.
     */
    protected fun triggerSwipeRefresh() {
        swipeRefresh?.isRefreshing = true
        viewModel.reload()
    }
}
