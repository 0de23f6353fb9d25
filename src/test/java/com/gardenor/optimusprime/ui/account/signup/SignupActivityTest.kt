package com.gardenor.optimusprime.ui.account.signup

import android.app.Application
import android.os.Looper
import com.gardenor.optimusprime.utils.core.Prefs
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** The native sign-up screen (nothing opens it; started by its intent) shows the chain's register page and closes once the sign-up is done. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SignupActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun showsTheRegisterPageAndClosesAtItsEnd() {
        Prefs(app).lastPause = System.currentTimeMillis()
        val screen = Robolectric.buildActivity(SignupActivity::class.java, SignupActivity.newIntent(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = (screen.supportFragmentManager.findFragmentByTag("booking_webview") as SignupWebviewFragment).webview
        val loaded = shadowOf(page).lastLoadedUrl
        assertTrue(loaded, loaded.startsWith("https://www.loyalty-site.example/permalink/loyalty/register"))

        // the site's last page of the sign-up
        shadowOf(page).webViewClient.onPageStarted(page, "https://www.loyalty-site.example/optimus-sign-up", null)
        assertTrue(screen.isFinishing)
    }
}
