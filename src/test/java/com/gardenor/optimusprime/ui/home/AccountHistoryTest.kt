package com.gardenor.optimusprime.ui.home

import com.gardenor.optimusprime.R
import org.junit.Assert.assertEquals
import org.junit.Test

/** J36: the member's loyalty transactions in the History tab of the account screen. */
class AccountHistoryTest : AccountTabCase() {
    @Test
    fun memberSeesTheirTransactions() {
        tab.signedIn()
        tab.tab(tab.app.getString(R.string.tab_history))
        tab.waitFor("the transactions") { tab.shows("Séance Le Dernier Phare") }
        // newest first, with their points
        val shown = tab.texts()
        val history = shown.subList(shown.indexOf("Your past orders"), shown.size)
        assertEquals(listOf("Menu popcorn", "-60", "Séance Le Dernier Phare", "+25"), history.filter { it in setOf("Menu popcorn", "-60", "Séance Le Dernier Phare", "+25") })
    }
}
