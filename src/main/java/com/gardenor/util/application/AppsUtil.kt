/*
 * Extension helpers on Context that query the package manager about this and other apps, open apps
 * or a store listing, pick a cache directory and classify the current launch. Most lookups go
 * through the compat wrappers on packageManager, and the version getters build on packageInfo.
 * appStart keeps its result in a file-level variable, so it reads and writes the default shared
 * preferences at most once per process. isFirstLaunch depends on that cached value. AppsUtil
 * exposes the version name to Java callers.
 */
package com.gardenor.util.application

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment

import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager

import com.gardenor.util.compat.getApplicationInfoCompat
import com.gardenor.util.compat.getPackageInfoCompat
import com.gardenor.util.compat.queryIntentActivitiesCompat
import com.gardenor.util.io.FileSystemUtil
import com.gardenor.util.math.BitSet
import com.gardenor.util.math.contains

import java.io.File

/**
 * Launch states returned by appStart. UNKNOWN is also the default for a missing stored version and
 * the marker that the cache has not been computed yet.
 */
const val FIRST_TIME = 0
const val FIRST_TIME_VERSION = 1
const val NORMAL = 2
const val UNKNOWN = -1
private const val LAST_APP_VERSION = "lastAppVersion"
private const val PACKAGE_NAME_PARAM = "id"
private const val REFERRER_PARAM = "referrer"
@JvmField
val MARKET_URI: Uri = Uri.parse("market://details")
@JvmField
val MARKET_WEB_URI: Uri = Uri.parse("https://play.google.com/store/apps/details")

/**
 * Process-wide cache for appStart, so later reads skip the preferences.
 */
private var APP_START = UNKNOWN

@Suppress("DEPRECATION")
inline fun Context.isAppInstalled(packageName: String) = try {
    packageManager.getPackageInfoCompat(packageName, PackageManager.GET_ACTIVITIES)
    true
} catch (_: PackageManager.NameNotFoundException) {
    false
}

/**
 * Returns true only when a launch intent exists and starting it does not throw
 * ActivityNotFoundException. A package without a launch intent gives false.
 */
fun Context.launchApp(packageName: String): Boolean {
    try {
        packageManager.getLaunchIntentForPackage(packageName)?.let {
            startActivity(it)
            return true
        }
    } catch (_: ActivityNotFoundException) {
    }
    return false
}

private fun Context.launchPlaystore(packageName: String, campaignParameters: CampaignParameters?, baseUri: Uri) {
    val builder = baseUri.buildUpon().appendQueryParameter(PACKAGE_NAME_PARAM, packageName)
    campaignParameters?.params?.let { builder.appendQueryParameter(REFERRER_PARAM, it) }
    val uri = builder.build()
    startActivity(Intent(Intent.ACTION_VIEW, uri))
}

@JvmOverloads
fun Context.launchPlayStore(packageName: String, campaignParameters: CampaignParameters? = null) {
    // Tries the market scheme first and falls back to the web store URL when no activity handles
    // it.
    try {
        launchPlaystore(packageName, campaignParameters, MARKET_URI)
    } catch (_: ActivityNotFoundException) {
        launchPlaystore(packageName, campaignParameters, MARKET_WEB_URI)
    }
}

@Deprecated("Use isCurrentApp", ReplaceWith("isCurrentApp(packageName)"))
fun Context.isAppRunning(packageName: String) = isCurrentApp(packageName)

fun Context.isCurrentApp(packageName: String) = this.packageName == packageName

@Suppress("DEPRECATION")
val Context.packageInfo: PackageInfo
    get() = packageManager.getPackageInfoCompat(packageName, 0)

fun Context.canBeOpened(intent: Intent?) = getOpeningActivities(intent).isNotEmpty()

/**
 * A package that requests no permissions has null requestedPermissions, which gives false.
 */
fun Context.declaresPermission(permission: String) =
    packageManager.getPackageInfoCompat(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions?.any { it == permission } ?: false

/**
 * return cache path folder
 */
fun Context.findBestCacheDir(useInternalCache: Boolean = true): File? {
    // Among the non-null external cache dirs that are mounted, picks the one with the most usable
    // space. If none qualifies, it returns cacheDir only when useInternalCache is true, and
    // otherwise null.
    val externalCacheDirs = ContextCompat.getExternalCacheDirs(this)
    val privateDir = externalCacheDirs.asSequence().filterNotNull()
        .filter { Environment.getExternalStorageState(it) == Environment.MEDIA_MOUNTED }
        .maxByOrNull { FileSystemUtil.getUsableSpace(this, it) }
    return if (privateDir != null) privateDir else if (useInternalCache) cacheDir else null
}

inline val Context.applicationName: String
    get() = getString(applicationInfo.labelRes)

val Context.versionName: String
    get() = packageInfo.versionName

@Suppress("DEPRECATION")
val Context.versionCode: Int
    get() = packageInfo.versionCode

val Context.longVersionCode: Long
    get() = packageInfo.longVersionCode

val Context.appStart: Int
    get() {
        if (APP_START == UNKNOWN) {
            val sp = PreferenceManager.getDefaultSharedPreferences(this)
            val lastAppVersion = sp.getInt(LAST_APP_VERSION, UNKNOWN)
            val appVersion = versionCode
            // Example with current version 6: stored 5 gives FIRST_TIME_VERSION, and stored 6
            // gives NORMAL. No stored value on a fresh install gives FIRST_TIME. No stored value
            // after an update compares -1 < 6 and gives FIRST_TIME_VERSION.
            APP_START = when {
                lastAppVersion == UNKNOWN && isFirstInstall() -> FIRST_TIME // first ever launch
                else -> {
                    // already launched: different version, or normal start with the same version
                    if (lastAppVersion < appVersion) FIRST_TIME_VERSION else NORMAL
                }
            }
            // Saving the current version makes the next process see NORMAL until the version
            // changes.
            sp.edit().putInt(LAST_APP_VERSION, appVersion).apply()
        }
        return APP_START
    }

fun Context.isFirstInstall(): Boolean = try {
    val packageInfo = packageInfo
    // Equal timestamps mean the package has not been updated since it was installed.
    packageInfo.firstInstallTime == packageInfo.lastUpdateTime
} catch (_: PackageManager.NameNotFoundException) {
    false
}

fun Context.isFirstLaunch(): Boolean {
    return appStart == FIRST_TIME
}

@Suppress("DEPRECATION")
fun Context.getOpeningActivities(intent: Intent?) =
    intent?.let { packageManager.queryIntentActivitiesCompat(intent, PackageManager.MATCH_DEFAULT_ONLY) } ?: emptyList()

/**
 * @return true if intent is available
 */
fun Context.isIntentAvailable(intent: Intent?) = getOpeningActivities(intent).isNotEmpty()

/**
 * @return true if the application is debuggable
 */
@Throws(PackageManager.NameNotFoundException::class)
fun Context.isAppDebuggable(): Boolean {
    @Suppress("DEPRECATION")
    return BitSet(packageManager.getApplicationInfoCompat(packageName, 0).flags).contains(ApplicationInfo.FLAG_DEBUGGABLE)
}

/**
 * The Java-style entry point the app calls (AppsUtil.getVersionName(context)).
 */
object AppsUtil {
    @JvmStatic
    fun getVersionName(context: Context): String = context.versionName
}
