/*
 * Drives the booking web view end to end under Robolectric with a paused looper. Each test starts
 * a local BackendServer on port 8089, resets app state through WebCheckout.prepare, opens
 * BookingWebviewActivity for a stored showtime, and feeds a thank-you URL to the web view client's
 * onPageFinished. The success path then checks the started confirmation activity, the stored
 * booking, its receipt lines and the scheduled alarm. The failure path checks the error fragment
 * and that no booking is stored and no activity is started.
 */
package com.gardenor.optimusprime.ui.booking

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ui.booking.WebCheckout.waitFor
import com.gardenor.optimusprime.ui.booking.confirmation.BookingConfirmationActivity
import com.gardenor.optimusprime.utils.activity.BundleManager
import com.gardenor.optimusprime.utils.core.InjectorUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer
import stubserver.BackendServer

/** A showtime booked in the web checkout; the thank-you page's booking is fetched and stored with its reminder. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BookingWebviewActivityTest {
    /**
     * Robolectric's application, passed to every helper, intent and repository call in this class.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun start() {
        // Port 8089 matches the host in the hardcoded thank-you URL of the second test; stop in
        // the After method frees the port for the next test.
        server = BackendServer.start(8089)
        // With LooperMode.PAUSED, pausing the choreographer means frames and posted work run only
        // when waitFor idles the main looper.
        ShadowChoreographer.setPaused(true)
        // Runs before each test, so every activity starts from fresh app state.
        WebCheckout.prepare(app)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun showtimeBookedInTheWebCheckoutIsStoredAndConfirmed() {
        // Blocks until tomorrow's first showtime of theater 1 is stored, so the id put in the
        // intent refers to a stored showtime.
        val showtime = WebCheckout.showtime(app)
        val activity = Robolectric.buildActivity(BookingWebviewActivity::class.java,
            BookingWebviewActivity.newShowtimeIntent(app, showtime.id)).setup().get()
        // The fragment is added asynchronously, so waitFor idles the main looper in 100 ms steps
        // until the tag lookup stops returning null, and fails after 20 seconds.
        val fragment = waitFor("the checkout page") {
            activity.supportFragmentManager.findFragmentByTag("booking_webview") as BookingWebviewFragment?
        }
        // the showtime's booking URL, marked as the app's
        val web = shadowOf(fragment.webview)
        // The loaded URL is the showtime's bookingUrl with three fixed query parameters appended;
        // a reordered or extra parameter breaks this exact comparison.
        assertEquals(showtime.bookingUrl + "?app=optimus&vue=mob&didomiConfig.notice.enable=false", web.lastLoadedUrl)

        // the user goes through the pages; the web view finishes on the thank-you page the checkout redirects to
        val thanks = WebCheckout.book(web.lastLoadedUrl)
        // Calling onPageFinished directly takes the place of the web view loading the page, so the
        // URL book returned is what the client sees.
        web.webViewClient.onPageFinished(fragment.webview, thanks)

        // nextStartedActivity returns and removes the next started intent, so it stays null until
        // the fetched booking leads to the confirmation.
        val next = waitFor("the confirmation") { shadowOf(activity).nextStartedActivity }
        assertEquals(BookingConfirmationActivity::class.java.name, next.component?.className)
        // The confirmation intent carries the booking reference as its ticket extra, read back
        // through BundleManager.
        val reference = BundleManager().from(next.extras).extractTicket()
        // The expected reference is cut from the URL's query, e.g. ".../merci?reference=R1&x=1"
        // gives "R1".
        assertEquals(thanks.substringAfter("reference=").substringBefore('&'), reference)
        // The web view activity finishes once it hands off to the confirmation.
        assertTrue(activity.isFinishing)

        // getBooking suspends, hence runBlocking; the !! fails the test if nothing was stored
        // under the reference.
        val booking = runBlocking { InjectorUtils.provideRepository(app).getBooking(reference) }!!
        assertEquals("Gardenor Paris Bastille", booking.theaterName)
        // The seats are stored as one comma-separated string, and two of them match book's default
        // of two tickets.
        assertEquals(2, booking.seats!!.split(",").size)
        assertEquals(showtime.startDateTime, booking.showtimeDate)
        val lines = runBlocking { InjectorUtils.provideRepository(app).getReceiptLines(reference) }
        // A single receipt line of quantity 2: the tickets alone, since book is called without
        // food.
        assertEquals(listOf(2), lines.map { it.quantity })
        // the reminder an hour before the showtime
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        // Exactly one alarm is expected; exact alarms were allowed by prepare.
        assertEquals(1, alarms.size)
    }

    @Test
    fun thankYouPageOfAnUnknownBookingShowsTheErrorAndStoresNothing() {
        // A showtime is still stored, so the activity opens as usual and only the booking named in
        // the thank-you URL differs.
        val showtime = WebCheckout.showtime(app)
        val activity = Robolectric.buildActivity(BookingWebviewActivity::class.java,
            BookingWebviewActivity.newShowtimeIntent(app, showtime.id)).setup().get()
        val fragment = waitFor("the checkout page") {
            activity.supportFragmentManager.findFragmentByTag("booking_webview") as BookingWebviewFragment?
        }
        // This URL has no reference= parameter and names GDN000 in its path; the test expects it
        // to end in the retrieval error.
        shadowOf(fragment.webview).webViewClient.onPageFinished(fragment.webview, "http://127.0.0.1:8089/appmob-merci/GDN000?confirmation=1")

        // The error fragment is looked up by tag, and its view stays null until the fragment is
        // created.
        val error = waitFor("the error view") { activity.supportFragmentManager.findFragmentByTag("booking_webview_error")?.view }
        // single() also requires the error view to show exactly one visible text.
        assertEquals(app.getString(R.string.error_retrieve_tickets), WebCheckout.texts(error).single())
        // A null intent means no confirmation activity was started.
        assertNull(shadowOf(activity).nextStartedActivity)
        // Nothing may be stored under GDN000 after the failed fetch.
        assertNull(runBlocking { InjectorUtils.provideRepository(app).getBooking("GDN000") })
    }
}
