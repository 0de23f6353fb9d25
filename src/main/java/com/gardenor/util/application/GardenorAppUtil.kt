/*
 * Builds app descriptions from resources: R.array.all_apps holds one typed-array resource id per
 * app, and each of those arrays holds two required strings, a resource id and an optional fourth
 * string. The package-name list and the lookup both follow the order of all_apps, so a package's
 * position in that list is also the index of its entry in all_apps.
 */
package com.gardenor.util.application

import android.content.Context
import com.gardenor.util.R
import com.gardenor.util.collection.ContextInitializedValue

private val packageNames = ContextInitializedValue { context ->
    context.resources.obtainTypedArray(R.array.all_apps).run {
        try {
            // The !! makes any zero entry in all_apps throw here, while gardenorApps skips such
            // entries instead.
            Array(length()) { i -> context.createGardenorApp(getResourceId(i, 0))!!.packageName }.asList()
        } finally {
            recycle()
        }
    }
}

/**
 * Returns null only for a zero id. A missing string at index 0 or 1 throws before the array is
 * recycled.
 */
private fun Context.createGardenorApp(arrayResId: Int): GardenorApp? {
    if (arrayResId == 0) return null
    val array = resources.obtainTypedArray(arrayResId)
    val app = GardenorApp(
            requireNotNull(array.getString(0)) { "No string for provided index" },
            requireNotNull(array.getString(1)) { "No string for provided index" },
            array.getResourceId(2, 0),
            if (array.length() < 4) null else array.getString(3)
    )
    array.recycle()
    return app
}

val Context.gardenorApps: List<GardenorApp>
    get() {
        val apps = resources.obtainTypedArray(R.array.all_apps)
        val appsExtraInformation = ArrayList<GardenorApp>()

        (0 until apps.length()).mapNotNullTo(appsExtraInformation) { index -> createGardenorApp(apps.getResourceId(index, 0)) }

        apps.recycle()
        return appsExtraInformation
    }

fun Context.getGardenorApp(packageName: String): GardenorApp? {
    // A package name that is not in the list gives -1, and the result is null. For example, the
    // name "b" in the list ["a","b"] maps to all_apps index 1.
    val index = packageNames.get(this).indexOf(packageName)
    return if (index < 0) {
        null
    } else {
        val apps = resources.obtainTypedArray(R.array.all_apps)
        // The apply block runs even when the result is null, so the outer array is always
        // recycled.
        createGardenorApp(apps.getResourceId(index, 0)).apply {
            apps.recycle()
        }
    }
}

/**
 * The Java-style entry point the app calls (GardenorAppUtil.getGardenorApp(context, packageName)).
 */
object GardenorAppUtil {
    @JvmStatic
    fun getGardenorApp(context: Context, packageName: String): GardenorApp? = context.getGardenorApp(packageName)
}
