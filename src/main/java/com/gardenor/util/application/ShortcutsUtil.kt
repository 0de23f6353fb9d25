/*
 * Manages launcher shortcuts: it adds dynamic shortcuts that open a URI, keeping dynamic and
 * manifest shortcuts together at no more than four, asks to pin shortcuts or widgets, and enables
 * or disables shortcuts by id. Dynamic shortcuts get numeric ids from a process-wide counter. The
 * counter is seeded from the largest numeric id already registered. Each call checks the API level
 * first and does nothing, or returns false, on older platforms.
 */
@file:JvmName("ShortcutsUtil")

package com.gardenor.util.application

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.content.getSystemService
import com.gardenor.util.R
import com.gardenor.util.compat.CompatUtil

/**
 * Holds the last id handed out. The value -1 means the counter has not been seeded yet in this
 * process.
 */
private var id = -1
private const val MAX_DISPLAYED_SHORTCUTS = 4

private const val EXTRA_FROM_APP_SHORTCUT = "android_app_shortcut"

fun Intent.isAppOpenedByShortcut() = getBooleanExtra(EXTRA_FROM_APP_SHORTCUT, false)

fun getDynamicShortcutIntent(uri: Uri): Intent {
    return Intent(Intent.ACTION_VIEW, uri).putExtra(EXTRA_FROM_APP_SHORTCUT, true)
}

fun Context.addDynamicShortcuts(uri: Uri, icon: Int, label: String?) {
    val shortcutIcon = Icon.createWithResource(this, icon)
    addDynamicShortcuts(uri, shortcutIcon, label)
}

fun Context.addDynamicShortcuts(uri: Uri, icon: Icon, label: String?) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
        val manager = getSystemService<ShortcutManager>() ?: return
        val manifestCount = manager.manifestShortcuts.size
        // When manifest shortcuts already fill all four slots, no dynamic shortcut is added.
        if (manifestCount < MAX_DISPLAYED_SHORTCUTS) {
            val dynamicShortcuts = manager.dynamicShortcuts
            // A shortcut that already opens this URI is kept as it is, and no duplicate is added.
            if (dynamicShortcuts.any { shortcut -> shortcut.intent?.data == uri }) return
            val id = getNextShortcutId(this)
            if (dynamicShortcuts.size + manifestCount >= MAX_DISPLAYED_SHORTCUTS) {
                // Keeps the manifestCount lowest-ranked dynamic shortcuts and removes the others.
                // For example, with 1 manifest shortcut and 3 dynamic shortcuts ranked 0, 1 and 2,
                // the total is 4, so ranks 1 and 2 are removed and the new shortcut makes 3.
                val toRemoveShortcutIds = dynamicShortcuts
                        .sortedBy { shortcut -> shortcut.rank }
                        .asSequence()
                        .drop(manifestCount)
                        .map { shortcut -> shortcut.id }
                        .toList()
                manager.removeDynamicShortcuts(toRemoveShortcutIds)
            }
            // A null or empty label falls back to the no_title string.
            val hasValidTitle = label?.isNotEmpty() == true
            val finalTitle = if (hasValidTitle) label else getString(R.string.no_title)
            manager.addDynamicShortcuts(listOf(ShortcutInfo.Builder(this, id.toString())
                    .setShortLabel(finalTitle!!)
                    .setLongLabel(finalTitle)
                    .setRank(manager.getHistoricAppShortcutRank())
                    .setIcon(icon)
                    .setIntent(getDynamicShortcutIntent(uri))
                    .build())
            )
        }
    }
}

private fun getNextShortcutId(context: Context): Int {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) return -1
    if (id == -1) {
        // Non-numeric ids count as -1, and an empty list also gives -1. For example, the ids "3",
        // "7" and "home" seed the counter at 7, so the next id is 8.
        id = context.getSystemService<ShortcutManager>()?.dynamicShortcuts
                ?.asSequence()
                ?.map { shortcut -> shortcut.id.toIntOrNull() ?: -1 }
                ?.maxOrNull() ?: -1
    }
    // When the counter is at Int.MAX_VALUE, this returns 0 instead of overflowing.
    return if (id == Int.MAX_VALUE) 0 else ++id
}

/**
 * Counts the dynamic shortcuts whose ids are not numeric, i.e. those not added through [addDynamicShortcuts].
 */
fun ShortcutManager.getHistoricAppShortcutRank(): Int {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) return -1
    // The new shortcut's rank equals this count, which places it after the non-numeric dynamic
    // shortcuts.
    return dynamicShortcuts.count { shortcut -> !TextUtils.isDigitsOnly(shortcut.id) }
}

fun Context.requestPinShortcut(shortcutId: String) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val manager = getSystemService<ShortcutManager>() ?: return
        if (manager.isRequestPinShortcutSupported) {
            // Only the id is set, so the request refers to a shortcut the manager already knows by
            // that id.
            val pinShortcutInfo = ShortcutInfo.Builder(this, shortcutId).build()
            manager.requestPinShortcut(pinShortcutInfo, PendingIntent.getBroadcast(this, 0, manager.createShortcutResultIntent(pinShortcutInfo), CompatUtil.PENDING_INTENT_UPDATE_CURRENT_IMMUTABLE).intentSender)
        }
    }
}
fun <T> Context.requestPinAddWidget(widgetClass: Class<T>): Boolean {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val appWidgetManager = getSystemService<AppWidgetManager>()
        if (appWidgetManager?.isRequestPinAppWidgetSupported == true) {
            // Passes no configuration extras and no success callback. The result is true only when
            // the system accepted the request.
            return appWidgetManager.requestPinAppWidget(ComponentName(this, widgetClass), null, null)
        }
    }
    return false
}
@JvmName("reifiedRequestPinAddWidget")
inline fun <reified T> Context.requestPinAddWidget(): Boolean {
    return requestPinAddWidget(T::class.java)
}

/**
 * Enable a list of shortcuts which are currently disabled.
 */
fun Context.enableShortcuts(shortcutIds: List<String>) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
        getSystemService<ShortcutManager>()?.enableShortcuts(shortcutIds)
    }
}

/**
 * Enable a single shortcut which is currently disabled.
 */
fun Context.enableShortcut(shortcutId: String) {
    enableShortcuts(listOf(shortcutId))
}

/**
 * Disable a list of shortcuts.
 */
fun Context.disableShortcuts(shortcutIds: List<String>) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
        getSystemService<ShortcutManager>()?.disableShortcuts(shortcutIds)
    }
}

/**
 * Disable a single shortcut.
 */
fun Context.disableShortcut(shortcutId: String) {
    disableShortcuts(listOf(shortcutId))
}
