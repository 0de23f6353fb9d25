package com.gardenor.optimusprime.ui.home

import com.gardenor.optimusprime.utils.core.UserManager
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import stubserver.BackendServer

/** A test of the account tab against the backend stand-in (one per class, see AccountTab). */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
abstract class AccountTabCase {
    lateinit var server: BackendServer
    /**
     * Nothing is opened yet; each test calls open() or signedIn() itself.
     */
    val tab = AccountTab()
    val user get() = UserManager.getInstance(tab.app)

    @Before
    fun startServer() {
        server = BackendServer.start(8089)
    }

    @After
    fun stopServer() = server.stop()
}
