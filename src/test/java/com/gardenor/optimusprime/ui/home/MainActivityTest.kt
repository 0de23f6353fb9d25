/*
 * Runs MainActivity on Robolectric's paused main looper against a local BackendServer, which
 * serves a copy of the data file that a test may edit first. Screens are opened through open,
 * which stamps a recent last pause, then the test pumps the looper with idle or waitFor. This lets
 * background results show up in views, dialogs, UserManager, Prefs or the Room database before the
 * assertions run. The tests cover the emergency banner, the update flow, silent login and session
 * renewal, legacy ticket import with the account badge, deep links and the restart from the
 * splash.
 */
package com.gardenor.optimusprime.ui.home

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.gardenor.optimusprime.NewProcess
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.ui.movie.MovieActivity
import com.gardenor.optimusprime.ui.splash.SplashActivity
import com.gardenor.optimusprime.ui.ticket.stub.TicketStubActivity
import com.gardenor.optimusprime.utils.activity.BundleManager
import com.gardenor.optimusprime.utils.core.Prefs
import com.gardenor.optimusprime.utils.core.UserManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import stubserver.BackendServer
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/** The main screen as the splash opens it, with the real application and the backend stand-in (deep links, badge, restart rule). */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MainActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Null until a test calls serve; stop only stops a server that was started.
     */
    private var server: BackendServer? = null

    @Before
    fun newProcess() {
        NewProcess.start(app)
    }

    /**
     * edit rewrites the text of stubs/server/data.json before it is served, and the default leaves
     * it as it is. The result goes to a temp file deleted when the JVM exits, so the file on disk
     * is never changed.
     */
    private fun serve(edit: (String) -> String = { it }) {
        val data = File.createTempFile("data", ".json").apply { deleteOnExit() }
        data.writeText(edit(File("stubs/server/data.json").readText()))
        // The port is fixed, so a test's server must be stopped before the next test starts one,
        // which stop does after every test.
        server = BackendServer.start(8089, data.toPath())
        // With the choreographer paused, frame callbacks run only as idle advances the main
        // looper's clock.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun stop() {
        server?.stop()
    }

    /**
     * Advances the paused main looper's clock by 100 ms, running every task that falls due in that
     * span, delayed posts included.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Opens the main screen as the splash does, just after the splash paused (no restart). */
    private fun open(intent: Intent = MainActivity.newIntent(app)): ActivityController<MainActivity> {
        // Stamping the pause as now makes the screen see a short absence, so it does not send the
        // user back to the splash; the deep-link test shows the opposite case at 11 minutes.
        Prefs(app).lastPause = System.currentTimeMillis()
        // setup drives create, start and resume up to a visible activity; one idle then runs what
        // those callbacks posted.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { idle() }
    }

    /** Runs the main looper until the condition holds (the repository works on background threads). */
    private fun waitFor(what: String, condition: () -> Boolean) {
        // The deadline is 20 seconds of wall time, not looper time.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            // The condition is checked after each idle, so results just posted to the main thread
            // are seen in the same round.
            idle()
            if (condition()) return
            // A real sleep lets the background threads progress, since idle only moves the
            // looper's clock.
            Thread.sleep(50)
        }
        // The message names what was awaited, so a timeout says which step failed.
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * Collects the text of every TextView in the tree, depth first; views of other kinds and empty
     * groups add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun emergencyBannerShowsTheServersAlertUntilClosed() {
        serve()
        val activity = open().get()
        val pager = activity.binding.emergencies
        // Waits for the pager to be visible and for one of its pages to show the server's alert
        // text, since the alert comes over the network.
        waitFor("the emergency page") { pager.visibility == View.VISIBLE && texts(pager).any { it.startsWith("L'accès au parking") } }
        assertEquals(View.VISIBLE, activity.binding.close.visibility)
        // the tab's content starts below the banner
        assertTrue(activity.binding.container.top >= activity.binding.emergencies.bottom)

        // One close click followed by one idle hides both the pager and its close button.
        activity.binding.close.performClick()
        idle()
        assertEquals(View.GONE, pager.visibility)
        assertEquals(View.GONE, activity.binding.close.visibility)
    }

    @Test
    fun requiredUpdateRunsTheProfilesFlexibleFlowAndOffersARestartOnceDownloaded() {
        // Flipping the flag in the served data turns the optional update into a required one.
        serve { it.replace("\"isUpdateRequired\": false", "\"isUpdateRequired\": true") }
        Prefs(app).lastPause = System.currentTimeMillis()
        // Only create runs here, so that appUpdateManager can be replaced by the fake before start
        // and resume run.
        val controller = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(app)).create()
        // The fake reports an update with version code 2 as available.
        val updates = FakeAppUpdateManager(controller.get()).apply { setUpdateAvailable(2) }
        controller.get().appUpdateManager = updates
        controller.start().resume()

        waitFor("the update prompt") { updates.isConfirmationDialogVisible }
        // A required update still goes through the flexible flow, not the immediate one.
        assertFalse(updates.isImmediateFlowVisible)
        // The fake is walked through acceptance, download start and download completion, in that
        // order.
        updates.userAcceptsUpdate()
        updates.downloadStarts()
        updates.downloadCompletes()
        idle()
        // The restart offer is the Snackbar's action button, found by Material's own id.
        val restart = controller.get().findViewById<TextView>(com.google.android.material.R.id.snackbar_action)
        assertEquals(app.getString(R.string.restart_app), restart.text.toString())
        restart.performClick()
        // Tapping restart completes the update, which the fake shows as its install splash.
        assertTrue(updates.isInstallSplashScreenVisible)
    }

    @Test
    fun storedLoginIsRenewedSilentlyThenItsSessionAndAForcedPasswordChangeAsksToLogInAgain() {
        serve()
        // Stored credentials with connectUserAtReopen set make the first open log in by itself.
        UserManager.getInstance(app).apply {
            identifier = "marie.dupont@example.com"; password = "cinema123"; connectUserAtReopen = true
        }
        val activity = open().get()
        // Waiting for loadingUserAccount to be false as well ensures the login has finished, not
        // just begun.
        waitFor("the silent login") { UserManager.getInstance(app).isConnected && activity.loadingUserAccount.value == false }
        // A silent login shows no BottomSheetDialog.
        assertTrue(ShadowDialog.getShownDialogs().none { it is BottomSheetDialog })

        // the next start renews the stored session (the member's profile comes back) instead of logging in again
        val session = UserManager.getInstance(app).sessionId
        // Clearing the profile makes its return the proof that the second open fetched it again.
        UserManager.getInstance(app).profile = null
        open()
        waitFor("the renewed session") { UserManager.getInstance(app).profile?.firstName == "Marie" }
        // An unchanged sessionId shows the stored session was renewed, not replaced by a new
        // login.
        assertEquals(session, UserManager.getInstance(app).sessionId)

        UserManager.getInstance(app).apply {
            disconnectUser()
            assertEquals(OptimusPrime.NONE, memberToken)     // logging out drops the member's token
            // These credentials lead to the reconnect prompt on reopen instead of a connection.
            identifier = "luc.bernard@example.com"; password = "ancien2019"; connectUserAtReopen = true
        }
        val second = open().get()
        waitFor("the reconnect prompt") { ShadowDialog.getLatestDialog() is BottomSheetDialog }
        assertFalse(UserManager.getInstance(app).isConnected)
        val prompt = ShadowDialog.getLatestDialog()
        // The prompt is identified by the disconnect title text inside its window.
        assertTrue(texts(prompt.window!!.decorView).contains(app.getString(R.string.disconnect_user_title)))
        // Its go-to-login button closes the prompt and leaves the account fragment shown.
        prompt.findViewById<View>(R.id.dialog_disconnect_user_go_to_login).performClick()
        idle()
        assertFalse(prompt.isShowing)
        assertTrue(second.supportFragmentManager.findFragmentByTag("account")?.isVisible == true)
    }

    @Test
    fun legacyTicketsAreImportedOnceAndTheComingOnesCountedOnTheAccountTab() {
        serve()
        // One order is two days ahead and one two days back; both are imported, but only the
        // future one counts toward the badge.
        val future = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(2)
        val past = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2)
        // Builds one legacy order's JSON; barcodeLabel is what later appears as the booking
        // reference, not ccgId.
        fun order(code: String, start: Long) = """{"ccgId":"$code-R","barcodeLabel":"$code","price":12,"theaterId":2,
            "orderHtmlContent":"2 places","showtimeExtendedData":{"startTimestamp":$start,
            "movie":{"title":"Le Film"},"theater":{"fullname":"Gardenor Boulogne"}}}"""
        // Legacy orders are written under the order key of CCG_Prefs before the activity opens and
        // looks for them.
        app.getSharedPreferences("CCG_Prefs", 0).edit()
            .putString("order", """{"orders":[${order("LEG1", future)},${order("LEG2", past)}]}""")
            .apply()

        val activity = open().get()
        val bookings = MyDatabase.get(app).bookingDao()
        // The DAO query runs on its own thread and is joined at once, so it is kept off the main
        // looper that the test drives. The references are sorted so the comparison does not depend
        // on the order they are stored in.
        fun stored() = run { var refs = listOf<String>(); thread { refs = runBlocking { bookings.getTickets() }.map { it.bookingReference }.sorted() }.join(); refs }
        waitFor("the imported tickets") { stored() == listOf("LEG1", "LEG2") }
        // The account item's badge counts only the coming ticket, so it shows 1.
        waitFor("the badge") { activity.binding.bottomNavigation.getBadge(R.id.action_account)?.number == 1 }
        // The flag records that the migration ran.
        assertTrue(Prefs(app).hasMigratedTicketsFromBumble)
    }

    @Test
    fun deeplinkOpensItsTabOrScreenAndAStaleInstanceRestartsFromTheSplash() {
        serve()
        // The comingsoon link selects the movies item and shows MoviesFragment under the movies
        // tag.
        val movies = open(MainActivity.newIntent(app, "comingsoon")).get()
        assertEquals(R.id.action_movies, movies.binding.bottomNavigation.selectedItemId)
        assertTrue(movies.supportFragmentManager.findFragmentByTag("movies") is MoviesFragment)

        // a ticket's link (the reminder's): the account tab, which opens the ticket
        val account = open(MainActivity.newIntent(app, "ticket/GDN42")).get()
        assertEquals(R.id.action_account, account.binding.bottomNavigation.selectedItemId)
        var ticket: Intent? = null
        // nextStartedActivity removes what it returns, so ?: keeps the first non-null result
        // across polling rounds.
        waitFor("the ticket") { ticket = shadowOf(account).nextStartedActivity ?: ticket; ticket != null }
        assertEquals(TicketStubActivity::class.java.name, ticket!!.component?.className)
        // The ticket id given in the link, after the slash, is passed on as TICKET_ID.
        assertEquals("GDN42", ticket!!.getStringExtra(BundleManager.TICKET_ID))

        val movie = open(MainActivity.newIntent(app, "movie/M101")).get()
        // A movie link starts MovieActivity at once, with no polling.
        val opened = shadowOf(movie).nextStartedActivity
        assertEquals(MovieActivity::class.java.name, opened.component?.className)

        // back after more than ten minutes away: the app starts again from the splash
        val controller = open()
        controller.pause().stop()
        // Set after stop, so the value that the resume reads is 11 minutes old.
        Prefs(app).lastPause = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(11)
        controller.restart().resume()
        val restart = shadowOf(controller.get()).nextStartedActivity
        // The restart goes to SplashActivity with ACTION_MAIN.
        assertEquals(SplashActivity::class.java.name, restart.component?.className)
        assertEquals(Intent.ACTION_MAIN, restart.action)
    }
}
