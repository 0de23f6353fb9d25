/*
 * Handles a failed single-theater showtime request: clears the showtimes loading flag, shows the
 * generic empty-view error through the repository, and returns a fixed error label.
 */
package com.gardenor.optimusprime.api

import android.content.Context

import com.gardenor.optimusprime.R

internal suspend fun fetchSingleTheaterWithSpecificDateError(repository: OptimusRepository,
                                                             context: Context): String {
    repository.loadingShowtimes.postValue(false)
    val errorMsg =
            context.getString(R.string.emptyView_error)
    repository.displayErrorMessage(context, errorMsg)
    return "fetchSingleTheaterWithSpecificDate error"
}
