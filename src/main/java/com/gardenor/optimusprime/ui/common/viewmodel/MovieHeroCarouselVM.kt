package com.gardenor.optimusprime.ui.common.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.gardenor.optimusprime.api.OptimusRepository
import com.gardenor.optimusprime.model.Movie
import com.gardenor.optimusprime.ui.common.BaseViewModel
import com.gardenor.optimusprime.utils.core.InjectorUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * ViewModel for MovieHeroCarousel to manage carousel state and logic.
 * This simple and passive component only reads now playing movies from the repository.
 *
 * @property movieListSize The number of movies to display in the carousel
 * @property autoScrollInterval The auto-scroll interval in milliseconds
 * @property autoScrollEnabled Whether auto-scrolling is enabled
 */
class MovieHeroCarouselVM(
    application: Application,
    private val movieListSize: Int,
    private val autoScrollInterval: Long,
    private val autoScrollEnabled: Boolean
) : BaseViewModel(application) {
    private val repository: OptimusRepository = InjectorUtils.provideRepository(application)

    val currentMovieIndex = MutableStateFlow(0)
    /**
     * No replay or buffer, so a pager command emitted while nothing collects is dropped rather
     * than queued.
     */
    val pagerControl = MutableSharedFlow<PagerControl>()

    private var autoScrollJob: Job? = null

    /**
     * State of now playing movies based on the repository flow.
     * Starts as an empty list.
     * Otherwise, it emits the list of the first "movieListSize" movies.
     */
    val nowPlayingMovies = repository.flowNowPlayingMovies.map {
        // take returns the whole list when it is shorter, and throws if movieListSize is negative.
        it.take(movieListSize)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * State of the current movie based on the current movie index and now playing movies.
     * Note that when the current movie index is greater than the size of the list,
     * it will loop back to the start of the list.
     * If the list is empty, it emits null.
     */
    val currentMovie = combine(
        currentMovieIndex, nowPlayingMovies
    ) { index, movies ->
        movies.takeIf { it.isNotEmpty() }?.let { it[index.mod(it.size)] }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Starts automatic scrolling of the carousel.
     * Only starts if autoScrollEnabled is true.
     * Cancels any existing auto-scroll job before starting a new one.
     */
    fun startAutoScroll() {
        if (!autoScrollEnabled) return
        // Cancelling first keeps a single loop running, so repeated calls never advance the
        // carousel twice per interval.
        autoScrollJob?.cancel()
        autoScrollJob = viewModelScope.launch {
            // Cancellation also ends the loop inside delay, so no extra page is advanced after
            // cancel.
            while (isActive) {
                delay(autoScrollInterval)
                nextPage()
            }
        }
    }

    /**
     * Handles page change events from the carousel.
     * Cancels auto-scroll and updates the current movie index.
     *
     * @param index The new page index
     */
    fun onPageChanged(index: Int) {
        autoScrollJob?.cancel()
        // The raw pager index is stored unchecked; currentMovie maps it into range with mod.
        currentMovieIndex.value = index
    }

    private suspend fun nextPage() {
        val movies = nowPlayingMovies.value
        // An empty list leaves the index alone and sends no pager command.
        if (movies.isEmpty()) return
        // Wraps to the start, e.g. index 4 of 5 movies becomes 0.
        currentMovieIndex.value = (currentMovieIndex.value + 1) % movies.size
        pagerControl.emit(PagerControl.next)
    }

    /**
     * Manually advances to the next movie.
     * Cancels auto-scroll when the user interacts.
     */
    fun clickNext() {
        autoScrollJob?.cancel()
        viewModelScope.launch {
            nextPage()
        }
    }

    /**
     * Manually goes to the previous movie.
     * Cancels auto-scroll when the user interacts.
     * Wraps around to the last movie if at the beginning.
     */
    fun clickPrevious() {
        autoScrollJob?.cancel()
        viewModelScope.launch {
            val movies = nowPlayingMovies.value
            if (movies.isEmpty()) return@launch
            // Adding size before the modulo keeps the result non-negative: with 5 movies, index 0
            // becomes (0 - 1 + 5) % 5 = 4.
            currentMovieIndex.value = (currentMovieIndex.value - 1 + movies.size) % movies.size
            pagerControl.emit(PagerControl.previous)
        }
    }

    override fun onCleared() {
        autoScrollJob?.cancel()
        super.onCleared()
    }
}
