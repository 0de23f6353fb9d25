/*
 * Shows the localized generic error through the repository, then returns a short label for the
 * failure.
 */
package com.gardenor.optimusprime.api

import android.content.Context

import com.gardenor.optimusprime.R

internal class CheckCompatibilityError(
    private val repository: OptimusRepository,
    private val context: Context,
) {
    suspend operator fun invoke(): String {
        val message = context.getString(R.string.generic_error)
        repository.displayErrorMessage(context, message)
        // The returned label is fixed text and does not include the localized message that was
        // shown.
        return "checkCompatibility error"
    }
}
