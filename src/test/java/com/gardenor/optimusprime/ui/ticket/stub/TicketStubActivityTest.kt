/*
 * Drives the ticket activity for a booking stored to match a showtime served by a local backend.
 * It covers the QR code and the swipe lock, the receipt lines, the start of a food order, and a
 * cancellation through the cancellation activity. Every test calls booked(), which starts the
 * server and keeps it in a field so the @After method can stop it. Fragments and their data load
 * asynchronously under the paused looper, so pages are found by polling with waitFor.
 */
package com.gardenor.optimusprime.ui.ticket.stub

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ui.account.signup.CancellationActivity
import com.gardenor.optimusprime.ui.account.signup.CancellationConfirmationFragment
import com.gardenor.optimusprime.ui.account.signup.CancellationWebviewFragment
import com.gardenor.optimusprime.ui.booking.WebCheckout
import com.gardenor.optimusprime.ui.booking.WebCheckout.cell
import com.gardenor.optimusprime.ui.booking.WebCheckout.cells
import com.gardenor.optimusprime.ui.booking.WebCheckout.texts
import com.gardenor.optimusprime.ui.booking.WebCheckout.waitFor
import com.gardenor.optimusprime.utils.core.InjectorUtils
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer
import stubserver.BackendServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * The e-ticket of a booking made on the stand-in's checkout for a showtime starting in 20 minutes: its QR code,
 * the lock at the entrance, the receipt; the food order; the cancellation from the receipt.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TicketStubActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Set only by booked(); stop() throws if a test never called it, because the lateinit field is
     * then unset.
     */
    private lateinit var server: BackendServer

    @Before
    fun start() {
        // With the choreographer paused, frames run only as the test advances the main looper's
        // clock.
        ShadowChoreographer.setPaused(true)
        WebCheckout.prepare(app)
    }

    @After
    fun stop() = server.stop()

    /**
     * Serves a showtime 20 minutes ahead and stores a matching booking. The destructured pair
     * gives the server and the showtime start, and the food flag is passed on to the stored
     * booking.
     */
    private fun booked(food: Boolean = false) = WebCheckout.serveWithShowtimeIn(20).let { (server, start) ->
        this.server = server
        WebCheckout.storedBooking(app, food, start)
    }

    /**
     * Returns the controller rather than the activity, so a test can later deliver an activity
     * result to it.
     */
    private fun open(reference: String) = Robolectric.buildActivity(TicketStubActivity::class.java,
        TicketStubActivity.newIntent(app, reference, false)).setup()

    /**
     * Waits until a fragment of type F is attached and has a view, then returns the first such
     * fragment. The reified F lets both the filter and the wait's message use the type at runtime.
     */
    private inline fun <reified F : Fragment> page(activity: TicketStubActivity): F =
        waitFor("the page ${F::class.simpleName}") { activity.supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()?.takeIf { it.view != null } }

    private fun decode(bitmap: Bitmap): String {
        // Copies all pixels row by row, with a stride equal to the width, into one ARGB array that
        // ZXing reads as luminance; decode throws if it finds no QR code.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }

    /** A finger drags the slider's thumb from its start to its end. */
    private fun slide(view: ComposeView) {
        // The finger moves along the vertical middle. It starts half a height in from the left
        // edge and ends half a height from the right edge. For example, for a 400 by 60 view, x
        // goes 30, 64, 98, up to 370.
        val y = view.height / 2f
        val down = SystemClock.uptimeMillis()
        // the thumb follows the finger frame by frame
        val events = listOf(MotionEvent.ACTION_DOWN to y) + (1..10).map { MotionEvent.ACTION_MOVE to y + (view.width - 2 * y) * it / 10 } +
            listOf(MotionEvent.ACTION_UP to view.width - y)
        // Events are 16 ms apart in event time, and the looper is idled after each one so the
        // slider handles them in turn.
        events.forEachIndexed { i, (action, x) ->
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16L, action, x, y, 0))
            WebCheckout.idle()
        }
    }

    @Test
    fun eTicketShowsTheBookingsCodeLocksAtTheEntranceAndListsTheReceipt() {
        val booking = booked()
        val activity = open(booking.bookingReference).get()
        val ticket = page<EticketTicketFragment>(activity).binding

        // The booking carries exactly one barcode (single throws otherwise), and its code must
        // match both the decoded QR image and the number shown.
        val code = booking.barcodes!!.single().code
        assertEquals(code, decode((ticket.qrcode.drawable as BitmapDrawable).bitmap))
        assertEquals(code, ticket.ticketCodeNumber.text.toString())
        // The message is the full text list, so a failure shows what was on screen.
        assertTrue(texts(ticket.root).toString(), texts(ticket.root).containsAll(listOf("Gardenor Paris Bastille", "Salle 2")))

        // at the entrance, 20 minutes before the showtime: the slider locks the ticket, its code is no longer shown
        slide(ticket.swipeToUnlockButton)
        // waitFor returns its block's non-null value, so takeIf turns the visibility check into a
        // value that ends the wait.
        waitFor("the lock") { ticket.lockedTicketIcon.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, ticket.ticketCodeNumber.visibility)

        val receipt = page<ReceiptTicketFragment>(activity).binding.fragmentTicketDetail
        // The receipt fills after its data loads; waiting for a non-zero item count avoids reading
        // an empty adapter.
        waitFor("the receipt") { receipt.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        // cells maps each cell of the list through texts, and the results are flattened into one
        // list of strings.
        val lines = cells(receipt, ::texts).flatten()
        assertTrue(lines.toString(), lines.containsAll(listOf("2 x Tickets Plein tarif", "25.00 €")))
    }

    @Test
    fun foodOrderIsStartedFromItsPage() {
        val booking = booked(food = true)
        val activity = open(booking.bookingReference).get()
        val food = page<EticketFoodFragment>(activity)
        val start = food.requireView().findViewById<Button>(R.id.start_my_order_button)
        // The start button is enabled only once the order's status has loaded, so the click must
        // wait for it.
        waitFor("the order's status") { start.takeIf { it.isEnabled } }

        start.performClick()
        val status = food.requireView().findViewById<TextView>(R.id.order_status)
        // After the click, the status must show the in-progress string and the button must be
        // disabled.
        waitFor("the order in progress") { status.takeIf { it.text == app.getString(R.string.send_my_order_in_progress) } }
        assertEquals(false, start.isEnabled)
    }

    @Test
    fun bookingCancelledFromTheReceiptIsRefundedAndForgotten() {
        val booking = booked()
        val stub = open(booking.bookingReference)
        val receipt = page<ReceiptTicketFragment>(stub.get()).binding.fragmentTicketDetail
        // The cancel row is recognised by view type 10 on the last item. Requiring a non-empty
        // list first keeps itemCount - 1 a valid position.
        waitFor("the cancel row") { receipt.takeIf { it.adapter?.let { a -> a.itemCount > 0 && a.getItemViewType(a.itemCount - 1) == 10 } == true } }
        // The button is the row's first child; the casts throw if the row's layout differs.
        val cancel = (cell(receipt, receipt.adapter!!.itemCount - 1) as ViewGroup).getChildAt(0) as Button
        cancel.performClick()
        // The cancellation activity is started for a result, so it is read from the ticket
        // activity's shadow rather than the application's.
        val started = shadowOf(stub.get()).nextStartedActivityForResult

        // Robolectric does not launch started activities, so the test builds the cancellation
        // activity from the recorded intent.
        val cancellation = Robolectric.buildActivity(CancellationActivity::class.java, started.intent).setup().get()
        val fragment = waitFor("the refund page") { cancellation.supportFragmentManager.findFragmentByTag("cancellation_webview") as CancellationWebviewFragment? }
        val web = fragment.webview
        // The web view's first load must begin with the booking's cancellation URL, which allows
        // extra query parameters after it.
        val page = shadowOf(web).lastLoadedUrl
        assertTrue(page, page.startsWith(booking.cancellationUrl!!))
        // the user confirms on the refund page, which sends the web view to its confirmation
        val confirmation = (URL(booking.cancellationUrl).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; instanceFollowRedirects = false
            "http://127.0.0.1:8089" + getHeaderField("Location")
        }
        // The fragment must have read the booking before the confirmation page is reported, so the
        // test waits for that first.
        waitFor("the booking read") { fragment.booking }
        // Calling onPageStarted by hand reports the navigation to the confirmation page, as the
        // web view would when following the redirect.
        shadowOf(web).webViewClient.onPageStarted(web, confirmation, null)

        val done = waitFor("the confirmation") { cancellation.supportFragmentManager.fragments.filterIsInstance<CancellationConfirmationFragment>().firstOrNull()?.view }
        assertTrue(done.findViewById<TextView>(R.id.title_confirmation).text.contains(booking.movieTitle!!))
        // Polls the repository until the booking is gone. runBlocking runs the suspend lookup on
        // the polling thread, and takeIf turns false into null so the wait goes on.
        waitFor("the booking forgotten") { (runBlocking { InjectorUtils.provideRepository(app).getBooking(booking.bookingReference) } == null).takeIf { it } }
        done.findViewById<View>(R.id.button_confirmation).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(cancellation).resultCode)
        assertTrue(cancellation.isFinishing)
        // back on the ticket: the result closes it
        shadowOf(stub.get()).receiveResult(started.intent, Activity.RESULT_OK, null)
        assertTrue(stub.get().isFinishing)
    }
}
