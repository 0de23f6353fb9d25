/*
 * Wraps an optional movie with an item type so one list can hold a filter header row next to movie
 * rows. The companion compares two such lists by their movie rows alone, so callers can tell
 * whether the visible movies changed.
 */
package com.gardenor.optimusprime.ui.home

import com.gardenor.optimusprime.model.Movie

open class MovieListFilterItem(var movie: Movie?, var itemType: Int) {

    constructor(mMovie: Movie) : this(mMovie, TYPE_MOVIE)

    constructor() : this(null, TYPE_FILTER)

    companion object {

        const val TYPE_FILTER = 0
        const val TYPE_MOVIE = 1


        // Two lists count as equal when their movie rows match pairwise in order on id and poster.
        // A null list behaves like an empty one. Example: [A, B] against [B, A] gives false.
        fun compareLists(previousList: List<MovieListFilterItem>?, newList: List<MovieListFilterItem>?): Boolean {
            val previousListMovies = extractMovies(previousList)
            val newListMovies = extractMovies(newList)

            if (previousListMovies.isEmpty() && newListMovies.isEmpty()) {
                return true
            }

            if (previousListMovies.size != newListMovies.size) {
                return false
            }

            previousListMovies.forEachIndexed { index, movie ->
                if (movie.id != newListMovies[index].id || movie.posterPicture != newListMovies[index].posterPicture) {
                    return false
                }
            }
            return true
        }

        // Keeps only the movie items that actually carry a movie
        private fun extractMovies(list: List<MovieListFilterItem>?): List<Movie> {
            // Items that are not MovieListItem instances are dropped by the safe cast, so filter
            // rows never enter the comparison.
            return list?.filter { item -> (item as? MovieListItem)?.let { it.itemType == TYPE_MOVIE && it.movie != null } == true }
                    ?.map { item -> item.movie!! }
                    ?: emptyList()
        }
    }
}
