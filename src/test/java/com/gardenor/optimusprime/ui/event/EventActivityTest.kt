/*
 * Opens EventActivity for event E1 against the local server, with theater 1 stored as a favourite
 * first, and checks its texts. It then follows the booking button through BookingWebviewActivity
 * to WebviewActivity. app, texts, click and concert come from EventScreenCase, while waitFor and
 * views come from the theater test package. Robolectric records started intents without launching
 * them, so each is built by hand, and the final URL is compared with the bookingUrl the server
 * returns for E1.
 */
package com.gardenor.optimusprime.ui.event

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.ui.booking.BookingWebviewActivity
import com.gardenor.optimusprime.ui.common.views.WebviewActivity
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.time.Duration
import com.gardenor.optimusprime.ui.theater.waitFor
import com.gardenor.optimusprime.ui.theater.views

/** On the stand-in server's events: an event's page and its booking. */
class EventActivityTest : EventScreenCase() {
    /**
     * Formats a date as dd/MM/yy, plus whole days of 86,400,000 ms; today(7) is one week ahead,
     * the end of the "From … to …" range.
     */
    private fun today(plusDays: Int = 0) = java.text.SimpleDateFormat("dd/MM/yy", java.util.Locale.FRANCE)
        .format(java.util.Date(System.currentTimeMillis() + plusDays * 86_400_000L))

    @Test
    fun eventsPageShowsItsDescriptionAndShowtimesAndItsBookingOpensTheStandInsCheckout() {
        // Stored on the IO dispatcher before the activity opens, so the screen can list Bastille
        // as a favourite.
        runBlocking(Dispatchers.IO) { MyDatabase.get(app).favouriteDao().insertTheater(1) } // Bastille, a favourite
        val event = Robolectric.buildActivity(EventActivity::class.java, EventActivity.newIntent(app, "E1")).setup().get()
        // Waits until the booking label, the theater and its showtime all appear, since they load
        // after setup.
        waitFor { texts().containsAll(listOf("Réserver", "Gardenor Paris Bastille", "21:00")) }
        assertEquals(concert, event.title.toString())
        assertTrue(texts().contains("Le concert de l'année sur grand écran."))
        assertTrue(views(event.window.decorView).any { it is TextView && it.text.toString().contains("Retransmission en direct") })
        // Its dates, the attribute filters of its showtimes, its movie at the favourite theater with today's showtime
        // (Marseille, also showing it, is neither near nor a favourite).
        val shown = texts()
        // The filter keeps the texts of interest in their screen order, so the check covers both
        // presence and order.
        assertEquals(listOf("From ${today()} to ${today(7)}", "Show all", "VOST", "VF", "Concert : Orchestre de Nuit", "Gardenor Paris Bastille", "21:00"),
            shown.filter { it.startsWith("From ") || it in listOf("Show all", "VOST", "VF", "Concert : Orchestre de Nuit", "21:00") || it.startsWith("Gardenor") })

        // The booking button opens the booking screen, which hands the event's checkout to the web view.
        click("Réserver")
        // Read from the application's shadow, which records starts made by any of the test's
        // activities.
        val booking = shadowOf(app).nextStartedActivity
        assertEquals(BookingWebviewActivity::class.java.name, booking.component!!.className)
        val bookingActivity = Robolectric.buildActivity(BookingWebviewActivity::class.java, booking).setup().get()
        // peek leaves the intent queued for the next line to take.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val web = shadowOf(app).nextStartedActivity
        assertEquals(WebviewActivity::class.java.name, web.component!!.className)
        val webActivity: Activity = Robolectric.buildActivity(WebviewActivity::class.java, web).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The expected checkout URL is read from the server's API rather than written into the
        // test.
        val checkout = JsonParser.parseString(URL("http://127.0.0.1:8089/api/events/single/E1").readText())
            .asJsonObject["data"].asJsonObject["bookingUrl"].asString
        assertTrue(checkout, checkout.startsWith("http://127.0.0.1:8089/checkout/"))
        val webView = views(webActivity.window.decorView).filterIsInstance<WebView>().single()
        assertEquals("$checkout?didomiConfig.notice.enable=false", shadowOf(webView).lastLoadedUrl) // the consent notice is the app's own
        // The booking screen finishes once it hands the checkout to the web view screen.
        assertTrue(bookingActivity.isFinishing)
    }
}
