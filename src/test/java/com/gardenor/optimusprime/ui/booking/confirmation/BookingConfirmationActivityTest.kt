/*
 * Checks BookingConfirmationActivity against a booking made through WebCheckout on the local
 * server. Each test books and stores an order, opens the screen for its reference and waits for
 * the order list to fill. The first test reads the texts of every row, measures row heights and
 * taps the ticket button. The second finds the wallet row by view type, clicks its button and
 * decodes the middle part of the token in the link it opens.
 */
package com.gardenor.optimusprime.ui.booking.confirmation

import android.app.Application
import android.content.Intent
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ui.booking.WebCheckout
import com.gardenor.optimusprime.ui.booking.WebCheckout.cell
import com.gardenor.optimusprime.ui.booking.WebCheckout.cells
import com.gardenor.optimusprime.ui.booking.WebCheckout.texts
import com.gardenor.optimusprime.ui.booking.WebCheckout.waitFor
import com.gardenor.optimusprime.ui.ticket.stub.TicketStubActivity
import com.gardenor.optimusprime.utils.activity.BundleManager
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
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer
import stubserver.BackendServer

/** The confirmation of a stored booking (its lines, "see my ticket"); the e-ticket into Google Wallet. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BookingConfirmationActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun start() {
        // Same setup as the booking web view test: server on 8089, paused frames, fresh app state
        // before each test.
        server = BackendServer.start(8089)
        ShadowChoreographer.setPaused(true)
        WebCheckout.prepare(app)
    }

    @After
    fun stop() = server.stop()

    /**
     * setup() takes the activity through create, start and resume before the list is looked up.
     */
    private fun open(reference: String) = Robolectric.buildActivity(BookingConfirmationActivity::class.java,
        BookingConfirmationActivity.newIntent(app, reference)).setup().get()

    /**
     * The list only counts as ready with more than three rows, so reads wait past a partly filled
     * adapter.
     */
    private fun list(activity: BookingConfirmationActivity) = waitFor("the order lines") {
        activity.findViewById<RecyclerView>(R.id.list)?.takeIf { (it.adapter?.itemCount ?: 0) > 3 }
    }

    @Test
    fun confirmationListsTheOrderAndOpensTheTicket() {
        // Books two tickets by card on the server and stores the order, blocking until the
        // repository returns it.
        val booking = WebCheckout.storedBooking(app)
        val activity = open(booking.bookingReference)
        val list = list(activity)
        // Texts of every row, each scrolled into view in turn, flattened into one list that also
        // serves as the failure message.
        val texts = cells(list, ::texts).flatten()
        assertTrue(texts.toString(), texts.contains(booking.bookingReference))
        assertTrue(texts.toString(), texts.contains("marie.dupont@example.com"))
        // The ticket line and its total as the server priced the default two tickets.
        assertTrue(texts.toString(), texts.containsAll(listOf("2 x Tickets Plein tarif", "25.00 €")))
        // the rows below the code take the height of their content (the empty ad row none)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        // An exact 1080 × 1920 measure and layout gives rows real heights; every row after the
        // first must stay under half the list, 960 px.
        list.layout(0, 0, 1080, 1920)
        assertTrue(cells(list) { it.height }.drop(1).all { it < list.height / 2 })

        // The button in row 0 opens the ticket; idling lets the start it triggers run before the
        // intent is read.
        cell(list, 0).findViewById<View>(R.id.app_compat_button3).performClick()
        WebCheckout.idle()
        val ticket = shadowOf(activity).nextStartedActivity
        assertEquals(TicketStubActivity::class.java.name, ticket.component?.className)
        // The ticket screen receives the same reference as its ticket extra.
        assertEquals(booking.bookingReference, BundleManager().from(ticket.extras).extractTicket())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun walletButtonOpensGoogleWalletWithTheTicketsPass() {
        val booking = WebCheckout.storedBooking(app)
        val activity = open(booking.bookingReference)
        val list = list(activity)
        // The wallet row is found by view type rather than a fixed position, so a change in the
        // rows above it doesn't shift the lookup.
        val position = (0 until list.adapter!!.itemCount).first { list.adapter!!.getItemViewType(it) == R.id.item_ticket_google_pay_for_passes }
        val wallet = (cell(list, position) as ViewGroup).getChildAt(0) as Button
        // Idle before clicking so work posted while the row was bound has run.
        WebCheckout.idle()
        wallet.performClick()

        // waitFor keeps idling the looper until an intent has been started.
        val view = waitFor("the wallet link") { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, view.action)
        val link = view.data.toString()
        assertTrue(link, link.startsWith("https://pay.google.com/gp/v/save/"))
        // the stand-in's pass for this order, in the token's payload
        val payload = String(Base64.decode(link.substringAfterLast("/save/").split(".")[1], Base64.URL_SAFE))
        assertTrue(payload, payload.contains("\"reference\":\"${booking.bookingReference}\""))
    }
}
