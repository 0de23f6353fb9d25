/*
 * Runs two screens against a BackendServer on port 8089, with the main looper and the
 * Choreographer paused so the test advances main-thread time itself through idle. The splash test
 * accepts the opening dialog, answers both permission prompts, and waits for MainActivity to be
 * started. The home test waits for the banner AdManagerAdView and checks its ad unit and hidden
 * state. It then fires the banner's app event listener and expects EventActivity to open with the
 * event id. waitFor repeatedly idles and polls until it gets a non-null value, or throws after 20
 * seconds.
 */
package com.gardenor.optimusprime.features.ads

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ui.event.EventActivity
import com.gardenor.optimusprime.ui.home.MainActivity
import com.gardenor.optimusprime.ui.splash.SplashActivity
import com.gardenor.optimusprime.ui.splash.answerPermission
import com.gardenor.optimusprime.utils.activity.BundleManager
import com.gardenor.optimusprime.utils.core.Prefs
import com.google.android.gms.ads.admanager.AdManagerAdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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

/** The ads stand-in serves no ad, so the splash and the home page go on without one; an ad's app event opens its link. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AdsTest {
    private lateinit var server: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = BackendServer.start(8089)
        // With the Choreographer paused, frame callbacks only run when the looper is idled.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun stop() = server.stop()

    /**
     * Advances the paused main-looper clock by 100 ms, running every task due within that window.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Returns the first non-null value. Unlike a plain poll, it throws with the awaited thing's
     * name once 20 seconds pass.
     */
    private fun <T> waitFor(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * Depth-first search of the view tree. It returns the first AdManagerAdView found, or null.
     */
    private fun find(v: View): AdManagerAdView? = v as? AdManagerAdView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    @Test
    fun splashAsksForAnInterstitialAfterTheFirstLaunchAndGoesOnWithoutOne() {
        // Marking the launch as not the first one with ads is what makes the splash request an
        // interstitial.
        Prefs(app).isFirstLaunchWithAds = false
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The notification prompt is answered before the location prompt.
        answerPermission(splash, allow = true) // notifications
        answerPermission(splash, allow = false) // location
        val next = waitFor("the main screen") { shadowOf(splash.get()).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component?.className)
    }

    @Test
    fun homeBannerTakesNoRoomWithoutAnAdAndItsAppEventOpensTheLink() {
        Prefs(app).lastPause = System.currentTimeMillis()
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(app)).setup().get()
        val banner = waitFor("the home banner") { find(main.window.decorView) }
        assertEquals(app.getString(R.string.KEY_DFP_HOME_ID), banner.adUnitId)
        // Without an ad, the banner must not be VISIBLE. Either GONE or INVISIBLE passes.
        assertNotEquals(View.VISIBLE, banner.visibility)

        // The app event named "deeplink" carries an event link, and E1 is expected to arrive as
        // the EVENT_ID extra.
        banner.appEventListener!!.onAppEvent("deeplink", "cgr://cgr.mvtx.me/event?eventId=E1")
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(EventActivity::class.java.name, opened.component!!.className)
        assertEquals("E1", opened.getStringExtra(BundleManager.EVENT_ID))
    }
}
