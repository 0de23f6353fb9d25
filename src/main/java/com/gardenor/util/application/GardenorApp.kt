package com.gardenor.util.application

import android.content.Context

/**
 * An app of the group, read from one of the R.array.all_apps entries: name, package name, icon
 * (0 when absent) and an optional store campaign referrer.
 */
data class GardenorApp(
    val name: String,
    val packageName: String,
    val iconRes: Int,
    val referrer: String?
) {
    fun isInstalled(context: Context) = context.isAppInstalled(packageName)

    fun launchPlaystore(context: Context) =
        context.launchPlayStore(packageName, referrer?.let { CampaignParameters(it) })
}
