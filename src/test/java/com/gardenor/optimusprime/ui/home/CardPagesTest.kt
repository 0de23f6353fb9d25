package com.gardenor.optimusprime.ui.home

import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ui.account.cardholder.CardHolderActivity
import com.gardenor.optimusprime.ui.common.views.WebviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The card pages of the account tab (reload and card holder; no buy nor premium page, their addresses are empty). */
class CardPagesTest : AccountTabCase() {
    @Test
    fun memberOpensTheReloadPageAndTheCardHolder() {
        tab.signedIn()
        tab.waitFor("the gift cards") { tab.shows("GC1000200030004000") }
        assertFalse(tab.shows(tab.app.getString(R.string.buy_card)))
        val reload = tab.launched { tab.click(tab.app.getString(R.string.reload_card)) }
        assertEquals(WebviewActivity::class.java.name, reload.component?.className)
        // the page of the member's preferred theater
        with(tab) { assertEquals("https://www.cinema.example/cartes-rechargements?theater=C001", reload.url()) }

        // each card's holder page opens, also once the member is back from another
        for (card in tab.all(tab.app.getString(R.string.view_card))) {
            val holder = tab.launched { tab.click(card) }
            assertEquals(CardHolderActivity::class.java.name, holder.component?.className)
            tab.main.pause().resume()
        }
    }
}
