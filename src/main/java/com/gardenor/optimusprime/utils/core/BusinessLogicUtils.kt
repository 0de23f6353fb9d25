package com.gardenor.optimusprime.utils.core

import androidx.lifecycle.ViewModel
import com.gardenor.optimusprime.model.Movie
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

// An empty search keeps every movie, otherwise the title must contain it (case-insensitive)
fun ViewModel.filterMovies(
    movieFlow: Flow<List<Movie>>,
    searchFlow: Flow<String>,
): StateFlow<List<Movie>> = getFilteredFlow(movieFlow, searchFlow, { movie: Movie, search: String ->
    search.isEmpty() || movie.title.orEmpty().contains(search, ignoreCase = true)
})
