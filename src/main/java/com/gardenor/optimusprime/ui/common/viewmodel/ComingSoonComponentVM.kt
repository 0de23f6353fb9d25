/*
 * Exposes the repository's coming-soon movies, ordered by sortOrder, as a StateFlow narrowed by
 * the live search text. After every recombination it reports through a callback whether any movie
 * is left.
 */
package com.gardenor.optimusprime.ui.common.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.gardenor.optimusprime.model.SectionEntity
import com.gardenor.optimusprime.ui.common.BaseViewModel
import com.gardenor.optimusprime.utils.core.InjectorUtils
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

/**
 * Movies with a null sortOrder sort last. A non-empty query keeps only titles containing it,
 * ignoring case, and a null title never matches. An empty query keeps everything, so the callback
 * gets false only when the list itself is empty.
 */
class ComingSoonComponentVM(
    application: Application,
    searchFlow: StateFlow<String>,
    onSearchResult: (SectionEntity, Boolean) -> Unit,
) : BaseViewModel(application) {

    private val repository = InjectorUtils.provideRepository(application)


    /* --------------------------------- Movies --------------------------------- */
    val comingSoonMovies = combine(
        searchFlow,
        repository.flowComingSoonMovies.map { list ->
            list.sortedBy { it.sortOrder ?: Int.MAX_VALUE }
        },
    ) { query, movies ->
        if (query.isNotEmpty()) movies.filter { movie -> movie.title?.contains(query, true) ?: false }
        else movies
    }.onEach { filtered ->
        onSearchResult(SectionEntity.comingSoonComponent, filtered.isNotEmpty())
    }.stateIn(viewModelScope, SharingStarted.Lazily, listOf())
}
