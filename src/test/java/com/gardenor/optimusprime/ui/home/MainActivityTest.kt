package com.gardenor.optimusprime.ui.home

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.ui.splash.SplashActivity
import com.gardenor.optimusprime.utils.core.Prefs
import com.gardenor.optimusprime.utils.core.UserManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import stubserver.BackendServer
import kotlinx.coroutines.runBlocking
import java.io.File
import java.util.concurrent.TimeUnit

/** The main screen with the real application, repository and the backend stand-in server (J04, J05, J07, J08). */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MainActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private var server: BackendServer? = null

    private fun serve(edit: (String) -> String = { it }) {
        val data = File.createTempFile("data", ".json")
        data.writeText(edit(File("stubs/server/data.json").readText()))
        server = BackendServer.start(8089, data.toPath())
    }

    @After
    fun stop() {
        server?.stop()
    }

    /** Opens the main screen as the splash does; the splash paused just before (no restart). */
    private fun open(intent: Intent = MainActivity.newIntent(app)): ActivityController<MainActivity> {
        Prefs(app).lastPause = System.currentTimeMillis()
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /** Runs the main looper until the condition holds (the repository works on background threads). */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun emergencyBannerShowsTheServersAlertsUntilClosed() {
        serve()
        val activity = open().get()
        waitFor("the emergencies") { (activity.binding.emergencies.adapter?.count ?: 0) == 1 }
        assertEquals(View.VISIBLE, activity.binding.emergencies.visibility)

        activity.binding.close.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, activity.binding.emergencies.visibility)
        assertEquals(View.GONE, activity.binding.close.visibility)
    }

    @Test
    fun requiredUpdateStartsTheImmediateFlowOfTheProfilesMode() {
        serve { it.replace("\"inAppUpdateMode\": \"flexible\", \"isUpdateRequired\": false", "\"inAppUpdateMode\": \"immediate\", \"isUpdateRequired\": true") }
        Prefs(app).lastPause = System.currentTimeMillis()
        val controller = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(app)).create()
        val updates = FakeAppUpdateManager(controller.get()).apply { setUpdateAvailable(2) }
        controller.get().appUpdateManager = updates
        controller.start().resume()

        waitFor("the update flow") { updates.isImmediateFlowVisible }
        assertFalse(updates.isConfirmationDialogVisible)
        assertEquals(1, controller.get().mAppProfile?.updateMode)
    }

    @Test
    fun storedLoginIsRenewedSilentlyAndARefusedOneSignsOut() {
        serve()
        UserManager.getInstance(app).apply {
            identifier = "marie.dupont@example.com"; password = "cinema123"; connectUserAtReopen = true
        }
        val activity = open().get()
        waitFor("the silent login") { UserManager.getInstance(app).sessionId != OptimusPrime.NONE }
        waitFor("the end of the account check") { activity.loadingUserAccount.value == false }
        assertTrue(UserManager.getInstance(app).isConnected)
        assertNull(ShadowDialog.getLatestDialog())

        UserManager.getInstance(app).apply {
            disconnectUser()
            identifier = "marie.dupont@example.com"; password = "wrong"; connectUserAtReopen = true
        }
        val second = open().get()
        waitFor("the refused login") { !UserManager.getInstance(app).connectUserAtReopen && second.loadingUserAccount.value == false }
        assertEquals(OptimusPrime.NONE, UserManager.getInstance(app).sessionId)
        assertFalse(UserManager.getInstance(app).isConnected)
    }

    @Test
    fun legacyTicketsAreImportedAndTheComingOneCountedOnTheAccountTab() {
        serve()
        val future = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(2)
        val past = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2)
        fun order(code: String, start: Long) = """{"ccgId":"$code-R","barcodeLabel":"$code","price":12,"theaterId":2,
            "orderHtmlContent":"2 places","showtimeExtendedData":{"startTimestamp":$start,
            "movie":{"title":"Le Film"},"theater":{"fullname":"Gardenor Boulogne"}}}"""
        app.getSharedPreferences("CCG_Prefs", 0).edit()
            .putString("order", """{"orders":[${order("LEG1", future)},${order("LEG2", past)}]}""")
            .apply()

        val activity = open().get()
        val bookings = MyDatabase.get(app).bookingDao()
        waitFor("the imported tickets") { runBlocking { bookings.getTickets() }.map { it.bookingReference }.sorted() == listOf("LEG1", "LEG2") }
        waitFor("the badge") { activity.binding.bottomNavigation.getBadge(R.id.action_account)?.number == 1 }
        assertTrue(Prefs(app).hasMigratedTicketsFromBumble)
    }

    @Test
    fun deeplinkOpensItsTabAndAStaleInstanceRestartsFromTheSplash() {
        serve()
        val movies = open(MainActivity.newIntent(app, "comingsoon")).get()
        assertEquals(R.id.action_movies, movies.binding.bottomNavigation.selectedItemId)
        assertTrue(movies.supportFragmentManager.findFragmentByTag("movies") is MoviesFragment)

        val account = open(MainActivity.newIntent(app, "myaccount/tickets")).get()
        assertEquals(R.id.action_account, account.binding.bottomNavigation.selectedItemId)
        assertTrue(account.supportFragmentManager.findFragmentByTag("account") is AccountFragment)

        // back after more than ten minutes away: the app starts again from the splash
        val controller = open()
        controller.pause().stop()
        Prefs(app).lastPause = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(11)
        controller.restart().resume()
        val restart = shadowOf(controller.get()).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component?.className)
        assertEquals(Intent.ACTION_MAIN, restart.action)
    }
}
