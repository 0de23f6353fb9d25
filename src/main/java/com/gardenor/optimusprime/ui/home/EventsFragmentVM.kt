/*
 * Holds the state for an events screen. It exposes the repository's events and event types as
 * LiveData, and derives a filtered, sorted list and per-type counts from the search text and the
 * selected type ids. The select-all and toggle actions change that selection. Fetches are started
 * from an activity that must be a MainActivity, whose dataObserver flag decides whether a fetch
 * runs and is cleared once one is launched. The actions below keep isSelectAllEnabled true
 * whenever they leave the selection empty.
 */
package com.gardenor.optimusprime.ui.home

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.gardenor.optimusprime.api.OptimusRepository
import com.gardenor.optimusprime.model.Event
import com.gardenor.optimusprime.model.EventType
import com.gardenor.optimusprime.model.EventWithType
import com.gardenor.optimusprime.utils.core.InjectorUtils
import com.gardenor.optimusprime.utils.core.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EventsFragmentVM(val context: Context) : ViewModel() {

    val repository: OptimusRepository = InjectorUtils.provideRepository(context)

    /* handling data */
    var searchFieldText: MutableLiveData<String> = MutableLiveData("")
    val allEvents: LiveData<List<Event>> = repository.liveDataEvents
    val eventFilters: LiveData<List<EventType>> = repository.liveDataEventsFilters

    // For filter bottom sheet
    val selectedFilterIds: MutableLiveData<List<String>> = MutableLiveData(mutableListOf())
    /**
     * Starts true because the selection starts empty; toggleFilter sets it false when the first id
     * is added and true again when the last one is removed.
     */
    val isSelectAllEnabled: MutableLiveData<Boolean> = MutableLiveData(true)

    // For event recycler view
    val scrollUpRequired: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * An empty selection applies no type filter, only the search text. The nested switchMaps
     * rebuild the list when the events, the search text, the selection or the filter types change,
     * and distinctUntilChanged skips rebuilding when an equal event list is re-emitted.
     */
    val displayedEvents: LiveData<List<EventWithType>> =
        allEvents.distinctUntilChanged().switchMap { events ->
            searchFieldText.switchMap { searchText ->
                selectedFilterIds.map { selectedIds ->
                    if (selectedIds.isEmpty()) events.filter { compareWithSearchText(searchText, it.name) }
                    else events.filter {
                        // For example, with selected ids "a" and "b", only events whose typeId is
                        // "a" or "b" and whose name matches the search text are kept.
                        selectedIds.contains(it.typeId) && compareWithSearchText(searchText, it.name)
                    }
                }.switchMap { filteredEvents ->
                    eventFilters.map { _ ->
                        filteredEvents.sortedBy { event -> event.apiOrder }
                            .map { EventWithType(it, getFilterName(it.typeId)) }
                    }
                }
            }
        }


    /**
     * Each event type is paired with the full event list and recomputed whenever either source
     * emits.
     */
    val eventFiltersWithCount: LiveData<List<EventFilterWithCount>> =
        allEvents.switchMap { events ->
            eventFilters.map { eventTypes ->
                eventTypes.map { EventFilterWithCount(it, events) }
            }
        }

    // Selected filters, reflected in the header
    val selectedFiltersForHeader: LiveData<List<EventFilterWithCount>> =
        eventFiltersWithCount.switchMap { list ->
            selectedFilterIds.map { selectIds ->
                list.filter { selectIds.contains(it.eventType.id) }
            }
        }


    val eventsCount: LiveData<Int> = allEvents.map { it.size }

    val loading = MutableLiveData(false)
    val displayFilterSheet: MutableLiveData<Boolean> = MutableLiveData(false)

    /* functions */
    fun fetchEventsIfRequired(activity: Activity) {
        // The cast throws if the activity is not a MainActivity.
        if ((activity as MainActivity).dataObserver.eventsFetchRequired) {
            fetchAndUpdateDataObserver(activity)
            scrollUpRequired.value = true
        }
    }

    fun fetchAndUpdateDataObserver(activity: Activity) {
        // The fetch runs on the IO dispatcher. The flag below is cleared right away, before the
        // fetch finishes, so a repeated fetchEventsIfRequired call does not start a second fetch.
        viewModelScope.launch(Dispatchers.IO) {
            repository.fetchEvents(activity)
        }
        (activity as MainActivity).dataObserver.eventsFetchRequired = false
    }

    fun clickOnSelectAll() {
        if (isSelectAllEnabled.value == false) {
            selectedFilterIds.value = emptyList()
            isSelectAllEnabled.value = true
            // Setting a MutableLiveData value notifies observers even when it is equal, so the
            // check avoids a repeated scroll request.
            if (scrollUpRequired.value != true) scrollUpRequired.value = true
        }
    }

    fun toggleFilter(id: String) {
        if (selectedFilterIds.value?.contains(id) == true) {
            // Removing the only selected id empties the selection, so select-all is switched back
            // on.
            if (selectedFilterIds.value?.size == 1 && isSelectAllEnabled.value != true) {
                isSelectAllEnabled.value = true
                if (scrollUpRequired.value != true) scrollUpRequired.value = true
            }
            selectedFilterIds.value = selectedFilterIds.value?.minus(id)
        } else {
            // Adding the first id to an empty selection turns select-all off before the selection
            // is emitted.
            if (selectedFilterIds.value?.isEmpty() == true) isSelectAllEnabled.value = false
            selectedFilterIds.value = selectedFilterIds.value.orEmpty() + id
        }
    }

    fun getFilterName(id: String): String {
        // Returns an empty string when the types are not loaded yet or no type has this id.
        return eventFilters.value?.firstOrNull { it.id == id }?.name.orEmpty()
    }

    fun compareWithSearchText(search: String, name: String): Boolean {
        // An empty search matches every name. Otherwise, both strings pass through the same Utils
        // function before the substring test.
        return search.isEmpty() || (Utils.run { name.lowercaseWithNoAccent().contains(search.lowercaseWithNoAccent()) })
    }
}
