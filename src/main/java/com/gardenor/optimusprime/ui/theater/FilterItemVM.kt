/*
 * Holds the display state of one filter row, whether that row is selected, and its click event.
 * FilterAdapter observes onFilterClick and updates the shared selection from it.
 */
package com.gardenor.optimusprime.ui.theater

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.model.Attribute
import com.gardenor.optimusprime.ui.common.list.ItemViewModel
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent

class FilterItemVM(
    private val showtimeAttribute: Attribute,
    index: Int,
    activeFilters: MutableLiveData<List<Attribute>>,
    context: Context
) :
    ItemViewModel<Attribute>(showtimeAttribute, index) {


    /**
     * The text appears only for the show-all entry, matched by its name against the string
     * resource, or for an entry with no logo. Every other row shows an empty label.
     */
    val filterName =
        if (showtimeAttribute.name == context.getString(R.string.show_all) || showtimeAttribute.logo.isNullOrEmpty()) {
            showtimeAttribute.name
        } else ""

    val onFilterClick = SingleLiveEvent<Attribute>()

    /**
     * Recomputed from the shared activeFilters on each change, so a row's selection follows taps
     * made on any row.
     */
    var isSelected: LiveData<Boolean> =
        Transformations.map(activeFilters) { list -> list.contains(showtimeAttribute) }
    var isPremium: Boolean = showtimeAttribute.isPremium
    var urlLogo: String? = showtimeAttribute.logo
    var srcDrawablePremium: Drawable? =
        if (showtimeAttribute.isPremium) ContextCompat.getDrawable(context, R.drawable.ic_premium) else null

    /**
     * Premium rows show the premium drawable in place of the logo, so the logo is hidden even when
     * a URL exists.
     */
    var logoVisible = (!urlLogo.isNullOrEmpty() && !isPremium)

    /**
     * The listener registered for this event by FilterAdapter reacts to it.
     */
    fun onFilterClick() {
        onFilterClick.value = showtimeAttribute
    }

}
