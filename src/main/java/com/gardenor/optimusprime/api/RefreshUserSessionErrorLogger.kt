/*
 * Writes a caught exception's full stack trace to the Android error log.
 */
package com.gardenor.optimusprime.api

import android.util.Log

internal class RefreshUserSessionErrorLogger(private val e: Exception) {

    suspend fun execute() {
        Log.e("OptimusRepository", "refreshSessionError: ${e.stackTraceToString()}")
    }

}
