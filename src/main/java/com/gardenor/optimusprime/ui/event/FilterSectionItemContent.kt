/*
 * Renders one filter button for a lazy-list position. It looks up the attribute at index and reads
 * the active filters from the fragment's showtime filters view model. It passes a click callback
 * that adds or removes that attribute through addOrRemoveFilter.
 */
package com.gardenor.optimusprime.ui.event

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.gardenor.optimusprime.model.Attribute
import com.gardenor.optimusprime.ui.common.views.FilterButton

class FilterSectionItemContent(private val items: List<Attribute>, private val fragment: EventFragment) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        val filter = items[index]
        val activeFilters = fragment.showtimeFiltersVM.activeFilters
        // requireActivity throws if the fragment is not attached to an activity when this item
        // composes.
        val activity = fragment.requireActivity()
        // Same click callback as long as the fragment and the filter stay the same
        val onClick: () -> Unit = remember(fragment, filter) {
            { fragment.showtimeFiltersVM.addOrRemoveFilter(filter) }
        }
        FilterButton(filter, activeFilters, onClick, activity)
    }
}
