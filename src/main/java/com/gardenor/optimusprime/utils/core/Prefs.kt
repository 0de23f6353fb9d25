/*
 * Typed properties over the app's private SharedPreferences file, which is named after the
 * package, so every Prefs instance reads and writes the same data. Each property maps to one key,
 * and its getter supplies a default when that key is absent. Setters use apply(), so the new value
 * can be read back at once while the disk write happens later.
 */
package com.gardenor.optimusprime.utils.core

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gardenor.optimusprime.OptimusPrime

class Prefs(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    private val THEATER_ID_WIDGET = "THEATER_ID_WIDGET"
    /**
     * Reads -1 until an id has been stored.
     */
    var theaterIdWidget: Int
        get() = prefs.getInt(THEATER_ID_WIDGET, -1)
        set(id) = prefs.edit().putInt(THEATER_ID_WIDGET, id).apply()


    /**
     * The keys are the movie ids themselves, kept in the same file as the named settings; an
     * unseen id reads 0.
     */
    fun getNumberMovieShownOnWidget(movieId: String): Int = prefs.getInt(movieId, 0)
    /**
     * Read, then write: a stored 2 becomes 3.
     */
    fun incrementNumberMovieShownOnWidget(movieId: String) {
        val number = getNumberMovieShownOnWidget(movieId)
        prefs.edit().putInt(movieId, number + 1).apply()
    }

    private val LAST_MOVIE_ON_WIDGET_AND_TIMESTAMP = "last_movie_on_widget_and_timestamp"
    /**
     * Stored as Gson JSON of the Pair. A missing key reads as null, and setting null writes the
     * text "null", which also reads back as null.
     */
    var lastMovieOnWidget: Pair<String, Long>?
        get() = Gson().fromJson(
            prefs.getString(LAST_MOVIE_ON_WIDGET_AND_TIMESTAMP, null),
            object : TypeToken<Pair<String, Long>>() {}.type
        )
        set(pair) = prefs.edit()
            .putString(LAST_MOVIE_ON_WIDGET_AND_TIMESTAMP, Gson().toJson(pair)).apply()


    private val LAST_GEOLOCATION_LONGITUDE = "last_geolocation_longitude_tag"
    var lastGeolocationLongitude: Double?
        get() = prefs.getString(LAST_GEOLOCATION_LONGITUDE, null)?.toDoubleOrNull()
        set(lng) = prefs.edit().putString(LAST_GEOLOCATION_LONGITUDE, lng.toString()).apply()

    private val LAST_GEOLOCATION_LATITUDE = "last_geolocation_latitude_tag"
    var lastGeolocationLatitude: Double?
        get() = prefs.getString(LAST_GEOLOCATION_LATITUDE, null)?.toDoubleOrNull()
        set(lat) = prefs.edit().putString(LAST_GEOLOCATION_LATITUDE, lat.toString()).apply()

    private val LAST_GEOLOCATION_PERMISSION = "last_geolocation_permission_tag"
    /**
     * false until set.
     */
    var lastGeolocationPermission: Boolean
        get() = prefs.getBoolean(LAST_GEOLOCATION_PERMISSION, false)
        set(bool) = prefs.edit().putBoolean(LAST_GEOLOCATION_PERMISSION, bool).apply()

    private val PICKED_LOCATION = "picked_location"
    /**
     * Falls back to OptimusPrime.NONE both when the key is absent and when the stored value is
     * null.
     */
    var pickedLocation: String
        get() = prefs.getString(PICKED_LOCATION, OptimusPrime.NONE) ?: OptimusPrime.NONE
        set(string) = prefs.edit().putString(PICKED_LOCATION, string).apply()

    private val FILM_REMINDER = "film_reminder"
    /**
     * Enabled by default, until turned off.
     */
    var filmReminder: Boolean
        get() = prefs.getBoolean(FILM_REMINDER, true)
        set(bool) = prefs.edit().putBoolean(FILM_REMINDER, bool).apply()

    private val DARK_MODE = "dark_mode"
    /**
     * -1 -> default
     */
    var darkMode: Int
        get() = prefs.getInt(DARK_MODE, -1)
        set(int) = prefs.edit().putInt(DARK_MODE, int).apply()

    private val MIGRATION_FROM_BUMBLE = "MIGRATION_FROM_BUMBLE"
    var hasMigratedTicketsFromBumble: Boolean
        get() = prefs.getBoolean(MIGRATION_FROM_BUMBLE, false)
        set(hasMigrated) = prefs.edit().putBoolean(MIGRATION_FROM_BUMBLE, hasMigrated).apply()

    private val FIRST_LAUNCH_WITH_ADS = "FIRST_LAUNCH_WITH_ADS"
    /**
     * true until it is set to false.
     */
    var isFirstLaunchWithAds: Boolean
        get() = prefs.getBoolean(FIRST_LAUNCH_WITH_ADS, true)
        set(bool) = prefs.edit().putBoolean(FIRST_LAUNCH_WITH_ADS, bool).apply()

    private val LAST_PAUSE = "LAST_PAUSE"
    /**
     * Reads 0 until a first value is stored.
     */
    var lastPause: Long
        get() = prefs.getLong(LAST_PAUSE, 0L)
        set(milli) = prefs.edit().putLong(LAST_PAUSE, milli).apply()

    private val DDAY_ICON_ENABLED = "DDAY_ICON_ENABLED"

    private val DDAY_CODE = "DDAY_CODE"
    /**
     * null until set; per the SharedPreferences contract, putting null removes the key.
     */
    var dDayCode: String?
        get() = prefs.getString(DDAY_CODE, null)
        set(code) = prefs.edit().putString(DDAY_CODE, code).apply()
}
