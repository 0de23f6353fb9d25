/*
 * Reports a failed single-event fetch to the listener and returns a fixed label naming that call.
 */
package com.gardenor.optimusprime.api

import com.gardenor.optimusprime.utils.core.IdListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun fetchSingleEventError(listener: IdListener): String {
    // The callback runs on the main dispatcher, whatever context the caller is in.
    withContext(Dispatchers.Main) {
        listener.onFailed()
    }
    return "fetchSingleEvent error"
}
