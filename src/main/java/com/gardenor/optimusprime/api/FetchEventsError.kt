/*
 * Shows the generic empty-view error message for a failed events fetch and returns a fixed label.
 */
package com.gardenor.optimusprime.api

import android.content.Context

import com.gardenor.optimusprime.R

internal suspend fun OptimusRepository.fetchEventsError(context: Context): String {
    displayErrorMessage(context, context.getString(R.string.emptyView_error))
    return "fetchEvents error"
}
