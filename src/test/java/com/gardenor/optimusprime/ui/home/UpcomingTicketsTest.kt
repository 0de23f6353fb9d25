/*
 * Runs MainActivity against a local BackendServer after WebCheckout.prepare, and reads the Compose
 * UI through its semantics tree rather than through views. open finds a clickable node by its
 * label, optionally inside a cell that shows given text, fires its OnClick and returns the ticket
 * id from the TicketStubActivity intent it starts. The test does this first on the home page, then
 * on the account fragment's Tickets tab, and expects the stored booking's reference both times.
 */
package com.gardenor.optimusprime.ui.home

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ui.booking.WebCheckout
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

/** A booking made on the web checkout shows among the upcoming tickets of the home page and of the account's Tickets tab, and opens its e-ticket. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class UpcomingTicketsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = BackendServer.start(8089)
        ShadowChoreographer.setPaused(true)
        WebCheckout.prepare(app)
    }

    @After
    fun stop() {
        // Runs the queued main-thread tasks while the server is still up.
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
    }

    /** The semantics nodes of the Compose content, once laid out (as a frame drawn would lay it out). */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> view.measureAndLayoutForTest().let { all(view.semanticsOwner.unmergedRootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Flattens the tree depth first, listing each node before its children.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * A node's Text property can hold several strings; nodes without one add nothing.
     */
    private fun texts(node: SemanticsNode) = all(node).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Taps the button labelled so (in the cell that shows the text near, if given); returns the ticket it opens. */
    private fun open(activity: MainActivity, view: View, button: String, near: String? = null): String {
        val cell = waitFor("the ticket's $button") {
            // The label is matched ignoring case. With near, the node or one of its ancestors must
            // show that text, which picks the right cell when several share the same label.
            nodes(view).firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it).any { t -> t.equals(button, ignoreCase = true) } &&
                (near == null || generateSequence(it) { n -> n.parent }.any { n -> near in texts(n) }) }
        }
        // Fires the click through the semantics action, with no touch input.
        cell.config[SemanticsActions.OnClick].action!!.invoke()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TicketStubActivity::class.java.name, started.component?.className)
        // BundleManager reads the ticket id out of the started intent's extras.
        return BundleManager().from(started.extras).extractTicket()
    }

    @Test
    fun storedBookingIsAmongTheUpcomingTicketsOfHomeAndAccount() {
        val booking = WebCheckout.storedBooking(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(app)).setup().get()

        val home = activity.window.decorView
        // On the home page, this is the Tickets-labelled button inside the cell that shows the
        // booking's movie title.
        assertEquals(booking.bookingReference, open(activity, home, app.getString(R.string.tab_tickets), near = booking.movieTitle!!))
        // the booking's two seats
        val seats = "2 " + app.resources.getQuantityString(R.plurals.ticket_nb_seats, 2)
        // The expected text is built from the plural resource for 2, so it matches however the
        // quantity string is worded.
        assertTrue(nodes(home).flatMap { texts(it) }.contains(seats))

        // Switches to the account tab the way the bottom navigation does; the fragment's view only
        // appears after the looper runs.
        activity.onNavigationClick(R.id.action_account)
        val account = waitFor("the account tab") { activity.supportFragmentManager.findFragmentByTag("account")?.view }
        // The Tickets tab inside the account fragment is a Compose node too, found by its
        // clickable label.
        val tab = waitFor("the Tickets tab") {
            nodes(account).firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it).any { t -> t.equals(app.getString(R.string.tab_tickets), ignoreCase = true) } }
        }
        tab.config[SemanticsActions.OnClick].action!!.invoke()
        // On that tab the button is labelled with the ticket details text, and no near text is
        // given.
        assertEquals(booking.bookingReference, open(activity, account, app.getString(R.string.show_ticket_details)))
    }
}
