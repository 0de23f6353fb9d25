/*
 * Launches the app from SplashActivity's launch intent, answers the consent dialog and the
 * permission prompts, then checks what a pushed message leaves in NotificationManager. A push
 * enters as a broadcast of the cloud-message RECEIVE action carrying title, body and deeplink
 * extras. Every step calls `idle()` so the paused main looper runs its posted work. With consent,
 * the pushed notification's tap resolves to UriHandlerActivity and opens MovieActivity. Once
 * consent is refused in the Didomi preferences, a second push must not be shown.
 */
package com.gardenor.optimusprime.features.notifications

import android.app.AlertDialog
import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import com.batch.android.Batch
import com.gardenor.optimusprime.features.deeplinks.UriHandlerActivity
import com.gardenor.optimusprime.ui.home.MainActivity
import com.gardenor.optimusprime.ui.movie.MovieActivity
import com.gardenor.optimusprime.ui.splash.SplashActivity
import com.gardenor.optimusprime.ui.splash.answerPermission
import com.gardenor.optimusprime.utils.activity.BundleManager
import io.didomi.sdk.Didomi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

/** The app registers for pushes at start (with consent); a pushed link is shown and its tap opens it; without consent none is shown. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PushNotificationTest {
    private lateinit var server: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read queries the shadow again and sees notifications posted since the last
     * one.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun start() {
        server = BackendServer.start(8089)
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun stop() = server.stop()

    /**
     * With the looper paused, posted work runs only when this advances it by 100 ms.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * `button` is a `DialogInterface.BUTTON_*` constant. The latest dialog must be an
     * `android.app.AlertDialog` or the cast throws.
     */
    private fun answerConsent(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        idle()
    }

    /** What the push service delivers to the device (the Batch stand-in's receiver takes it). */
    private fun push(title: String, link: String) {
        // The platform's cloud-message receive action. The app's registered receiver gets it as if
        // it came from the push service.
        app.sendBroadcast(Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("title", title).putExtra("body", "Ce soir à Bastille").putExtra("deeplink", link))
        idle()
    }

    @Test
    fun pushAfterConsentAtStartIsShownAndOpensItsLinkUntilConsentIsWithdrawn() {
        // The launcher intent from the package manager, the same one a tap on the home-screen icon
        // sends.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        idle()
        // The answers follow the order in which the splash asks: consent, then notifications, then
        // location.
        answerConsent(DialogInterface.BUTTON_POSITIVE)
        answerPermission(splash, allow = true) // notifications
        answerPermission(splash, allow = false) // location
        // Once all three are answered, the splash hands over to MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(splash.get()).nextStartedActivity.component?.className)
        // A non-null installation ID means the push SDK has started after consent.
        assertNotNull(Batch.User.getInstallationID())

        push("Avant-première", "cgr://cgr.mvtx.me/movie?movieId=M103")
        // `single` fails when no notification or more than one has this title.
        val shown = notifications.single { it.extras.getString(Notification.EXTRA_TITLE) == "Avant-première" }
        // The intent wrapped in the tap's PendingIntent, resolved next as the system would resolve
        // it on a tap.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(UriHandlerActivity::class.java.name, app.packageManager.resolveActivity(tap, 0)!!.activityInfo.name)
        Robolectric.buildActivity(UriHandlerActivity::class.java, tap).setup()
        val opened = shadowOf(app).nextStartedActivity // the latest
        assertEquals(MovieActivity::class.java.name, opened.component!!.className)
        // The `movieId` query parameter of the pushed link reaches MovieActivity as its extra.
        assertEquals("M103", opened.getStringExtra(BundleManager.MOVIE_ID))

        // consent withdrawn in the settings: the next push is not shown
        Didomi.getInstance().showPreferences(splash.get())
        idle()
        answerConsent(DialogInterface.BUTTON_NEGATIVE)
        push("Dernière séance", "cgr://cgr.mvtx.me/home")
        // `none` checks only this title, so notifications left from the first push do not matter.
        assertTrue(notifications.none { it.extras.getString(Notification.EXTRA_TITLE) == "Dernière séance" })
    }
}
