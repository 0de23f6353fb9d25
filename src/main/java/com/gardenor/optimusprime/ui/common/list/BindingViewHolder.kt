/*
 * Holds one list cell's view and, when it is built from a data binding, pushes the cell's view
 * model and list config into that binding; a holder built from a plain view ignores bind. The cell
 * presenter is applied after the bindings run, and it is destroyed when the view is recycled,
 * which also detaches the binding's lifecycle owner.
 */
package com.gardenor.optimusprime.ui.common.list

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.gardenor.optimusprime.BR

/** Used by the adapter to display item in list. */
class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var dataBinding: ViewDataBinding? = null
    private var lifecycleOwner: LifecycleOwner? = null

    var cellPresenter: CellPresenter? = null

    constructor(dataBinding: ViewDataBinding, lifecycleOwner: LifecycleOwner? = null) : this(
        dataBinding.root
    ) {
        this.dataBinding = dataBinding
        this.lifecycleOwner = lifecycleOwner
    }

    fun bind(viewModel: Any?, config: ListUIConfig? = null) {
        dataBinding?.apply {
            setVariable(BR.viewModel, viewModel)
            setVariable(BR.config, config)
            lifecycleOwner = this@BindingViewHolder.lifecycleOwner
            // Runs the bindings now, so the views already show this item when the presenter's
            // apply reads them.
            executePendingBindings()
            cellPresenter?.apply()
        }
    }

    fun onRecycled() {
        cellPresenter?.onDestroy()
        cellPresenter = null
        dataBinding?.lifecycleOwner = null
    }
}
