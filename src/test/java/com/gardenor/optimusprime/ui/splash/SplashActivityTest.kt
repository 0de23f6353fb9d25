/*
 * Drives SplashActivity under Robolectric, with a paused main looper, against a BackendServer on
 * port 8089. It covers the first start: the consent notice, the notification and location
 * permission prompts, and the hand-off to MainActivity. Each test builds the splash from the
 * package's launch intent and advances the main looper in 100 ms steps with idle(). It reads the
 * consent notice through consentNotice() and answers each prompt with answerPermission, in the
 * order the splash asks. Later launches in the same process check what the stored consent choice
 * does.
 */
package com.gardenor.optimusprime.ui.splash

import android.Manifest
import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import com.gardenor.optimusprime.ui.home.MainActivity
import io.didomi.sdk.Didomi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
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
import java.time.Duration

/** The launcher activity with the real application: consent, permissions, location, no ad, then the main screen. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SplashActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun start() {
        // The server is started here for every test and stopped in stop(), so each test binds port
        // 8089 again.
        server = BackendServer.start(8089)
        // frames come as the clock moves: the splash's endless progress animation would keep idle() busy
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * This runs the main-looper tasks that fall due within 100 ms of the shadow clock, so posted
     * steps of the splash get a chance to run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun launch(): ActivityController<SplashActivity> {
        // The intent comes from the package manager, so the test also checks that the launcher
        // entry resolves to SplashActivity; the !! fails if there is none.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, intent.component?.className)
        // setup() takes the activity through create, start and resume, then idle() lets posted
        // work such as the consent notice run before the caller looks.
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().also { idle() }
    }

    /**
     * This gives the newest dialog only while it is still showing, so a dismissed one reads as
     * null.
     */
    private fun consentNotice(): AlertDialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } as AlertDialog?

    @Test
    fun firstStartGoesFromConsentThroughPermissionsToTheMainScreen() {
        val splash = launch()
        consentNotice()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        // Order matters: the first prompt must include notifications and is granted, and the
        // second must include fine location and is denied.
        assertTrue(answerPermission(splash, allow = true).contains(Manifest.permission.POST_NOTIFICATIONS))
        assertTrue(answerPermission(splash, allow = false).contains(Manifest.permission.ACCESS_FINE_LOCATION))

        // A denied location permission still leads on, and finishing the splash keeps it off the
        // back stack.
        val next = shadowOf(splash.get()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(splash.get().isFinishing)
    }

    @Test
    fun consentChangedLaterLeavesTheFinishedSplashAlone() {
        val first = launch()
        consentNotice()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        answerPermission(first, allow = true)
        answerPermission(first, allow = false)
        // The first splash is fully torn down, but the consent state lives on in the process for
        // the second launch.
        first.pause().stop().destroy()

        // the privacy settings, later in the same process: only the new choice is stored
        val second = launch()
        Didomi.getInstance().showPreferences(second.get())
        consentNotice()!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        // The ?: true default makes a missing vendor entry fail the assertion.
        assertFalse(Didomi.getInstance().getCurrentUserStatus().vendors["google"]?.enabled ?: true)
    }

    @Test
    fun consentChoiceIsKeptAndNotAskedAgain() {
        val first = launch()
        // Before any choice the SDK wants a status collected; after the refusal it no longer does.
        assertTrue(Didomi.getInstance().shouldUserStatusBeCollected())
        consentNotice()!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(Didomi.getInstance().shouldUserStatusBeCollected())
        // The ?: false default lets a missing vendor entry pass as not enabled.
        assertFalse(Didomi.getInstance().getCurrentUserStatus().vendors["google"]?.enabled ?: false)
        first.pause().stop().destroy()

        // Clearing the recorded dialogs keeps consentNotice() from returning the first launch's
        // notice, so null means that no new one was shown.
        ShadowDialog.reset()
        val second = launch()
        assertNull(consentNotice())
        // consent already given: the splash goes straight on to the notification permission
        assertTrue(shadowOf(second.get()).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))
    }
}
