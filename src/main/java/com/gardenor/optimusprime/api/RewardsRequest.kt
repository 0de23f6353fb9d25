/*
 * Fetches the available rewards for a session and awaits the reply.
 */
package com.gardenor.optimusprime.api

suspend fun OptimusRepository.requestRewards(sessionId: String) = apiService.getRewardsAvailable(BodyGetRewards(false, sessionId)).await()
