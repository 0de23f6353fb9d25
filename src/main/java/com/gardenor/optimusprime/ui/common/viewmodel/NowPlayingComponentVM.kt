/*
 * Exposes the now-playing movies as a StateFlow, ordered by sortOrder and narrowed to titles
 * containing the search text, ignoring case. Any change to the query or the repository list
 * recomputes the result, and each recomputation calls onSearchResult with this section and whether
 * anything matched.
 */
package com.gardenor.optimusprime.ui.common.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.gardenor.optimusprime.api.OptimusRepository
import com.gardenor.optimusprime.model.Movie
import com.gardenor.optimusprime.model.SectionEntity
import com.gardenor.optimusprime.ui.common.BaseViewModel
import com.gardenor.optimusprime.utils.core.InjectorUtils
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

class NowPlayingComponentVM(
    application: Application,
    searchFlow: StateFlow<String>,
    onSearchResult: (SectionEntity, Boolean) -> Unit
) : BaseViewModel(application) {
    private val repository: OptimusRepository = InjectorUtils.provideRepository(application)

    /**
     * Collection starts on the first subscriber, and the list stays empty until the repository
     * first emits. For example, the query "star" keeps "Star Wars" but drops a movie whose title
     * is null.
     */
    val nowPlayingMovies: StateFlow<List<Movie>> = searchFlow.combine(
        repository.flowNowPlayingMovies.map { movies ->
            // Movies without a sort order go last
            movies.sortedBy { it.sortOrder ?: Int.MAX_VALUE }
        }
    ) { query, movies ->
        if (query.isEmpty()) movies
        else movies.filter { it.title?.contains(query, ignoreCase = true) == true }
    }.onEach { filteredMovies ->
        onSearchResult(SectionEntity.nowPlayingComponent, filteredMovies.isNotEmpty())
    }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
}
