/*
 * Fetches now-playing movies with theater parameters from the context and awaits them.
 */
package com.gardenor.optimusprime.api

import android.content.Context

suspend fun OptimusRepository.requestNowPlayingMovies(context: Context) = apiService.getNowPlayingMoviesAsync(buildNetworkTheatersParams(context)).await()
