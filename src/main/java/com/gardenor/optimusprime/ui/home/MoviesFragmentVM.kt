/*
 * Supplies the movie screen with two lists, now playing and coming soon, plus the selected tab.
 * Each list comes from a repository flow, is sorted by ascending sortOrder, and is passed with the
 * shared searchFlow to filterMovies, which returns the StateFlow the screen reads.
 */
package com.gardenor.optimusprime.ui.home

import android.app.Application

import com.gardenor.optimusprime.api.OptimusRepository
import com.gardenor.optimusprime.model.Movie
import com.gardenor.optimusprime.ui.common.BaseViewModel
import com.gardenor.optimusprime.utils.core.filterMovies
import com.gardenor.optimusprime.utils.core.InjectorUtils

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

class MoviesFragmentVM(application: Application) : BaseViewModel(application) {

    var TAB_NOW_PLAYING: Int = 0
        private set
    val TAB_COMING_SOON  : Int = 1

    val repository: OptimusRepository = InjectorUtils.provideRepository(application)

    /**
     * Both lists take this same flow, so one change to its value reaches the now playing and
     * coming soon results alike.
     */
    val searchFlow = MutableStateFlow("")

    val currentPageFlow = MutableStateFlow(TAB_NOW_PLAYING)

    // Movies without a sort order are placed last
    val nowPlayingMovies: StateFlow<List<Movie>> = filterMovies(
        repository.getFlowNowPlayingMovies().map { it.sortedBy { movie -> movie.sortOrder ?: Int.MAX_VALUE } },
        searchFlow
    )
    val comingSoonMovies: StateFlow<List<Movie>> = filterMovies(
        repository.getFlowComingSoonMovies().map { it.sortedBy { movie -> movie.sortOrder ?: Int.MAX_VALUE } },
        searchFlow
    )

    /**
     * Switches the selected tab to coming soon, value 1, by writing to currentPageFlow.
     */
    fun navigateToComingSoon(){
        currentPageFlow.value = TAB_COMING_SOON
    }
}
