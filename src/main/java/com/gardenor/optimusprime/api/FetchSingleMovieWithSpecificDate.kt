/*
 * Fetches one movie's showtimes for a single date and stores them, raising the repository's
 * loading-showtimes flag around the request. executeApiRequest gets five lambdas: the call, a
 * success test, a mapper, a storage step and an error label.
 */
package com.gardenor.optimusprime.api

import android.content.Context
import android.util.Log

import com.gardenor.optimusprime.api.feed.MovieDetailsFeed

import kotlinx.coroutines.CoroutineScope

internal class FetchSingleMovieWithSpecificDate(private val date: String, private val repository: OptimusRepository, private val movieId: String, private val context: Context){
    suspend operator fun invoke(scope: CoroutineScope) {
        Log.d("OptimusRepository", "=== fetchSingleMovieWithSpecificDate ${date} ===")
        // postValue lets the flag be set off the main thread; the matching false is posted only
        // after executeApiRequest returns.
        repository.loadingShowtimes.postValue(true)
        repository.executeApiRequest(
            {
                // The same date is used as both start and end of the range
                repository.apiService.getSingleMovieAsync(
                    movieId,
                    repository.GROUP_BY_ATTRIBUTE,
                    date,
                    date,
                    repository.buildNetworkTheatersParams(context)
                ).await()
            },
            { it != null && it.isSuccess() },
            {
                        // The cast expects the single payload to be a MovieDetailsFeed; any other
                        // type throws ClassCastException.
                        it.singleData() as MovieDetailsFeed
            },
            {
                // fetchTheaters is called before the showtimes are inserted for this movie and
                // date.
                repository.fetchTheaters(context)
                repository.database.theaterWithMoviesDao().insertShowtimesOnSpecificDate(context, movieId, it, repository.database)
            },
            {
                "fetchSingleMovieWithSpecificDate error"
            }
        )
        repository.loadingShowtimes.postValue(false)
    }
}
