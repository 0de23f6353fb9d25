package com.gardenor.optimusprime.ui.home

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ui.ticket.stub.TicketStubActivity
import com.gardenor.optimusprime.utils.activity.BundleManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The member's past tickets and loyalty transactions in the History tab of the account screen. */
class AccountHistoryTest : AccountTabCase() {
    @Test
    fun memberSeesTheirPastTicketsAndTransactions() {
        tab.signedIn()
        tab.tab(tab.app.getString(R.string.tab_history))
        tab.waitFor("the transactions") { tab.shows("Séance Le Dernier Phare") }
        // newest first, with their points
        val shown = tab.texts()
        val history = shown.subList(shown.indexOf("Your past orders"), shown.size)
        // each row: details, date, points
        fun points(details: String) = history[history.indexOf(details) + 2]
        assertTrue(history.indexOf("Menu popcorn") < history.indexOf("Séance Le Dernier Phare"))
        assertEquals(listOf("-60", "+25"), listOf(points("Menu popcorn"), points("Séance Le Dernier Phare")))

        // the past ticket of the member's order history (10 days ago), under its date; its poster opens it
        tab.node(LocalDate.now().minusDays(10).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")))
        val dateIcon = tab.described(tab.app.getString(R.string.date))
        val icon = dateIcon.boundsInRoot
        val poster = tab.nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.map { it to it.boundsInRoot }
            .filter { (_, b) -> b.left <= icon.left && b.right >= icon.right && b.bottom <= icon.top + 1 }.maxBy { it.second.bottom }.first
        val opened = tab.launched { tab.click(poster) }
        assertEquals(TicketStubActivity::class.java.name, opened.component?.className)
        assertEquals("GDN2K9F", BundleManager().from(opened.extras).extractTicket())
    }
}
