/*
 * Entry activity for incoming intents: notification intents are handed to ActitoManager, and
 * everything else is treated as a link. openFromUri picks a route by scheme. http and https URLs
 * go to a view intent. cgr, pubcgr and ccg links are mapped by their first path segment to
 * MainActivity redirects, MovieActivity or EventActivity in redirectInsideApp. allocine links go
 * to that external app or its store page, and the remaining URIs are checked for a ticketing path
 * before falling back to the home screen. The companion functions take only a Context and do not
 * need this activity instance.
 */
package com.gardenor.optimusprime.features.deeplinks

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.webkit.URLUtil

import androidx.core.app.TaskStackBuilder

import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.features.notifications.ActitoManager
import com.gardenor.optimusprime.ui.booking.BookingWebviewActivity
import com.gardenor.optimusprime.ui.common.BaseActivity
import com.gardenor.optimusprime.ui.event.EventActivity
import com.gardenor.optimusprime.ui.home.MainActivity
import com.gardenor.optimusprime.ui.movie.MovieActivity
import com.gardenor.util.application.GardenorAppUtil

class UriHandlerActivity : BaseActivity() {

    companion object {
        const val UNIVERSAL_SCHEME = "ccg"
        const val ALLOCINE_SCHEME = "allocine"

        // DEFAULT URLS
        const val TICKETING_HOST = "cgr.mvtx.me"

        const val DEEPLINK_HOME = "home"
        const val DEEPLINK_VIDEO = "video"
        const val DEEPLINK_MOVIE = "movie"
        const val DEEPLINK_THEATER = "theater"
        const val DEEPLINK_NOW_PLAYING = "nowplaying"
        const val DEEPLINK_NOW_PLAYING_LEGACY = "nowshowing"
        const val DEEPLINK_COMING_SOON = "comingsoon"
        const val DEEPLINK_MOVIES = "movielist"
        const val DEEPLINK_EVENTS = "events"
        const val DEEPLINK_EVENT_SINGLE = "event"
        const val DEEPLINK_LIST = "list"
        const val DEEPLINK_TICKETS = "tickets"
        const val DEEPLINK_SHOWTIME = "showtime"
        const val DEEPLINK_OPEN = "open"
        const val DEEPLINK_LOGIN = "login"
        const val DEEPLINK_CARDS = "cards"
        const val DEEPLINK_TICKET = "ticket"
        const val DEEPLINK_MY_ACCOUNT = "myaccount"
        const val DEEPLINK_SHOP = "shop"
        const val LOCALYTICS_PUSH = "LOCALYTICS_PUSH"

        const val DEEPLINK_START_TICKETING = "StartTicketing"

        const val PUB_KEY = "pub"

        fun openMainActivity(context: Context) {
            context.startActivity(MainActivity.newIntent(context))
        }

        fun openMainActivityWithRedirect(
            context: Context,
            deeplink: String,
        ) {
            context.startActivity(MainActivity.newIntent(context, deeplink))
        }

        fun openShowtime() {
        }

        fun openVideo() {
        }

        /**
         * Routing is keyed on the first path segment; for example, a path of /tickets/shop
         * redirects MainActivity with "shop".
         */
        fun redirectInsideApp(
            context: Context,
            uri: Uri,
            shouldCreateBackStack: Boolean,
        ) {
            // With no path segment there is nothing to route on, so the plain home screen opens.
            if (uri.pathSegments.isEmpty()) {
                openMainActivity(context)
                return
            }
            when (uri.pathSegments[0]) {
                DEEPLINK_HOME -> openMainActivityWithRedirect(context, DEEPLINK_HOME)
                DEEPLINK_VIDEO -> openVideo()
                DEEPLINK_MOVIE -> {
                    val internalCode = uri.getQueryParameter("internalCode")
                    val movieId = uri.getQueryParameter("movieId")
                    val boxofficeId = uri.getQueryParameter("BoxofficeId")
                    val tagetId: String = uri.pathSegments.getOrNull(1) ?: ""

                    // Priority is BoxofficeId, then internalCode, then movieId; otherwise the
                    // second path segment is used as the id, or an empty string if absent. For
                    // example, /movie/42?internalCode=X opens with external id "X", not 42; the
                    // non-null assertions follow from the isNullOrEmpty checks.
                    when {
                        boxofficeId.isNullOrEmpty().not() -> context.startActivity(MovieActivity.newIntentWithBoxofficeId(context, boxofficeId!!))
                        internalCode.isNullOrEmpty().not() -> context.startActivity(MovieActivity.newIntentWithExternalId(context, internalCode!!))
                        movieId.isNullOrEmpty().not() -> context.startActivity(MovieActivity.newIntentWithId(context, movieId!!))
                        else -> context.startActivity(MovieActivity.newIntentWithId(context, tagetId))
                    }
                }
                DEEPLINK_THEATER -> openMainActivityWithRedirect(context, DEEPLINK_THEATER)
                DEEPLINK_LIST, DEEPLINK_EVENTS -> openMainActivityWithRedirect(context, DEEPLINK_EVENTS)
                DEEPLINK_SHOWTIME -> openShowtime()
                // Only coming soon and both spellings of now playing are handled; any other second
                // segment, or none, opens nothing.
                DEEPLINK_MOVIES -> when (uri.pathSegments.getOrNull(1)) {
                    DEEPLINK_COMING_SOON -> openMainActivityWithRedirect(context, DEEPLINK_COMING_SOON)
                    DEEPLINK_NOW_PLAYING, DEEPLINK_NOW_PLAYING_LEGACY -> openMainActivityWithRedirect(context, DEEPLINK_NOW_PLAYING)
                }
                DEEPLINK_EVENT_SINGLE -> {
                    try {
                        // A missing or empty eventId opens nothing, and exceptions from building
                        // or starting the intent are logged and dropped.
                        uri.getQueryParameter("eventId")?.let { id ->
                            if (id.isNotEmpty()) {
                                context.startActivity(EventActivity.newIntent(context, id))
                            }
                        }
                    } catch (e: Exception) {
                        Log.d("UriHandlerActivity", "Event deeplink failed")
                    }
                }
                DEEPLINK_TICKETS, DEEPLINK_MY_ACCOUNT -> {
                    // shop, cards and login are forwarded as they are, so /tickets/cards redirects
                    // with "cards"; any other or missing sub-segment, as in /myaccount/foo, falls
                    // back to "myaccount".
                    val subTarget = if (uri.pathSegments.size > 1) uri.pathSegments[1] else ""
                    if (subTarget.isNotEmpty()) {
                        when (subTarget) {
                            DEEPLINK_SHOP, DEEPLINK_CARDS, DEEPLINK_LOGIN -> {
                                openMainActivityWithRedirect(context, subTarget)
                            }
                            else -> {
                                openMainActivityWithRedirect(context, DEEPLINK_MY_ACCOUNT)
                            }
                        }
                    } else {
                        openMainActivityWithRedirect(context, DEEPLINK_MY_ACCOUNT)
                    }
                }
                DEEPLINK_TICKET -> {
                    // /ticket/ABC redirects with "ticket/ABC", while a missing or empty order id
                    // falls back to the account screen.
                    val orderId = uri.pathSegments.getOrNull(1)
                    if (orderId.isNullOrEmpty()) {
                        openMainActivityWithRedirect(context, DEEPLINK_MY_ACCOUNT)
                    } else {
                        openMainActivityWithRedirect(context, DEEPLINK_TICKET + "/" + orderId)
                    }
                }
                else -> {
                    // Unrecognized first segments land on the plain home screen.
                    openMainActivity(context)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = intent
        // Only the launching intent is routed here.
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Later intents are offered only to ActitoManager; handleDeeplink is not run for them.
        ActitoManager.handleIntent(this, intent)
    }

    private fun handleIntent(intent: Intent) {
        // A true result means ActitoManager consumed the intent, so it is not read as a link.
        val isActitoIntent = ActitoManager.handleIntent(this, intent)
        if (isActitoIntent) return

        handleDeeplink(intent.data)
    }

    private fun handleDeeplink(data: Uri?) {
        // The home screen is opened when the scheme or host check fails, but the method does not
        // return; any non-null data still goes on to openFromUri.
        if (!isCCGDeeplink(data) || !isHostValid(data)) {
            openMainActivity(this)
        }

        data?.let { openFromUri(this, it, true) }
    }

    fun isUriValid(uri: Uri?): Boolean {
        // Valid means non-null with a non-empty scheme.
        return uri != null && !TextUtils.isEmpty(uri.scheme)
    }

    fun isSchemeValid(scheme: String): Boolean {
        return scheme == "cgr" || scheme == "pubcgr" || scheme == "ccg"
    }

    fun isHostValid(uri: Uri?): Boolean {
        return isUriValid(uri) && uri?.host == TICKETING_HOST && uri.pathSegments.isNotEmpty()
    }

    fun isNetworkUrl(uri: Uri?): Boolean {
        // A null uri becomes the string "null", which is not a network URL, so null yields false.
        return URLUtil.isNetworkUrl(uri.toString())
    }

    fun isCCGDeeplink(uri: Uri?): Boolean {
        return isUriValid(uri) && isSchemeValid(uri?.scheme ?: "")
    }

    fun isAllocineDeeplink(uri: Uri?): Boolean {
        return isUriValid(uri) && uri?.scheme == ALLOCINE_SCHEME
    }

    fun openFromUri(
        context: Context,
        uri: Uri,
        shouldCreateBackStack: Boolean,
    ) {
        // Network URLs are tested first, so http and https links never reach the scheme checks;
        // they are started from this activity rather than through the given context.
        if (isNetworkUrl(uri)) {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
            return
        } else if (isCCGDeeplink(uri)) {
            redirectInsideApp(context, uri, shouldCreateBackStack)
        } else if (isAllocineDeeplink(uri)) {
            openAllocine(context, uri)
        } else {
            // Only a StartTicketing path is handled by openWebUrl; any other URI falls back to the
            // home screen.
            if (!openWebUrl(context, uri)) openMainActivity(context)
        }
    }

    fun openAllocine(context: Context, uri: Uri) {
        // When getGardenorApp returns null, nothing is opened.
        GardenorAppUtil.getGardenorApp(context, context.getString(R.string.package_name_allocine_fr))?.let {
            // When the app is missing, its store page opens; otherwise the link is viewed with
            // CLEAR_TOP and SINGLE_TOP, so an existing top instance is reused.
            if (!it.isInstalled(context)) {
                it.launchPlaystore(context)
            } else {
                context.startActivity(Intent(Intent.ACTION_VIEW, uri).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                })
            }
        }
    }

    private fun openWebUrl(context: Context, uri: Uri): Boolean {
        // The Elvis operator binds tighter than ==, so a URI without path segments compares an
        // empty string and returns false.
        if (uri.pathSegments?.getOrNull(0) ?: "" == DEEPLINK_START_TICKETING) {
            // A missing showtimeId is passed on as an empty string.
            val showtimeId: String = uri.getQueryParameter("showtimeId") ?: ""

            // Only the booking intent is added to the builder, and startActivities launches it;
            // returning true stops the caller from opening the home screen.
            val taskStack = getStackBuilderWithBackStack(context)
            taskStack.addNextIntent(BookingWebviewActivity.newShowtimeIntent(context, showtimeId))
            taskStack.startActivities()
            return true
        }

        return false
    }

    private fun getStackBuilderWithBackStack(context: Context): TaskStackBuilder {
        // The builder starts empty; callers add every intent it launches.
        return TaskStackBuilder.create(context)
    }
}
