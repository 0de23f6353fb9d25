/*
 * Manages showtime attribute filters: the attributes that can be chosen, collected from showtimes
 * in the background, and the active selection. addOrRemoveFilter keeps the selection as either the
 * show-all attribute alone or a non-empty set of specific attributes. filterItems applies a
 * selection to a flat list in which movie or theater rows head the showtime rows beneath them. It
 * drops or annotates parents left without matching children.
 */
package com.gardenor.optimusprime.ui.common

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.db.EmptyFilterItem
import com.gardenor.optimusprime.db.EmptyItem
import com.gardenor.optimusprime.db.HeaderItem
import com.gardenor.optimusprime.db.MovieItem
import com.gardenor.optimusprime.db.ShowtimeListItem
import com.gardenor.optimusprime.db.TheaterItem
import com.gardenor.optimusprime.model.Attribute
import com.gardenor.optimusprime.model.Showtime
import com.gardenor.optimusprime.utils.core.InjectorUtils
import java.util.ArrayList
import java.util.HashSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShowtimeFiltersVM(val context: Context) : ViewModel() {

    val attributeShowAll = Attribute(context)
    val attributes = MutableLiveData<List<Attribute>>(emptyList())
    val activeFilters = MutableLiveData<List<Attribute>>(mutableListOf(attributeShowAll))

    fun addOrRemoveFilter(attribute: Attribute) {
        val activeFiltersList: MutableList<Attribute> = ArrayList()
        // Works on a copy, so the list held by the LiveData is never changed in place. The !!
        // relies on the value never being set to null.
        activeFiltersList.addAll(activeFilters.value!!)
        if (activeFiltersList.contains(attribute)) {
            // Tapping show-all while it is active does nothing. Tapping an active specific
            // attribute removes it, and show-all returns if nothing is left.
            if (attribute != attributeShowAll) {
                activeFiltersList.remove(attribute)
                if (activeFiltersList.isEmpty()) {
                    //never let the user have an empty list of filters
                    activeFiltersList.add(attributeShowAll)
                }
            }
        } else if (attribute == attributeShowAll) {
            // Selecting show-all discards every specific filter.
            activeFiltersList.clear()
            activeFiltersList.add(attributeShowAll)
        } else {
            // Choosing a specific attribute drops show-all. For example, [show-all] plus a tap on
            // 3D gives [3D], and tapping 3D again gives [show-all].
            activeFiltersList.add(attribute)
            if (activeFiltersList.contains(attributeShowAll)) {
                activeFiltersList.remove(attributeShowAll)
            }
        }
        activeFilters.value = activeFiltersList
    }

    /**
     * Adds the attributes found in the given showtimes to the list of available attributes.
     */
    fun addAttributesFromShowtimes(showtimes: List<Showtime>) {
        // The repository lookup runs on the IO dispatcher, so the result is delivered with
        // postValue rather than by setting value.
        viewModelScope.launch(Dispatchers.IO) {
            val attributesFromShowtimes = InjectorUtils.provideRepository(context).getAttributesFromShowtimes(showtimes)
            // A merge happens only when both lists are non-null. The showtime attributes come
            // first, so for duplicate names they win in cleanAttributesList.
            attributes.value?.let {
                attributesFromShowtimes?.plus(it)?.let { completeList ->
                    attributes.postValue(cleanAttributesList(completeList))
                }
            }
        }
    }

    /**
     * Removes duplicates (by case-insensitive name), sorts the attributes and puts the premium
     * ones and the show-all attribute first.
     */
    fun cleanAttributesList(attributes: List<Attribute>): List<Attribute> {
        val finalList = ArrayList<Attribute>()
        val set = HashSet<String?>()
        val listCleaned = ArrayList<Attribute>()
        for (attribute in attributes) {
            // HashSet.add returns false for a name already seen, so only the first attribute for
            // each lowercase name is kept. All attributes with null names share one key.
            if (set.add(attribute.name?.lowercase())) {
                listCleaned.add(attribute)
            }
        }
        // Sorted by descending priority, then name. Each premium entry is inserted at index 0, so
        // premium entries end up reversed ahead of the rest, and a non-premium entry with the
        // show-all id is dropped. For example, sorted [P1, A, P2, B] with P1 and P2 premium
        // becomes [show-all, P2, P1, A, B].
        listCleaned
            .sortedWith(
                compareByDescending<Attribute> { it.priority }
                    .thenBy { it.name }
            )
            .map {
                if (it.isPremium) {
                    finalList.add(0, it)
                } else if (it.id != attributeShowAll.id) {
                    finalList.add(it)
                }
            }
        finalList.add(0, attributeShowAll)
        return finalList
    }

    companion object {
        /**
         * Filter the given showtime items based on the given filters.
         */
        fun filterItems(showtimes: List<ShowtimeListItem>, filters: List<Attribute>?, context: Context): List<ShowtimeListItem> {
            val attributeShowAll = Attribute(context)

            val initList: MutableList<ShowtimeListItem> = ArrayList()
            val newList: MutableList<ShowtimeListItem> = ArrayList()

            // A null filter list returns an empty list, not the input.
            if (filters != null) {
                //if the showAllAttribute is selected, we return the initial list
                if (filters.contains(attributeShowAll)) {
                    return showtimes
                } else {
                    var parent: ShowtimeListItem? = null

                    for (item in showtimes) {
                        // A parent row is held back until a later non-parent row appears. It is
                        // then added once, even if that row fails the filters.
                        if (item is MovieItem || item is TheaterItem) {
                            parent = item
                        } else {
                            var hasAttribute = true
                            for (filter in filters) {
                                // Rows without a groupingName pass every filter.
                                if (item.groupingName == null) {
                                    continue
                                }
                                // Every filter name must appear as a substring of groupingName.
                                // For example, "VF 3D" passes [3D] but fails [3D, IMAX].
                                if (!item.groupingName!!.contains(filter.name!!)) {
                                    hasAttribute = false
                                    break
                                }
                            }

                            if (parent != null) {
                                initList.add(parent)
                                parent = null
                            }
                            if (hasAttribute) {
                                initList.add(item)
                            }
                        }
                    }

                    if (initList.isEmpty()) {
                        return newList
                    }
                    newList.add(initList[0])

                    // The list's toString gives "[3D, VF]"; the substring calls below strip the
                    // brackets to get "3D, VF".
                    val listOfFilterName = filters.map { it.name }.toString()

                    // Two adjacent parents mean the earlier one kept no matching rows. If the
                    // current parent is a movie, the earlier one is removed; if it is a theater, a
                    // no-results row is added under the earlier one.
                    for (i in 1 until initList.size) {
                        if (initList[i] is MovieItem || initList[i] is TheaterItem) {
                            if (initList[i - 1] is MovieItem || initList[i - 1] is TheaterItem) {
                                if (initList[i] is MovieItem) {
                                    newList.remove(initList[i - 1])
                                } else {
                                    val stringPrint = context.getString(R.string.no_showtimes_for_filters) + " " + listOfFilterName.substring(1, listOfFilterName.length - 1)
                                    newList.add(EmptyFilterItem(stringPrint))
                                }
                            }
                        }

                        newList.add(initList[i])
                    }

                    // A trailing parent without children is handled the same way: a theater gets
                    // the message, and a movie is removed.
                    if (initList[initList.size - 1] is TheaterItem) {
                        val stringPrint = context.getString(R.string.no_showtimes_for_filters) + " " + listOfFilterName.substring(1, listOfFilterName.length - 1)
                        newList.add(EmptyFilterItem(stringPrint))
                    }
                    if (initList[initList.size - 1] is MovieItem) {
                        newList.remove(initList[initList.size - 1])
                    }

                    // When only a header remains, an empty row is added under it.
                    if (newList.size == 1 && newList[0] is HeaderItem) {
                        newList.add(EmptyItem("", true))
                    }
                }
            }
            return newList
        }
    }

}
