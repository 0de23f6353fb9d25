/*
 * Drives the account tab as a signed-in member through the tab helper from AccountTabCase. It
 * waits for the loyalty card, then checks the card's heading, the free tickets and that the card
 * number appears exactly once. Last, it taps the wallet button and inspects the VIEW intent that
 * it launches.
 */
package com.gardenor.optimusprime.ui.home

import android.content.Intent
import android.util.Base64
import com.gardenor.optimusprime.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The member's loyalty card on the account tab, and its Google Wallet button. */
class LoyaltyCardTest : AccountTabCase() {
    @Test
    fun memberShowsTheLoyaltyCardAndAddsItToGoogleWallet() {
        tab.signedIn()
        tab.waitFor("the loyalty card") { tab.shows("Card number: FID0000000001") }
        assertTrue(tab.shows(tab.app.getString(R.string.your_loyalty_card)))
        assertTrue(tab.shows(tab.app.getString(R.string.available_free_tickets) + "1"))
        // shown apart, not among the gift cards
        assertEquals(listOf("Card number: FID0000000001"), tab.texts().filter { it.contains("FID0000000001") })

        val wallet = tab.launched { tab.click(tab.described("save to google pay")) }
        assertEquals(Intent.ACTION_VIEW, wallet.action)
        val link = wallet.data.toString()
        assertTrue(link, link.startsWith("https://pay.google.com/gp/v/save/"))
        // The link's last path segment is split on dots, and its second part is decoded as
        // URL-safe Base64 so the pass JSON can be searched as text.
        val pass = String(Base64.decode(link.substringAfterLast("/").split(".")[1], Base64.URL_SAFE))
        assertTrue(pass, pass.contains("\"cardNumber\":\"FID0000000001\"") && pass.contains("Marie Dupont"))
    }
}
