package com.gardenor.optimusprime.ui.home

import org.junit.Assert.assertTrue
import org.junit.Test

/** The member's points, status and rewards on the account tab. */
class LoyaltyPointsTest : AccountTabCase() {
    @Test
    fun memberSeesPointsStatusAndRewards() {
        tab.signedIn()
        tab.waitFor("the rewards") { tab.shows("Séance ICE offerte") }
        assertTrue(tab.shows("My points : 240"))
        assertTrue(tab.shows("Membership Premium member"))
        // 240 points reach the dearest reward (180): the progress offers the first reward of the bar
        assertTrue(tab.shows("Get it Place offerte"))
        listOf("Place offerte", "100 points", "Menu popcorn", "60 points", "180 points").forEach { assertTrue(it, tab.shows(it)) }
    }
}
