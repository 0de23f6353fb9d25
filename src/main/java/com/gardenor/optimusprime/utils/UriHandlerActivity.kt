/*
 * Receives incoming intents and routes them to screens of the app. On creation the intent first
 * goes to ActitoManager, and only when that call returns false is the intent's data uri treated as
 * a deep link. A later intent delivered through onNewIntent is handed to ActitoManager alone. Uris
 * are classified in a fixed order: http or https links, the app's own schemes, the allocine
 * scheme, then a StartTicketing path, with the home screen as the last fallback. App-scheme links
 * are dispatched by their first path segment in redirectInsideApp, which mostly asks MainActivity
 * to open a named section.
 */
package com.gardenor.optimusprime.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.webkit.URLUtil
import androidx.core.app.TaskStackBuilder
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ui.booking.BookingWebviewActivity
import com.gardenor.optimusprime.ui.common.BaseActivity
import com.gardenor.optimusprime.ui.event.EventActivity
import com.gardenor.optimusprime.ui.home.MainActivity
import com.gardenor.optimusprime.ui.movie.MovieActivity
import com.gardenor.optimusprime.utils.notifications.ActitoManager
import com.gardenor.util.application.GardenorAppUtil

class UriHandlerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Unlike onCreate, a false result from ActitoManager here does not lead on to deep-link
        // routing.
        intent?.let {
            ActitoManager.handleIntent(this, it)
        }
    }

    private fun handleIntent(intent: Intent) {
        if (!ActitoManager.handleIntent(this, intent)) {
            handleDeeplink(intent.data)
        }
    }

    private fun handleDeeplink(uri: Uri?) {
        val shouldCreateBackStack = true

        // A uri without an app scheme, or not on TICKETING_HOST with at least one path segment,
        // starts the home screen here; a non-null uri still goes on to openFromUri below.
        if (!isCCGDeeplink(uri) || !isHostValid(uri)) {
            openMainActivity(this)
        }

        uri?.let {
            openFromUri(this, it, shouldCreateBackStack)
        }
    }

    fun isUriValid(uri: Uri?): Boolean {
        // A relative uri such as "/movie" has no scheme and fails here, as does null.
        return null != uri && !TextUtils.isEmpty(uri.scheme)
    }

    fun isSchemeValid(scheme: String): Boolean {
        // Three schemes pass: "cgr", PUB_KEY plus "cgr", which gives "pubcgr", and
        // UNIVERSAL_SCHEME "ccg". The comparison is case-sensitive.
        return scheme == "cgr" || scheme == PUB_KEY + "cgr" || scheme == UNIVERSAL_SCHEME
    }

    fun isHostValid(uri: Uri?): Boolean {
        return isUriValid(uri)
                && uri?.host == TICKETING_HOST
                && uri.pathSegments.isNotEmpty()
    }

    fun isNetworkUrl(uri: Uri?): Boolean {
        // A null uri is turned into the text "null", which is not an http or https address, so the
        // result is false.
        return URLUtil.isNetworkUrl(uri.toString())
    }

    fun isCCGDeeplink(uri: Uri?): Boolean {
        return isUriValid(uri) && isSchemeValid(uri?.scheme.orEmpty())
    }

    fun isAllocineDeeplink(uri: Uri?): Boolean {
        return isUriValid(uri) && ALLOCINE_SCHEME == uri?.scheme
    }

    fun openFromUri(context: Context, uri: Uri, shouldCreateBackStack: Boolean) {
        // The checks run in order, so the first match wins. A uri with an app scheme never reaches
        // openWebUrl, and a StartTicketing path takes effect only under some other scheme.
        if (isNetworkUrl(uri)) {
            // This starts the activity through this activity itself, not through the passed
            // context.
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } else if (isCCGDeeplink(uri)) {
            redirectInsideApp(context, uri, shouldCreateBackStack)
        } else if (isAllocineDeeplink(uri)) {
            openAllocine(context, uri)
        } else {
            // Falls back to the home screen when the ticketing flow does not apply
            if (!openWebUrl(context, uri)) {
                openMainActivity(context)
            }
        }
    }

    fun openAllocine(context: Context, uri: Uri) {
        // Returns without opening anything when getGardenorApp yields null.
        val allocineApp = GardenorAppUtil.getGardenorApp(
            context,
            context.getString(R.string.package_name_allocine_fr)
        ) ?: return

        // When the app is not installed, launchPlaystore is called and the uri is not viewed.
        if (!allocineApp.isInstalled(context)) {
            allocineApp.launchPlaystore(context)
        } else {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // With CLEAR_TOP and SINGLE_TOP, an instance of the target activity already in its
            // task receives the uri, and the activities above it are cleared.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        }
    }

    private fun openWebUrl(context: Context, uri: Uri): Boolean {
        // The first path segment must equal "StartTicketing" exactly. For example,
        // ".../StartTicketing?showtimeId=42" opens the booking web view with "42", and the true
        // result stops openFromUri from opening the home screen.
        return if (uri.pathSegments.getOrNull(0) == DEEPLINK_START_TICKETING) {
            // A missing showtimeId becomes an empty string, and the booking screen is still
            // opened.
            val id = uri.getQueryParameter("showtimeId") ?: ""
            val stackBuilder = getStackBuilderWithBackStack(context)
            stackBuilder.addNextIntent(BookingWebviewActivity.newShowtimeIntent(context, id))
            stackBuilder.startActivities()
            true
        } else {
            false
        }
    }

    private fun getStackBuilderWithBackStack(context: Context): TaskStackBuilder {
        return TaskStackBuilder.create(context)
    }
    companion object {
        const val LOCALYTICS_PUSH: String = "LOCALYTICS_PUSH"
        const val DEEPLINK_LIST = "list"
        const val DEEPLINK_COMING_SOON = "comingsoon"
        const val DEEPLINK_NOW_PLAYING = "nowplaying"
        const val DEEPLINK_NOW_PLAYING_LEGACY = "nowshowing"
        const val DEEPLINK_MOVIES = "movielist"
        const val DEEPLINK_EVENTS = "events"
        const val DEEPLINK_EVENT_SINGLE = "event"
        const val DEEPLINK_OPEN = "open"
        const val DEEPLINK_MOVIE = "movie"
        const val DEEPLINK_THEATER = "theater"
        const val DEEPLINK_TICKET = "ticket"
        const val DEEPLINK_TICKETS = "tickets"
        const val DEEPLINK_LOGIN = "login"
        const val DEEPLINK_CARDS = "cards"
        const val DEEPLINK_SHOP = "shop"
        const val DEEPLINK_VIDEO = "video"
        const val DEEPLINK_SHOWTIME = "showtime"
        const val DEEPLINK_START_TICKETING = "StartTicketing"
        const val DEEPLINK_MY_ACCOUNT = "myaccount"
        const val UNIVERSAL_SCHEME = "ccg"
        const val PUB_KEY = "pub"
        const val ALLOCINE_SCHEME = "allocine"
        const val TICKETING_HOST = "ticketing.example"

        fun openMainActivity(context: Context) {
            context.startActivity(MainActivity.newIntent(context))
        }

        fun openMainActivityWithRedirect(context: Context, deeplink: String) {
            context.startActivity(MainActivity.newIntent(context, deeplink))
        }

        /**
         * Dispatches on the first path segment. Most branches pass MainActivity a section name,
         * and some open a detail activity directly. An unknown segment opens the plain home
         * screen.
         */
        fun redirectInsideApp(context: Context, uri: Uri, shouldCreateBackStack: Boolean) {

            if (uri.pathSegments.isEmpty()) {
                openMainActivity(context)
            } else {
                uri.pathSegments[0]?.also {
                    when (it) {
                        DEEPLINK_LIST -> openMainActivityWithRedirect(context, DEEPLINK_EVENTS)
                        // "nowplaying" and the older "nowshowing" both map to now playing, and any
                        // other second segment maps to coming soon. With no second segment,
                        // nothing is started.
                        DEEPLINK_MOVIES -> uri.pathSegments.getOrNull(1)?.let {
                            when(it) {
                                DEEPLINK_NOW_PLAYING -> openMainActivityWithRedirect(context, DEEPLINK_NOW_PLAYING)
                                DEEPLINK_NOW_PLAYING_LEGACY -> openMainActivityWithRedirect(context, DEEPLINK_NOW_PLAYING)
                                else -> openMainActivityWithRedirect(context, DEEPLINK_COMING_SOON)
                            }
                        }

                        DEEPLINK_EVENTS -> openMainActivityWithRedirect(context, DEEPLINK_EVENTS)
                        DEEPLINK_EVENT_SINGLE -> try {
                            // A missing or empty eventId starts nothing. Exceptions thrown here
                            // are caught and only logged at debug level.
                            uri.getQueryParameter("eventId")?.takeIf { it.isNotEmpty() }?.let {
                                context.startActivity(EventActivity.newIntent(context, it))
                            }
                        } catch (e: Exception) {
                            Log.d(UriHandlerActivity::class.java.simpleName, "Event deeplink failed")
                        }
                        DEEPLINK_MOVIE -> {
                            val externalId = uri.getQueryParameter("internalCode")
                            val myMoviesId = uri.getQueryParameter("movieId")
                            val boxofficeId = uri.getQueryParameter("BoxofficeId")
                            val id = uri.pathSegments.getOrNull(1)

                            // Identifiers are tried in priority order: BoxofficeId, then
                            // internalCode, then movieId, and last the second path segment. When
                            // all are absent, the movie screen gets an empty id.
                            if (!boxofficeId.isNullOrEmpty()) {
                                context.startActivity(MovieActivity.newIntentWithBoxofficeId(context, boxofficeId))
                            } else if (!externalId.isNullOrEmpty()) {
                                context.startActivity(MovieActivity.newIntentWithExternalId(context, externalId))
                            } else if (!myMoviesId.isNullOrEmpty()) {
                                context.startActivity(MovieActivity.newIntentWithId(context, myMoviesId))
                            } else {
                                context.startActivity(MovieActivity.newIntentWithId(context, id ?: ""))
                            }
                        }
                        DEEPLINK_TICKET -> {
                            val deeplinkType = DEEPLINK_TICKET
                            val param = uri.pathSegments.getOrNull(1)

                            // "ticket/abc" redirects to "ticket/abc", while a bare "ticket"
                            // redirects to "myaccount".
                            if (param.isNullOrEmpty()) {
                                openMainActivityWithRedirect(context, DEEPLINK_MY_ACCOUNT)
                            } else {
                                openMainActivityWithRedirect(context, "$deeplinkType/$param")
                            }
                        }
                        DEEPLINK_SHOWTIME ->  openShowtime()
                        DEEPLINK_VIDEO -> openVideo()
                        DEEPLINK_THEATER -> openMainActivityWithRedirect(context, DEEPLINK_THEATER)
                        DEEPLINK_TICKETS, DEEPLINK_MY_ACCOUNT -> {
                            var host = ""
                            // The second segment picks the section: "shop", "cards" and "login"
                            // map to themselves, and anything else, or no second segment, falls
                            // back to "myaccount".
                            if (uri.pathSegments.size > 1) {
                                host = uri.pathSegments[1]
                            }
                            if (host.isNotEmpty()) {
                                when (host) {
                                    DEEPLINK_SHOP -> openMainActivityWithRedirect(context, DEEPLINK_SHOP)
                                    DEEPLINK_CARDS -> openMainActivityWithRedirect(context, DEEPLINK_CARDS)
                                    DEEPLINK_LOGIN -> openMainActivityWithRedirect(context, DEEPLINK_LOGIN)
                                    else -> openMainActivityWithRedirect(context, DEEPLINK_MY_ACCOUNT)
                                }
                            } else {
                                openMainActivityWithRedirect(context, DEEPLINK_MY_ACCOUNT)
                            }
                        }
                        else -> openMainActivity(context)
                    }
                } ?: openMainActivity(context)
            }
        }

        fun openVideo() {
            // Not implemented
        }

        fun openShowtime() {
            // Not implemented
        }
    }
}
