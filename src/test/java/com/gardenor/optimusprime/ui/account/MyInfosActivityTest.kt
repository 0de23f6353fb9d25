package com.gardenor.optimusprime.ui.account

import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ui.common.custom.IconedEditText
import com.gardenor.optimusprime.ui.home.AccountTabCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric

/** The native "My infos" screen (nothing opens it; started by its intent) shows the signed-in member's profile, read only. */
class MyInfosActivityTest : AccountTabCase() {
    @Test
    fun showsTheMembersProfile() {
        tab.signedIn()
        val screen = Robolectric.buildActivity(MyInfosActivity::class.java, MyInfosActivity.newIntent(tab.app)).setup().get()
        tab.settle()
        fun field(id: Int) = screen.findViewById<IconedEditText>(id).editText.text.toString()
        assertEquals("Marie", field(R.id.firstname))
        assertEquals("Dupont", field(R.id.lastname))
        assertEquals("marie.dupont@example.com", field(R.id.email))
        // this chain's profile is edited on its web site, not here
        assertFalse((screen.supportFragmentManager.findFragmentByTag("my_infos") as MyInfosFragment).binding.viewModel!!.canEditProfile)
    }
}
