/*
 * Builds the home screen's UI state by combining the search text with visibility reports from
 * search-reactive sections. Sections call onSearchResult to write into a Compose state map, and
 * snapshotFlow turns those writes into a flow. That flow is combined with searchFlow into uiState.
 * reload starts the repository fetches on the IO dispatcher inside viewModelScope.
 */
package com.gardenor.optimusprime.ui.home

import android.app.Application
import android.content.Context
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.viewModelScope
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.api.OptimusRepository
import com.gardenor.optimusprime.model.Profile
import com.gardenor.optimusprime.model.SectionEntity
import com.gardenor.optimusprime.ui.common.BaseViewModel
import com.gardenor.optimusprime.utils.core.InjectorUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class HomeFragmentVM(application: Application) : BaseViewModel(application) {
    val repository: OptimusRepository = InjectorUtils.provideRepository(application)
    val searchFlow = MutableStateFlow("")
    val profile = MutableStateFlow<Profile?>(null)

    /**
     * Sections shown on home come from build configuration, so a build may lack either
     * search-reactive section.
     */
    val sections = BuildConfig.FEATURE_HOME_COMPONENTS
    private val searchReactiveSections = setOf(SectionEntity.nowPlayingComponent, SectionEntity.comingSoonComponent)
    /**
     * A snapshot state map is needed because snapshotFlow only re-emits on writes to snapshot
     * state.
     */
    val searchReactiveSectionsStates = mutableStateMapOf<SectionEntity, Boolean>()

    data class HomeUiState(val searchText: String = "", val isSticky: Boolean = false, val noResults: Boolean = false)

    /**
     * Eager sharing keeps uiState current even before any collector attaches. The initial value is
     * HomeUiState() with empty search.
     */
    val uiState: StateFlow<HomeUiState> = combine(
        searchFlow,
        snapshotFlow { searchReactiveSectionsStates.toMap() }
    ) { search, resultsPerSection: Map<SectionEntity, Boolean> ->
        val searchActive = search.isNotEmpty()
        // Only configured sections count. If neither is configured, noResults stays false.
        val searchReactiveSectionComponents = sections.filter { searchReactiveSections.contains(it) }
        // No results while searching when none of the search-reactive sections reports visible results
        val noResults = searchActive && searchReactiveSectionComponents.isNotEmpty() && searchReactiveSectionComponents.none { resultsPerSection[it] == true }
        // isSticky simply mirrors whether search text is non-empty.
        HomeUiState(search, searchActive, noResults)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, HomeUiState())

    fun onSearchResult(section: SectionEntity, visible: Boolean) {
        searchReactiveSectionsStates[section] = visible
    }

    fun reload(context: Context) {
        // The three fetches run one after another in a single coroutine.
        viewModelScope.launch(Dispatchers.IO) {
            repository.fetchNowPlayingMovies(context)
            repository.fetchComingSoonMovies(context)
            repository.fetchEvents(context)
        }
    }
}
