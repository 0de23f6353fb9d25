package com.gardenor.optimusprime.ui.home

import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** A member logs in on the account tab (with a reCAPTCHA token), then logs out. */
class AccountLoginTest : AccountTabCase() {
    @Test
    fun memberLogsInWithTheirRecaptchaTokenThenLogsOut() {
        tab.signedIn()
        assertTrue(user.isConnected)
        assertEquals("Dupont", user.profile?.lastName)
        // the token the reCAPTCHA stand-in gave for "login" went with the credentials, and the server took it
        assertEquals(listOf("login"), server.recaptchaActions)

        tab.click(tab.all(tab.app.getString(R.string.logout)).first())
        tab.waitFor("the login form") { tab.shows(tab.app.getString(R.string.login_loyalty_title)) }
        assertFalse(user.isConnected)
        assertEquals(OptimusPrime.NONE, user.sessionId)
        assertFalse(tab.shows("Hello Marie"))
    }
}
