/*
 * Decides from a compatibility feed whether the installed app version is supported and reports the
 * verdict through the listener's isCompatible or isNotCompatible.
 */
package com.gardenor.optimusprime.api

import android.content.Context
import android.util.Log

import com.gardenor.optimusprime.api.feed.CompatibilityFeed
import com.gardenor.optimusprime.utils.core.CompatibilityListener
import com.gardenor.optimusprime.utils.core.Utils
import com.gardenor.util.application.AppsUtil

internal class CheckCompatibilityResult(
    private val listener: CompatibilityListener,
    private val context: Context,
) {
    suspend operator fun invoke(result: CompatibilityFeed) {
        // When the feed carries no minimumVersion, the elvis branch treats the app as not
        // compatible.
        result.minimumVersion?.let { minVersion ->

            Log.d("OptimusRepository", "checkCompatibility buildconfig -> " + AppsUtil.getVersionName(context))
            Log.d("OptimusRepository", "checkCompatibility apiParam -> $minVersion")

            // The minimum version is passed first and the installed version name second, and a
            // true result is the only path to isCompatible.
            if (Utils.compareVersions(minVersion, AppsUtil.getVersionName(context))) {
                listener.isCompatible()
            } else {
                listener.isNotCompatible()
            }
        } ?: listener.isNotCompatible()
    }
}
