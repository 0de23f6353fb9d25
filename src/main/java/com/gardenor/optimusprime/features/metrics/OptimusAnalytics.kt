/*
 * Sends screen views and custom events to Firebase Analytics from a companion object, so callers
 * need no instance. The string constants give screen names, event names and the bundle keys for
 * event parameters. Each call writes a debug log line first, then gets the FirebaseAnalytics
 * instance from the given activity or context.
 */
package com.gardenor.optimusprime.features.metrics

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Class to track events, screens etc.
 */
class OptimusAnalytics {

    companion object {

        const val SCREEN_EVENTS = "Events List"

        const val SCREEN_THEATERS = "Theaters List"

        const val SCREEN_NOW_PLAYING = "Now Playing"

        const val SCREEN_COMING_SOON = "Coming Soon"

        const val SCREEN_CUSTOM_TAB = "Custom Tab"

        const val SCREEN_ACCOUNT = "Account"

        const val SCREEN_EVENT_DETAILS = "Event Detail"

        const val SCREEN_THEATER_DETAILS = "Theater Detail"

        const val SCREEN_MOVIE_DETAILS = "Film Detail"

        const val IN_APP_UPDATE = "in_app_update"

        const val EVENT_EVENT_DETAILS = "event_details"

        const val EVENT_MOVIE_DETAILS = "movie_details"

        const val EVENT_THEATER_DETAILS = "theater_details"

        const val EVENT_SEARCH_MOVIE = "search_movie"

        const val EVENT_SEARCH_EVENT = "search_event"

        const val PARAM_ID = "id"

        const val PARAM_NAME = "name"

        /**
         * Tracks screen views.
         * @param screenName Name of the screen.
         * @param activity The Activity that corresponds to the screen.
         */
        fun sendScreenName(activity: Activity, screenName: String) {
            Log.d("OptimusAnalytics", "setCurrentScreen: $screenName")
            FirebaseAnalytics.getInstance(activity).run {
                // The same text is passed as both the screen name and the screen class override,
                // so both fields report it.
                setCurrentScreen(activity, screenName, screenName)
            }
        }

        fun sendCustomEvent(context: Context, eventType: String, id: String, name: String?) {
            Log.d("OptimusAnalytics", "$eventType: id = $id, name = $name")
            val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            val params = Bundle().apply {
                putString(PARAM_ID, id)
                // The id is always added but the name key only when name is non-null, so
                // search_movie with id "42" and a null name sends one parameter.
                name?.let{putString(PARAM_NAME, it)}
            }
            firebaseAnalytics.logEvent(eventType, params)
        }
    }
}
