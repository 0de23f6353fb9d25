/*
 * Builds a bundle holding an id under the showtime id key.
 */
package com.gardenor.optimusprime.ui.movie

import androidx.core.os.bundleOf

private fun makeBundle(id: String) = bundleOf(
    "param_showtime_id" to id
)
