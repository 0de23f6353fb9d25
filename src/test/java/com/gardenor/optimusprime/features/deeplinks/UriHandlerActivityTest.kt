package com.gardenor.optimusprime.features.deeplinks

import android.content.Intent
import android.net.Uri
import com.gardenor.optimusprime.ui.booking.BookingWebviewActivity
import com.gardenor.optimusprime.ui.event.EventActivity
import com.gardenor.optimusprime.ui.home.MainActivity
import com.gardenor.optimusprime.ui.movie.MovieActivity
import com.gardenor.optimusprime.utils.activity.BundleManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.BackendServer

/** A link handed to UriHandlerActivity (as Android hands a VIEW intent) opens the screen it names. */
@RunWith(RobolectricTestRunner::class)
class UriHandlerActivityTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = BackendServer.start(8089)
    }

    @After
    fun stop() = server.stop()

    /** The screens the link opened, in order (Robolectric hands the latest first), as "Activity:extra". */
    private fun open(link: String): List<String> {
        Robolectric.buildActivity(UriHandlerActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        return generateSequence { app.nextStartedActivity }.map { intent ->
            val extra = listOf(BundleManager.BOTTOM_BAR, BundleManager.MOVIE_ID, BundleManager.EVENT_ID, BundleManager.SHOWTIME_ID)
                .firstNotNullOfOrNull { intent.getStringExtra(it) } ?: ""
            intent.component!!.shortClassName.substringAfterLast('.') + ":" + extra
        }.toList().reversed()
    }

    @Test
    fun eachLinkOpensTheScreenItNames() {
        val main = MainActivity::class.java.simpleName
        assertEquals(listOf("${MovieActivity::class.java.simpleName}:M101"), open("cgr://cgr.mvtx.me/movie?movieId=M101"))
        assertEquals(listOf("${MovieActivity::class.java.simpleName}:M101"), open("cgr://cgr.mvtx.me/movie/M101"))
        assertEquals(listOf("${EventActivity::class.java.simpleName}:E1"), open("ccg://cgr.mvtx.me/event?eventId=E1"))
        assertEquals(listOf("$main:theater"), open("cgr://cgr.mvtx.me/theater"))
        assertEquals(listOf("$main:events"), open("cgr://cgr.mvtx.me/list"))
        assertEquals(listOf("$main:nowplaying"), open("cgr://cgr.mvtx.me/movielist/nowshowing"))
        assertEquals(listOf("$main:comingsoon"), open("cgr://cgr.mvtx.me/movielist/comingsoon"))
        assertEquals(listOf("$main:cards"), open("cgr://cgr.mvtx.me/myaccount/cards"))
        assertEquals(listOf("$main:myaccount"), open("cgr://cgr.mvtx.me/tickets/other"))
        // Another host: the main screen first, then the route (the reminder's cgr://open/ticket/REF)
        assertEquals(listOf("$main:", "$main:ticket/GDN42"), open("cgr://open/ticket/GDN42"))
        assertEquals(listOf("$main:"), open("cgr://cgr.mvtx.me/unknown"))
        // Any other link: the main screen, then the booking of its showtime for a ticketing one, or the main screen again
        assertEquals(listOf("$main:", "${BookingWebviewActivity::class.java.simpleName}:S7"), open("gdn://book/StartTicketing?showtimeId=S7"))
        assertEquals(listOf("$main:", "$main:"), open("gdn://book"))
    }
}
