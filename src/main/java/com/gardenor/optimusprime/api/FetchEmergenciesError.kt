/*
 * Returns a fixed label for a failed emergencies fetch and shows no message.
 */
package com.gardenor.optimusprime.api

internal suspend fun fetchEmergenciesError(): String {
    return "fetchEmergencies error"
}
