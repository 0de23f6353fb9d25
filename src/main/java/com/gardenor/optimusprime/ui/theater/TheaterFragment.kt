package com.gardenor.optimusprime.ui.theater

import android.os.Bundle

import androidx.core.os.bundleOf

/**
 * The key must match the one the receiving screen reads the showtime id from.
 */
private fun makeBundle(id: String): Bundle {
    return bundleOf(
        "param_showtime_id" to id
    )
}
