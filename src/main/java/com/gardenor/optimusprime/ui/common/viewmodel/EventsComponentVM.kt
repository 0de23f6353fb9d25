/*
 * Builds the events component's list of at most ten events, pairing each event with the id of its
 * matching filter from the repository, and shares it as a lazily started StateFlow.
 */
package com.gardenor.optimusprime.ui.common.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.gardenor.optimusprime.model.EventWithType
import com.gardenor.optimusprime.ui.common.BaseViewModel
import com.gardenor.optimusprime.utils.core.InjectorUtils
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.stateIn

/**
 * The stable sorts run from least to most important key. The "Main" priority comes first because
 * false orders before true. Ties fall back to sortOrder, with nulls last, then to id. An event
 * without a matching filter gets an empty type id.
 */
class EventsComponentVM(
    application: Application,
) : BaseViewModel(application) {

    /**
     * Both repository flows must stay quiet for 800 ms before emitting, so a burst of updates
     * causes one recombination.
     */
    private val debounceRate = 800L
    private val repository = InjectorUtils.provideRepository(application)


    /* --------------------------------- EventWithType --------------------------------- */
    val events = combine(
        repository.flowEvents.debounce(debounceRate),
        repository.flowEventsFilters.debounce(debounceRate),
    ) { events, filters ->
//      Sort, limit and map events to display them easily
        events
            .sortedBy { it.id }
            .sortedBy { it.sortOrder ?: Int.MAX_VALUE }
            .sortedBy { it.priority != "Main" } // MainEvent is displayed first
            .take(10)
            .map { event -> EventWithType(event, filters.find { it.id == event.typeId }?.id ?: "") }
    }.stateIn(viewModelScope, SharingStarted.Lazily, listOf())
}
