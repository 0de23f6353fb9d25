/*
 * Logs the message at error level under the OptimusRepository tag, then shows the same text as a
 * toast for the given duration.
 */
package com.gardenor.optimusprime.api

import android.content.Context
import android.util.Log
import android.widget.Toast

class DisplayErrorMessage(
    private val message: String,
    private val context: Context,
    private val duration: Int
) {
    suspend operator fun invoke() {
        Log.e("OptimusRepository", "ErrorMessage: $message")
        Toast.makeText(context, message, duration).show()
    }
}
