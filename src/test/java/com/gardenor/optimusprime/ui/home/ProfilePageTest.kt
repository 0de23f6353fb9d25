/*
 * As a signed-in member, switches the account screen to its Settings tab and waits for the contact
 * info entry. It then checks that tapping the entry starts WebviewActivity on the profile URL.
 */
package com.gardenor.optimusprime.ui.home

import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ui.common.views.WebviewActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** The member's profile page from the Settings tab. */
class ProfilePageTest : AccountTabCase() {
    @Test
    fun memberOpensTheirProfilePage() {
        tab.signedIn()
        tab.tab(tab.app.getString(R.string.tab_settings))
        tab.waitFor("the member's settings") { tab.shows(tab.app.getString(R.string.contact_info)) }
        val page = tab.launched { tab.click(tab.app.getString(R.string.contact_info)) }
        assertEquals(WebviewActivity::class.java.name, page.component?.className)
        // url is called inside with(tab) because it is declared in the helper's scope.
        with(tab) { assertEquals("https://www.theater.example/mon-profil", page.url()) }
    }
}
