/*
 * Runs the in-app booking against the server. Tickets are picked in one list fragment, seats by
 * synthetic taps on SeatMapView, and contact and card details in the checkout and
 * PaymentMethodActivity. Paying then opens the confirmation and stores the booking. WebCheckout
 * supplies the setup, the showtime and the `cell`, `waitFor` and `idle` helpers. Each step's
 * fragment is found by its tag and appears only after the action button is pressed. With the
 * looper and choreographer paused, nothing runs until a helper or `idleFor` advances it.
 */
package com.gardenor.optimusprime.ui.booking

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ui.booking.WebCheckout.cell
import com.gardenor.optimusprime.ui.booking.WebCheckout.waitFor
import com.gardenor.optimusprime.ui.booking.confirmation.BookingConfirmationActivity
import com.gardenor.optimusprime.ui.common.custom.IconedEditText
import com.gardenor.optimusprime.ui.common.custom.seatlayout.SeatMapView
import com.gardenor.optimusprime.ui.payment.PaymentMethodActivity
import com.gardenor.optimusprime.utils.activity.BundleManager
import com.gardenor.optimusprime.utils.core.InjectorUtils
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
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import stubserver.BackendServer
import java.time.Duration
import java.util.Calendar

/** The in-app booking of a showtime (started by intent): tickets, seats on the seat map, bank card, payment, confirmation. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BookingActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = BackendServer.start(8089)
        ShadowChoreographer.setPaused(true)
        WebCheckout.prepare(app)
    }

    @After
    fun stop() = server.stop()

    /** A tap on the seat of a row (both counted from 0, the row's label first) of a full row of the seat map, screen on top. */
    private fun SeatMapView.tapSeat(row: Int, seat: Int) {
        // The point is built in the map image's own coordinates: x = 17 + seat·45, y = 72 +
        // row·45, so row 1, seat 2 gives (107, 117). The image matrix then maps it into view
        // coordinates, and the padding is added.
        val point = floatArrayOf(17f + seat * 45, 55f + 17 + row * 45).also { imageMatrix.mapPoints(it) }
        val t = SystemClock.uptimeMillis()
        // A DOWN and an UP at the same point 10 ms apart register as one tap.
        dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, point[0] + paddingLeft, point[1] + paddingTop, 0))
        dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, point[0] + paddingLeft, point[1] + paddingTop, 0))
        // the next tap comes later than a double tap would
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    private fun open(): BookingActivity {
        val showtime = WebCheckout.showtime(app)
        return Robolectric.buildActivity(BookingActivity::class.java,
            BookingActivity.newIntent(app, showtime.id, showtime.theaterId, showtime.movieId)).setup().get()
    }

    /**
     * Waits until the tickets list, the fragment's root view, has at least `count` rows.
     */
    private fun ticketTypes(activity: BookingActivity, count: Int = 1) = waitFor("the ticket types") {
        (activity.supportFragmentManager.findFragmentByTag("booking_pick_tickets")?.view as RecyclerView?)?.takeIf { (it.adapter?.itemCount ?: 0) >= count }
    }

    /** Two full-price tickets, then the seat map. */
    private fun toSeatMap(activity: BookingActivity): SeatMapView {
        val full = cell(ticketTypes(activity), 0) as ViewGroup
        assertEquals("Plein tarif (Tarif normal)", full.findViewById<TextView>(R.id.title).text.toString())
        // Child 2 of a ticket row adds one ticket and child 0 removes one; two taps here give two
        // tickets.
        repeat(2) { full.getChildAt(2).performClick() }
        WebCheckout.idle()
        assertEquals("2", full.findViewById<TextView>(R.id.quantity).text.toString())
        // The action button moves from tickets to the seat map.
        activity.binding.actionButton.performClick()
        val seats = waitFor("the seat map") { (activity.supportFragmentManager.findFragmentByTag("booking_pick_seats") as BookingPickSeatsFragment?)?.view }
        return seats.findViewById(R.id.seat_map)
    }

    @Test
    fun ticketsSeatsAndBankCardBookTheShowtime() {
        val activity = open()
        val next = activity.binding.actionButton

        // two full-price tickets, two seats of row B on the map
        val map = toSeatMap(activity)
        map.tapSeat(1, 1)
        map.tapSeat(1, 2)
        // Row index 1 with seats 1 and 2 becomes B1 and B2, since index 0 of a row is its label.
        assertEquals(listOf("B1", "B2"), activity.viewModel.seats.value!!.map { it.id })
        next.performClick()

        // the checkout: contact, then a bank card from the card form
        val checkout = waitFor("the checkout") {
            activity.supportFragmentManager.findFragmentByTag("booking_checkout")?.view?.findViewById<RecyclerView>(R.id.list)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }
        // Two tickets for 25.00 €; the stored total at the end is the same amount in cents, 2500.
        assertEquals("25.00 €", activity.binding.totalPrice.text.toString())
        val contact = cell(checkout, 0) as ViewGroup
        (contact.getChildAt(0) as EditText).setText("Paul Martin")
        (contact.getChildAt(1) as EditText).setText("paul.martin@example.com")
        // The payment row is found by view type, since its position depends on the rows above it.
        val payment = (0 until checkout.adapter!!.itemCount).first { checkout.adapter!!.getItemViewType(it) == R.id.item_choose_payment_method }
        (cell(checkout, payment) as ViewGroup).getChildAt(1).performClick()
        // Child 1 of the payment row starts PaymentMethodActivity for result.
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PaymentMethodActivity::class.java.name, asked.intent.component?.className)

        val form = Robolectric.buildActivity(PaymentMethodActivity::class.java, asked.intent).setup().get()
        WebCheckout.idle()
        // The card type opens a list dialog; item 0 is picked.
        form.findViewById<TextView>(R.id.card_type).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it, 0, 0) }
        form.findViewById<IconedEditText>(R.id.card_name).setText("Paul Martin")
        form.findViewById<IconedEditText>(R.id.card_number).setText("4111 1111 1111 1111")
        // Month 12 of the year two years on, as its last two digits zero-padded, so the expiry is
        // never in the past.
        form.findViewById<IconedEditText>(R.id.card_exp_date).setText("12/%02d".format((Calendar.getInstance().get(Calendar.YEAR) + 2) % 100))
        form.findViewById<IconedEditText>(R.id.card_cvv).setText("123")
        WebCheckout.idle()
        form.findViewById<TextView>(R.id.button_ok).performClick()
        WebCheckout.idle()
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        // The form's result intent goes back to the booking as the answer to the recorded request.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(form).resultIntent)
        WebCheckout.idle()

        // paid: the booking's confirmation opens, the booking is stored
        shadowOf(activity).clearNextStartedActivities()
        next.performClick()
        val confirmation = waitFor("the confirmation") { shadowOf(activity).nextStartedActivity }
        assertEquals(BookingConfirmationActivity::class.java.name, confirmation.component?.className)
        // The ticket reference from the confirmation's extras is looked up in the repository;
        // `getBooking` suspends, hence `runBlocking`.
        val booking = runBlocking { InjectorUtils.provideRepository(app).getBooking(BundleManager().from(confirmation.extras).extractTicket()) }!!
        // Seats are stored as one string of the picked IDs.
        assertEquals("[B1, B2]", booking.seats)
        assertEquals("paul.martin@example.com", booking.clientEmail)
        assertEquals(2500, booking.bookingTotalPrice)
    }

    @Test
    fun ticketCountsStopAtEachTypesMaximumAndTheNextStepNeedsOne() {
        val activity = open()
        // Waits for four rows, since row 3 is used.
        val types = ticketTypes(activity, 4)
        // the members' price: two at most
        val member = cell(types, 3) as ViewGroup
        assertEquals(false, activity.binding.actionButton.isEnabled)
        // Three taps stop at two, the member price's maximum.
        repeat(3) { member.getChildAt(2).performClick() }
        WebCheckout.idle()
        assertEquals("2", member.findViewById<TextView>(R.id.quantity).text.toString())
        assertEquals(true, activity.binding.actionButton.isEnabled)

        // Two removals bring the count from 2 to 0. The quantity then hides, the button disables
        // and no ticket is left.
        repeat(2) { member.getChildAt(0).performClick() }
        WebCheckout.idle()
        assertEquals(View.GONE, member.findViewById<TextView>(R.id.quantity).visibility)
        assertEquals(false, activity.binding.actionButton.isEnabled)
        assertTrue(activity.viewModel.tickets.isEmpty())
    }

    @Test
    fun wheelchairSpaceIsTakenOnlyOnceConfirmed() {
        val activity = open()
        val map = toSeatMap(activity)
        // row A begins with two wheelchair spaces
        map.tapSeat(0, 1)
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.wheelchair_seat_infos), sheet.findViewById<TextView>(R.id.infos_text).text.toString())
        // The space is not taken while the sheet is open.
        assertTrue(activity.viewModel.seats.value!!.isEmpty())
        sheet.findViewById<View>(R.id.ok_button).performClick()
        // Only the sheet's OK button selects it.
        assertEquals(listOf("A1"), activity.viewModel.seats.value!!.map { it.id })
    }
}
