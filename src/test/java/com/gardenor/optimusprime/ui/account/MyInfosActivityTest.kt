package com.gardenor.optimusprime.ui.account

import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ui.common.custom.IconedEditText
import com.gardenor.optimusprime.ui.home.AccountTab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import stubserver.BackendServer

/** J57: the native "My infos" screen (nothing opens it; started by its intent) shows the signed-in member's profile, read only. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MyInfosActivityTest {
    private lateinit var server: BackendServer

    @Before
    fun start() { server = BackendServer.start(8089) }

    @After
    fun stop() = server.stop()

    @Test
    fun showsTheMembersProfile() {
        val tab = AccountTab().signedIn()
        val screen = Robolectric.buildActivity(MyInfosActivity::class.java, MyInfosActivity.newIntent(tab.app)).setup().get()
        tab.settle()
        fun field(id: Int) = screen.findViewById<IconedEditText>(id).editText.text.toString()
        assertEquals("Marie", field(R.id.firstname))
        assertEquals("Dupont", field(R.id.lastname))
        assertEquals("marie.dupont@example.com", field(R.id.email))
        // this chain's profile is edited on its web site (J46), not here
        assertFalse((screen.supportFragmentManager.findFragmentByTag("my_infos") as MyInfosFragment).binding.viewModel!!.canEditProfile)
    }
}
