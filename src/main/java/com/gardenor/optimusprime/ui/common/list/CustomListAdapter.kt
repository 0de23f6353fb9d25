/*
 * Adapts a list view model's containers to data-bound cells. The container's type picks the
 * layout, and each bind gets a fresh item view model and an optional presenter. The diff defers to
 * the list view model. Three types are handled apart: a padding footer built as an empty Space
 * sized along the list's orientation, a progress cell, and an error cell bound to the list view
 * model itself. Layouts without data binding still inflate, into holders that skip bind.
 */
package com.gardenor.optimusprime.ui.common.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.Space
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gardenor.optimusprime.R

/** Default implementation of the ListAdapter. */
abstract class CustomListAdapter<T, LVM : ListViewModel<*, T>>(
    context: Context,
    private val lifecycleOwner: LifecycleOwner,
    protected val viewModel: LVM,
    private val uiConfig: ListUIConfig
) :
    ListAdapter<Container<*>, BindingViewHolder>(
        ItemComparator(viewModel)
    ) {

    /**
     * Stays 0 here, so the footer takes no room along the scroll axis unless a subclass overrides
     * getPaddingFooterSize.
     */
    private var paddingFooterSize: Int = 0
    protected open fun getPaddingFooterSize() = paddingFooterSize

    protected open fun getProgressLayoutId() = R.layout.item_progress
    protected open fun getErrorLayoutId() = R.layout.item_list_error

    protected val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // The footer needs no layout resource or binding, so it returns before any inflation.
        if (viewType == R.id.padding_footer_view_type) {
            return BindingViewHolder(
                Space(parent.context).apply {
                    layoutParams =
                        if (uiConfig.orientation == RecyclerView.VERTICAL) {
                            ViewGroup.LayoutParams(MATCH_PARENT, getPaddingFooterSize())
                        } else {
                            ViewGroup.LayoutParams(getPaddingFooterSize(), MATCH_PARENT)
                        }
                }
            )
        }

        val cellLayoutId = when (viewType) {
            R.id.progress_view_type -> getProgressLayoutId()
            R.id.error_view_type -> getErrorLayoutId()
            else -> getCellLayoutId(viewType)
        }
        // A null result means the layout has no data binding; the fallback inflates it again as a
        // plain view, and its holder then ignores bind.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, cellLayoutId, parent, false)
        return if(binding == null) {
            BindingViewHolder(layoutInflater.inflate(cellLayoutId, parent, false))
        }else {
            BindingViewHolder(binding, lifecycleOwner)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <E> getContainer(position: Int) = super.getItem(position) as Container<E>

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // A recycled holder may still carry the presenter from its previous item, so that
        // presenter's lifecycle is ended before anything else.
        holder.cellPresenter?.onDestroy()
        // Only types listed by the view model get an item view model; error cells bind the list
        // view model, and any other type is not bound here.
        if (holder.itemViewType in viewModel.viewTypes) {
            val container = getContainer<T>(position)
            // Null content gives a null item view model, which is still passed to createPresenter
            // and bind.
            val itemViewModel = container.content?.let { createItemViewModel(it, position) }

            // Only ItemViewModel instances are started; other view models are bound as they are.
            if (itemViewModel != null && itemViewModel is ItemViewModel<*>) {
                itemViewModel.start()
            }

            // The presenter is set before bind, because bind calls its apply after the variables
            // are injected.
            holder.cellPresenter = createPresenter(lifecycleOwner, holder, itemViewModel)
            holder.bind(itemViewModel, uiConfig)
        } else if (holder.itemViewType == R.id.error_view_type) {
            holder.bind(viewModel, uiConfig)
        }
    }

    override fun onViewRecycled(holder: BindingViewHolder) {
        holder.onRecycled()
    }

    /**
     * Method used to determine the layout resource id according to the item view type.
     *
     * @param viewType value stored in each [Container] item of the list.
     */
    @LayoutRes
    abstract fun getCellLayoutId(viewType: Int): Int

    /**
     * The type comes from the container, which defaults to R.id.default_view_type, and it drives
     * the layout choice in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = getItem(position).type

    /**
     * Creates the view model bound to the cell of the given item.
     */
    abstract fun createItemViewModel(item: T, index: Int): Any?

    /**
     * Use to create an optional presenter for the current item view model.
     */
    open fun createPresenter(
        lifecycleOwner : LifecycleOwner,
        holder: BindingViewHolder,
        itemViewModel: Any?
    ): CellPresenter? = null
}

/**
 * Diff of the list's containers, by the rules of the list view model (same id, same content).
 */
class ItemComparator(private val viewModel: ListViewModel<*, *>) : DiffUtil.ItemCallback<Container<*>>() {
    /**
     * Both checks defer to the list view model, so identity and content rules live in one place.
     */
    override fun areItemsTheSame(oldItem: Container<*>, newItem: Container<*>) = viewModel.areItemsTheSame(oldItem, newItem)

    override fun areContentsTheSame(oldItem: Container<*>, newItem: Container<*>) = viewModel.areContentsTheSame(oldItem, newItem)
}
