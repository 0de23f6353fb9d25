/*
 * Wraps three PackageManager lookups so callers pass int flags on every API level. From 33 the
 * flags are widened into the typed flag objects, and below it the deprecated int overloads are
 * called.
 */
package com.gardenor.util.compat

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build

/**
 * PackageManager calls that take flags as a long (PackageManager.*Flags) from API 33 on.
 */
@Suppress("DEPRECATION")
fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int): PackageInfo =
    if (Build.VERSION.SDK_INT >= 33) getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    else getPackageInfo(packageName, flags)

/**
 * Same split for application info; a missing package still throws NameNotFoundException as the
 * platform call does.
 */
@Suppress("DEPRECATION")
fun PackageManager.getApplicationInfoCompat(packageName: String, flags: Int): ApplicationInfo =
    if (Build.VERSION.SDK_INT >= 33) getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(flags.toLong()))
    else getApplicationInfo(packageName, flags)

/**
 * Same split for resolving the activities that match an intent.
 */
@Suppress("DEPRECATION")
fun PackageManager.queryIntentActivitiesCompat(intent: Intent, flags: Int): List<ResolveInfo> =
    if (Build.VERSION.SDK_INT >= 33) queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(flags.toLong()))
    else queryIntentActivities(intent, flags)
