package com.gardenor.optimusprime.ui.event

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.ui.booking.BookingWebviewActivity
import com.gardenor.optimusprime.ui.common.views.WebviewActivity
import com.gardenor.optimusprime.utils.activity.BundleManager
import com.gardenor.optimusprime.utils.core.Prefs
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer
import stubserver.BackendServer
import java.net.URL
import java.time.Duration

/** J25 and J27 on the stand-in server's events: an event's page and its booking. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the windows are drawn, as a device does each frame (Compose lays out when drawn)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class EventActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before fun start() {
        server = BackendServer.start(8089)
        Prefs(app).lastPause = System.currentTimeMillis() // the app was just left from the splash
        ShadowChoreographer.setPaused(true) // frames come as the clock moves (Compose's endless animations)
    }
    @After fun stop() { shadowOf(Looper.getMainLooper()).idle(); server.stop() }

    /** Lets the server, Room and the frames run until [done] (20 s at most). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** The semantics nodes of every window (the bottom sheet has its own), laid out as a drawn frame would. */
    private fun nodes(): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val windows = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        windows.filter { it.width > 0 }.forEach { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
        return windows.flatMap(::views).filterIsInstance<RootForTest>().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) }

    private fun click(text: String) {
        var node: SemanticsNode? = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun today(plusDays: Int = 0) = java.text.SimpleDateFormat("dd/MM/yy", java.util.Locale.FRANCE)
        .format(java.util.Date(System.currentTimeMillis() + plusDays * 86_400_000L))

    private val concert = "L'Orchestre de Nuit en direct"
    private val preview = "Avant-première : La Nuit des Lucioles"

    @Test
    fun eventsPageShowsItsDescriptionAndShowtimesAndItsBookingOpensTheStandInsCheckout() {
        runBlocking(Dispatchers.IO) { MyDatabase.get(app).favouriteDao().insertTheater(1) } // Bastille, a favourite
        val event = Robolectric.buildActivity(EventActivity::class.java, EventActivity.newIntent(app, "E1")).setup().get()
        waitFor { texts().containsAll(listOf("Réserver", "Gardenor Paris Bastille", "21:00")) }
        assertEquals(concert, event.title.toString())
        assertTrue(texts().contains("Le concert de l'année sur grand écran."))
        assertTrue(views(event.window.decorView).any { it is TextView && it.text.toString().contains("Retransmission en direct") })
        // Its dates, the attribute filters of its showtimes, its movie at the favourite theater with today's showtime
        // (Marseille, also showing it, is neither near nor a favourite).
        val shown = texts()
        assertEquals(listOf("From ${today()} to ${today(7)}", "Show all", "VOST", "VF", "Concert : Orchestre de Nuit", "Gardenor Paris Bastille", "21:00"),
            shown.filter { it.startsWith("From ") || it in listOf("Show all", "VOST", "VF", "Concert : Orchestre de Nuit", "21:00") || it.startsWith("Gardenor") })

        // J27: the booking button opens the booking screen, which hands the event's checkout to the web view.
        click("Réserver")
        val booking = shadowOf(app).nextStartedActivity
        assertEquals(BookingWebviewActivity::class.java.name, booking.component!!.className)
        val bookingActivity = Robolectric.buildActivity(BookingWebviewActivity::class.java, booking).setup().get()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val web = shadowOf(app).nextStartedActivity
        assertEquals(WebviewActivity::class.java.name, web.component!!.className)
        val webActivity: Activity = Robolectric.buildActivity(WebviewActivity::class.java, web).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val checkout = JsonParser.parseString(URL("http://127.0.0.1:8089/api/events/single/E1").readText())
            .asJsonObject["data"].asJsonObject["bookingUrl"].asString
        assertTrue(checkout, checkout.startsWith("http://127.0.0.1:8089/checkout/"))
        val webView = views(webActivity.window.decorView).filterIsInstance<WebView>().single()
        assertEquals("$checkout?didomiConfig.notice.enable=false", shadowOf(webView).lastLoadedUrl) // the consent notice is the app's own
        assertTrue(bookingActivity.isFinishing)
    }
}
