/*
 * Shows the generic empty-view error through the repository, then returns a fixed label naming the
 * failed single-movie fetch.
 */
package com.gardenor.optimusprime.api

import android.content.Context

import com.gardenor.optimusprime.R

internal class ShowFetchSingleMovieError(private val repository: OptimusRepository, private val context: Context){
    suspend operator fun invoke(): String{
        repository.displayErrorMessage(context, context.getString(R.string.emptyView_error))
        return "fetchSingleMovie error"
    }
}
