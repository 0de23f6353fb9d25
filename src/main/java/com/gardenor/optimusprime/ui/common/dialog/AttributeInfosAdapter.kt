/*
 * Shows Attribute rows in a RecyclerView that follow a LiveData list. Each emission, observed for
 * the given lifecycle owner, goes to submitList, which diffs it against the current list with
 * AttributeComparator so only changed rows are rebound.
 */
package com.gardenor.optimusprime.ui.common.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ListAdapter
import com.gardenor.optimusprime.databinding.ItemAttributeInfosBinding
import com.gardenor.optimusprime.model.Attribute
import com.gardenor.optimusprime.ui.common.list.BindingViewHolder

class AttributeInfosAdapter(context: Context,
                            lifecycleOwner: LifecycleOwner,
                            attributes: LiveData<List<Attribute>>):
    ListAdapter<Attribute, BindingViewHolder>(AttributeComparator()) {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    init {
        attributes.observe(lifecycleOwner, Observer { submitList(it) })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = ItemAttributeInfosBinding.inflate(inflater, parent, false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val attribute = getItem(position)
        // The position is passed with the item, so the row's view model knows its index in the
        // current list.
        holder.bind(AttributeInfosVM(attribute, position))
    }
}
