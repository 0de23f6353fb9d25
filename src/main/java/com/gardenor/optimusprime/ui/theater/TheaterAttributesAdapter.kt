/*
 * Lists a theater's attributes from a LiveData source, rebuilding the list on each emission.
 * Unlike FilterAdapter, it keeps duplicates, adds no show-all entry and handles no clicks. Each
 * bind creates a fresh TheaterAttributeItemVM.
 */
package com.gardenor.optimusprime.ui.theater

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.ListAdapter
import com.gardenor.optimusprime.databinding.ItemTheaterAttributeBinding
import com.gardenor.optimusprime.model.Attribute
import com.gardenor.optimusprime.ui.common.list.BindingViewHolder
import kotlin.comparisons.compareBy

class TheaterAttributesAdapter(
    val context: Context,
    lifecycleOwner: LifecycleOwner,
    attributes: LiveData<List<Attribute>>
)
    : ListAdapter<Attribute, BindingViewHolder>(AttributeComparator()) {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    init {
        attributes.observe(lifecycleOwner) { list ->
            val sorted = mutableListOf<Attribute>()
            // Attributes are sorted by priority and then name, and each premium one is then moved
            // to the front, which reverses their order. Sorted premium P1, P2 with regular A give
            // P2, P1, A. A null list throws.
            list!!.sortedWith(compareBy(Attribute::priority, Attribute::name))
                .forEach {
                    if (it.isPremium) {
                        sorted.add(0, it)
                    } else {
                        sorted.add(it)
                    }
            }
            submitList(sorted)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = ItemTheaterAttributeBinding.inflate(inflater, parent, false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val attribute = getItem(position)!!
        // A new VM is built on every bind; it holds no observers, so nothing needs detaching when
        // the holder is recycled.
        holder.bind(TheaterAttributeItemVM(attribute, position, context))
    }
}
