/*
 * Opens the account tab signed out and taps rows on its first page or on its Settings tab. Most
 * tests check the Intent that the tap starts: a web page screen and its address, the system
 * notification settings, or the store. The dark mode test checks the stored preference, the
 * palette and the recreated activity.
 */
package com.gardenor.optimusprime.ui.home

import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.common.views.WebviewActivity
import com.gardenor.optimusprime.utils.activity.WebPage
import com.gardenor.optimusprime.utils.core.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The pages and settings a visitor reaches from the account tab, signed out. */
class AccountSettingsTest : AccountTabCase() {

    /**
     * apply runs tab() on the AccountTab that open() returns, selecting the Settings tab of the
     * tab row.
     */
    private fun settings() = tab.open().apply { tab(app.getString(R.string.tab_settings)) }

    private fun webPage(row: String, url: String) {
        // launched drains earlier started activities first, so page is the one this click started.
        val page = tab.launched { tab.click(row) }
        assertEquals(WebviewActivity::class.java.name, page.component?.className)
        // with(tab) is needed because url() is an extension declared inside AccountTab.
        with(tab) { assertEquals(url, page.url()) }
    }

    @Test
    fun visitorOpensTheSignUpPage() {
        tab.open()
        webPage(tab.app.getString(R.string.signup), WebPage.SignUp.url)
    }

    @Test
    fun visitorOpensThePasswordResetPage() {
        tab.open()
        webPage(tab.app.getString(R.string.login_forgot_your_password), WebPage.ResetPassword.url)
    }

    @Test
    fun visitorPicksTheDarkAppearance() {
        settings()
        val before = tab.activity
        // The click recreates the activity; the catch accepts a NullPointerException only when its
        // stack passes through recreate.
        try {
            tab.click(tab.app.getString(R.string.dark_mode))
        } catch (e: NullPointerException) {
            // Robolectric's recreation ends with a window focus change its controller cannot hand on (no focus here)
            assertTrue(e.stackTrace.any { it.methodName == "recreate" })
        }
        // Gives the recreation time to finish before the new activity is read.
        tab.settle(500)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, Prefs(tab.app).darkMode)
        assertSame(DSTheme.darkColors, DSTheme.colors)
        // the screen is made again in the new colours, on the account tab
        assertTrue(tab.activity !== before)
        assertTrue(tab.activity.supportFragmentManager.findFragmentByTag("account") != null)
    }

    @Test
    fun visitorOpensTheSystemNotificationSettings() {
        settings()
        val system = tab.launched { tab.click(tab.app.getString(R.string.push_notification)) }
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", system.action)
        assertEquals(tab.app.packageName, system.getStringExtra("android.provider.extra.APP_PACKAGE"))
    }

    @Test
    fun visitorContactsTheChain() {
        settings()
        webPage(tab.app.getString(R.string.contact_us), "https://www.moviehouse.example/contact/")
    }

    @Test
    fun visitorRatesTheApp() {
        settings()
        val store = tab.launched { tab.click(tab.app.getString(R.string.rate_the_app)) }
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=" + tab.app.packageName, store.dataString)
    }

    @Test
    fun visitorReadsThePrivacyPolicyAndTheTerms() {
        settings()
        webPage(tab.app.getString(R.string.privacy_policy), "https://www.moviehouse.example/donnees-personnelles/")
        // Pausing and resuming brings the main screen back, as a user returning from the web page
        // does, before the next row is tapped.
        tab.main.pause().resume()
        webPage(tab.app.getString(R.string.terms_of_use), "https://www.moviehouse.example/conditions-dutilisation")
        // no FAQ page for this chain (its address is empty)
        assertFalse(tab.shows(tab.app.getString(R.string.faq)))
    }
}
