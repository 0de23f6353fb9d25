/*
 * Requests emergencies with theater parameters built from the context and suspends until the
 * response arrives.
 */
package com.gardenor.optimusprime.api

import android.content.Context

internal suspend fun OptimusRepository.fetchEmergenciesRequest(context: Context) =
    apiService.getEmergenciesAsync(buildNetworkTheatersParams(context)).await()
