/*
 * Shows the generic empty-view error, then returns a string naming the failed now-playing fetch.
 */
package com.gardenor.optimusprime.api

import android.content.Context
import com.gardenor.optimusprime.R

suspend fun OptimusRepository.showNowPlayingMoviesError(context: Context) : String {
    displayErrorMessage(context, context.getString(R.string.emptyView_error))
    return "fetchNowPlayingMovies error"
}
