/*
 * Exposes the app's private SharedPreferences as typed properties. Each getter reads the file
 * directly with a default, and each setter writes through apply(), so a later read sees the new
 * value even before it reaches disk. Nothing is cached in the class, so separate instances see the
 * same data. Coordinates are stored as strings and the last widget movie as Gson JSON. Per-movie
 * counters use the raw movie id as their key, in the same file as the fixed keys.
 */
package com.gardenor.optimusprime.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gardenor.optimusprime.OptimusPrime

class Prefs(context: Context) {

    /**
     * The file is named after the package, so every Prefs instance reads and writes the same
     * store.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    /**
     * theaterIdWidget reads -1 until a value has been written.
     */
    private val THEATER_ID_WIDGET = "THEATER_ID_WIDGET"

    /** Theater identifier used by the widget */
    var theaterIdWidget: Int
        get() = prefs.getInt(THEATER_ID_WIDGET, -1)
        set(value) { prefs.edit().putInt(THEATER_ID_WIDGET, value).apply() }

    /**
     * Returns 0 for an id that has never been counted.
     */
    fun getNumberMovieShownOnWidget(movieId: String) : Int {
        return prefs.getInt(movieId, 0)
    }

    /**
     * A stored 2 becomes 3, and an unseen id becomes 1.
     */
    fun incrementNumberMovieShownOnWidget(movieId: String) {
        val number = getNumberMovieShownOnWidget(movieId)
        prefs.edit().putInt(movieId, number + 1).apply()
    }

    // region Last movie shown on widget and timestamp
    private val LAST_MOVIE_ON_WIDGET_AND_TIMESTAMP = "last_movie_on_widget_and_timestamp"
    /**
     * Reads null when nothing is stored. Setting null writes the JSON text null, which Gson reads
     * back as null. Otherwise the Pair is written as a JSON object holding its two parts.
     */
    var lastMovieOnWidget: Pair<String, Long>?
        get() = Gson().fromJson(prefs.getString(LAST_MOVIE_ON_WIDGET_AND_TIMESTAMP, null), object: TypeToken<Pair<String, Long>?>() { }.type)
        set(value) { prefs.edit().putString(LAST_MOVIE_ON_WIDGET_AND_TIMESTAMP ,Gson().toJson(value)).apply() }
    // endregion

    // region Geolocation : Longitude
    private val LAST_GEOLOCATION_LONGITUDE = "last_geolocation_longitude_tag"
    var lastGeolocationLongitude: Double?
        get() = prefs.getString(LAST_GEOLOCATION_LONGITUDE, null)?.toDoubleOrNull()
        set(value) { prefs.edit().putString(LAST_GEOLOCATION_LONGITUDE, "$value").apply() }
    // endregion

    // region Geolocation : Latitude
    private val LAST_GEOLOCATION_LATITUDE = "last_geolocation_latitude_tag"
    /**
     * Follows the same string round-trip as the longitude, including null.
     */
    var lastGeolocationLatitude: Double?
        get() = prefs.getString(LAST_GEOLOCATION_LATITUDE, null)?.toDoubleOrNull()
        set(value) { prefs.edit().putString(LAST_GEOLOCATION_LATITUDE, "$value").apply() }
    // endregion

    // region Geolocation : Permission
    private val LAST_GEOLOCATION_PERMISSION = "last_geolocation_permission_tag"
    /**
     * Reads false until a value has been written.
     */
    var lastGeolocationPermission: Boolean
        get() = prefs.getBoolean(LAST_GEOLOCATION_PERMISSION, false)
        set(value) { prefs.edit().putBoolean(LAST_GEOLOCATION_PERMISSION, value).apply() }
    // endregion

    // region Picked location
    private val PICKED_LOCATION = "picked_location"
    /**
     * Falls back to OptimusPrime.NONE whether the key is missing or the stored value is null.
     */
    var pickedLocation: String
        get() = prefs.getString(PICKED_LOCATION, OptimusPrime.NONE) ?: OptimusPrime.NONE
        set(value) { prefs.edit().putString(PICKED_LOCATION, value).apply() }
    // endregion

    // region Film reminder

    private val FILM_REMINDER = "film_reminder"
    /**
     * Defaults to true, unlike most flags here, so reminders count as on until turned off.
     */
    var filmReminder: Boolean
        get() = prefs.getBoolean(FILM_REMINDER, true)
        set(value) { prefs.edit().putBoolean(FILM_REMINDER, value).apply() }
    // endregion

    // region Dark mode
    private val DARK_MODE = "dark_mode"
    /**
     * Reads -1 until a value has been written.
     */
    var darkMode: Int
        get() = prefs.getInt(DARK_MODE, -1)
        set(value) { prefs.edit().putInt(DARK_MODE, value).apply() }
    // endregion

    // region Tickets migration from Bumble
    private val MIGRATION_FROM_BUMBLE = "MIGRATION_FROM_BUMBLE"
    var hasMigratedTicketsFromBumble: Boolean
        get() = prefs.getBoolean(MIGRATION_FROM_BUMBLE, false)
        set(value) { prefs.edit().putBoolean(MIGRATION_FROM_BUMBLE, value).apply() }
    // endregion

    // region First launch with ads
    private val FIRST_LAUNCH_WITH_ADS = "FIRST_LAUNCH_WITH_ADS"
    /**
     * Stays true until it is explicitly set to false.
     */
    var isFirstLaunchWithAds: Boolean
        get() = prefs.getBoolean(FIRST_LAUNCH_WITH_ADS, true)
        set(value) { prefs.edit().putBoolean(FIRST_LAUNCH_WITH_ADS, value).apply() }
    // endregion

    // region LAST_PAUSE
    private val LAST_PAUSE = "LAST_PAUSE"
    /**
     * Reads 0 when no pause has been stored.
     */
    var lastPause: Long
        get() = prefs.getLong(LAST_PAUSE, 0L)
        set(value) { prefs.edit().putLong(LAST_PAUSE, value).apply() }
    // endregion

    // region DDAY_ICON_ENABLED
    private val DDAY_ICON_ENABLED = "DDAY_ICON_ENABLED"
    var dDayIconLauncherEnabled: Boolean
        get() = prefs.getBoolean(DDAY_ICON_ENABLED, false)
        set(value) { prefs.edit().putBoolean(DDAY_ICON_ENABLED, value).apply() }
    // endregion

    // region DDAY
    private val DDAY = "DDAY"
    var dDay: Boolean
        get() = prefs.getBoolean(DDAY, false)
        set(value) { prefs.edit().putBoolean(DDAY, value).apply() }
    // endregion
}
