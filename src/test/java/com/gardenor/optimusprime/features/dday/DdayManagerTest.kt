/*
 * Checks that a D-day code in the server's profile switches DSTheme to its D-day palette and sends
 * MainActivity back to SplashActivity. The test writes a changed copy of the stub data to a temp
 * file and serves it on port 8089. It runs the androidx startup provider by hand, then steps the
 * paused main looper until a Splash start is seen or 20 seconds pass. The server stops in
 * `finally`, so a failed assertion still frees the port that the other tests open again.
 */
package com.gardenor.optimusprime.features.dday

import android.app.Application
import android.os.Looper
import androidx.startup.InitializationProvider
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.home.MainActivity
import com.gardenor.optimusprime.ui.splash.SplashActivity
import com.gardenor.optimusprime.utils.core.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer
import stubserver.BackendServer
import java.io.File
import java.time.Duration

/** When the app comes to the foreground, the app profile's D-day code switches the theme and restarts the screen in front. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DdayManagerTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun ddayCodeOfTheProfileSwitchesThePaletteAndRestartsFromTheSplash() {
        val data = File.createTempFile("data", ".json").apply { deleteOnExit() }
        // The replace only matches the exact text `"dDayCode": null`; with other spacing the copy
        // keeps null and the test fails. The padded code must still count as D-day for
        // `isItDday()` to pass.
        data.writeText(File("stubs/server/data.json").readText().replace("\"dDayCode\": null", "\"dDayCode\": \" elio \""))
        val server = BackendServer.start(8089, data.toPath())
        try {
            ShadowChoreographer.setPaused(true)
            // The palette starts without D-day, so the final check proves the switch happened
            // during this test.
            assertTrue(!DSTheme.colors.dDay)
            // the platform creates the manifest's providers as the process starts; Robolectric leaves them to the test
            Robolectric.setupContentProvider(InitializationProvider::class.java, "com.gardenor.optimusprime.androidx-startup")
            Prefs(app).lastPause = System.currentTimeMillis()
            val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(app)).setup().get()

            // The profile comes over HTTP from the server, so the number of looper turns needed is
            // unknown; the 20-second deadline bounds the wait.
            val end = System.currentTimeMillis() + 20_000
            var next = shadowOf(main).nextStartedActivity
            while (next?.component?.className != SplashActivity::class.java.name && System.currentTimeMillis() < end) {
                // Advances the paused looper clock by 100 ms and runs the tasks that fall due,
                // such as callbacks posted from the network.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                // Real time for work on other threads, which the looper clock does not move.
                Thread.sleep(50)
                // `nextStartedActivity` removes the intent it returns, so `?: next` keeps the last
                // one seen when a turn starts nothing.
                next = shadowOf(main).nextStartedActivity ?: next
            }
            // On timeout `next` holds the last activity started, or null, and this assertion
            // reports it.
            assertEquals(SplashActivity::class.java.name, next?.component?.className)
            assertTrue(DdayManager.isItDday())
            assertTrue(DSTheme.colors.dDay)
        } finally {
            server.stop()
        }
    }
}
