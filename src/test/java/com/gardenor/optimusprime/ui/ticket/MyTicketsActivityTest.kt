/*
 * Checks that the tickets screen lists every stored booking, a future one and a past one, and that
 * tapping a row starts the ticket activity for that row's reference. The bookings are written to
 * the database on a separate thread that is joined before the activity is built. The test then
 * advances the paused main looper until the list shows both rows. It reads each row's texts by
 * walking its view tree and finally checks the intent the click started.
 */
package com.gardenor.optimusprime.ui.ticket

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.ui.ticket.stub.TicketStubActivity
import com.gardenor.optimusprime.utils.activity.BundleManager
import com.gardenor.optimusprime.utils.core.DateTimeUtils
import com.gardenor.optimusprime.utils.core.Prefs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.time.Duration
import java.util.Date

/** The stand-alone "My tickets" screen (nothing opens it; started by its intent) lists the stored tickets, past ones too. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MyTicketsActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Builds a booking whose showtime is now plus inHours hours, formatted the way the database
     * stores it. For example, inHours = -168 gives a showtime a week ago. Multiplying by a Long
     * literal makes the product a Long.
     */
    private fun booking(reference: String, title: String, inHours: Int) = Booking(reference, movieTitle = title,
        showtimeDate = DateTimeUtils.roomDateFormat.format(Date(System.currentTimeMillis() + inHours * 3_600_000L)))

    @Test
    fun listsTheStoredTicketsAndOpensOne() {
        // a ticket of tomorrow and one of last week, as bookings leave them in the database
        Thread { MyDatabase.get(app).bookingDao().insert(listOf(booking("GDN1", "Le Dernier Phare", 24), booking("GDN2", "Pompon", -24 * 7))) }
            .apply { start(); join() }
        Prefs(app).lastPause = System.currentTimeMillis()
        val screen = Robolectric.buildActivity(MyTicketsActivity::class.java, MyTicketsActivity.newIntent(app)).setup().get()
        // The list is the root view of the fragment tagged my_tickets; the cast throws if that
        // view is not a RecyclerView.
        val list = screen.supportFragmentManager.findFragmentByTag("my_tickets")!!.requireView() as RecyclerView
        val end = System.currentTimeMillis() + 20_000
        // Rows arrive asynchronously, so the loop advances the paused main looper 100 ms at a time
        // and sleeps 20 ms of real time. It stops once two rows are shown or after 20 seconds, and
        // the assertions below then report any shortfall.
        while (list.childCount < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }
        val titles = (0 until list.childCount).map { i -> texts(list.getChildAt(i)) }
        assertEquals(2, titles.size)
        // A row holds other texts as well, so only its title is picked; a row with neither title
        // makes first throw.
        assertEquals(setOf("Le Dernier Phare", "Pompon"), titles.map { it.first { t -> t == "Le Dernier Phare" || t == "Pompon" } }.toSet())

        // The row is chosen by its title because the order of the list is not asserted.
        val row = (0 until list.childCount).first { "Le Dernier Phare" in texts(list.getChildAt(it)) }
        list.getChildAt(row).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The click starts the activity through the application, whose shadow records it as the
        // next started intent.
        val ticket = shadowOf(app).nextStartedActivity
        assertEquals(TicketStubActivity::class.java.name, ticket.component?.className)
        assertEquals("GDN1", BundleManager().from(ticket).extractTicket())
    }

    /**
     * Collects the text of every TextView in a view and its descendants, depth first.
     */
    private fun texts(v: android.view.View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
