/*
 * Shows a list of showtime filters and keeps the shared activeFilters selection in step with taps
 * on them. Each time the attributes LiveData emits, the list is rebuilt and submitted. Each bound
 * row gets a FilterItemVM, whose click event is observed here and routed to addOrRemoveFilter,
 * which writes a new list back to activeFilters. The selection always holds either the show-all
 * entry or real attributes, never both.
 */
package com.gardenor.optimusprime.ui.theater

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ListAdapter
import com.gardenor.optimusprime.databinding.ItemShowtimeFilterBinding
import com.gardenor.optimusprime.model.Attribute
import com.gardenor.optimusprime.ui.common.list.BindingViewHolder
import java.util.Locale
import kotlin.comparisons.compareBy

class FilterAdapter(
    val context: Context,
    val lifecycleOwner: LifecycleOwner,
    attributes: LiveData<List<Attribute>>,
    private val activeFilters: MutableLiveData<List<Attribute>>
) : ListAdapter<Attribute, BindingViewHolder>(AttributeComparator()) {

    /**
     * Always submitted at index 0 and used by addOrRemoveFilter as the exclusive "no filter"
     * state; matching it relies on Attribute equality.
     */
    val attributeShowAll = Attribute(context)

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Holds the VM last bound to each holder so a rebind can detach the old click observer;
     * entries are overwritten, never removed.
     */
    private val boundVms = mutableMapOf<BindingViewHolder, FilterItemVM>()

    init {
        // Duplicates are detected by lower-cased name and the first occurrence is kept; all null
        // names collapse into one entry. A null list throws.
        attributes.observe(lifecycleOwner) { list ->
            val sorted = mutableListOf<Attribute>()
            // premium attributes go first, the "show all" entry on top of everything
            list!!.distinctBy { item -> item.name?.toLowerCase(Locale.ROOT) }
                .sortedWith(compareBy(Attribute::priority, Attribute::name))
                .forEach {
                    // Inserting premium items at index 0 reverses their sorted order: premium P1,
                    // P2 and regular A, B become P2, P1, A, B, and after show-all is added,
                    // ShowAll, P2, P1, A, B.
                    if (it.isPremium) {
                        sorted.add(0, it)
                    } else {
                        sorted.add(it)
                    }
                }
            sorted.add(0, attributeShowAll)
            submitList(sorted)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = ItemShowtimeFilterBinding.inflate(inflater, parent, false)
        binding.lifecycleOwner = lifecycleOwner
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val attribute = getItem(position)!!
        val vm = FilterItemVM(attribute, position, activeFilters, context)
        // Without this, taps on the holder's former item would keep calling addOrRemoveFilter
        // after the holder is recycled.
        boundVms[holder]?.onFilterClick?.removeObservers(lifecycleOwner)
        boundVms[holder] = vm
        vm.onFilterClick.observe(lifecycleOwner) { addOrRemoveFilter(it) }
        holder.bind(vm)
    }

    /**
     * Works on a copy, so activeFilters must already hold a list. Examples: [ShowAll] plus a tap
     * on X gives [X]; [X] plus a tap on X gives [ShowAll]; [X, Y] plus a tap on ShowAll gives
     * [ShowAll]; tapping an active ShowAll keeps [ShowAll] but still reassigns the value.
     */
    private fun addOrRemoveFilter(attribute: Attribute) {
        val filters = mutableListOf<Attribute>()
        filters.addAll(activeFilters.value!!)
        if (filters.contains(attribute)) {
            if (attribute != attributeShowAll) {
                filters.remove(attribute)
                // show all if there is no filter
                if (filters.isEmpty()) {
                    filters.add(attributeShowAll)
                }
            }
        } else if (attribute == attributeShowAll) {
            filters.clear()
            filters.add(attributeShowAll)
        } else {
            filters.add(attribute)
            if (filters.contains(attributeShowAll)) {
                filters.remove(attributeShowAll)
            }
        }
        activeFilters.value = filters
    }

}
