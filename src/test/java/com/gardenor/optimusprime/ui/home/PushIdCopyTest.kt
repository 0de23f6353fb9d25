package com.gardenor.optimusprime.ui.home

import android.content.ClipboardManager
import android.content.Context
import com.batch.android.Batch
import com.gardenor.optimusprime.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A double tap on the Links heading of the Settings tab copies the push device id for the support. */
class PushIdCopyTest : AccountTabCase() {
    @Test
    fun visitorCopiesThePushDeviceId() {
        tab.open().tab(tab.app.getString(R.string.tab_settings))
        tab.doubleTap(tab.app.getString(R.string.settings_links))
        val clip = (tab.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip
        assertTrue(Batch.User.getInstallationID().isNotEmpty())
        assertEquals(Batch.User.getInstallationID(), clip?.getItemAt(0)?.text.toString())
    }
}
