/*
 * Fetches one box-office movie by id with theater parameters from the context and awaits the
 * reply.
 */
package com.gardenor.optimusprime.api

import android.content.Context

suspend fun OptimusRepository.requestSingleBoxofficeMovie(boxofficeId: String, context: Context) =
        apiService.getSingleMovieBoxofficeAsync(boxofficeId, true,  buildNetworkTheatersParams(context)).await()
