/*
 * Builds MainActivityVM from its factory, with an EmergenciesPagerAdapter fed by a LiveData that
 * the test sets. It checks that the adapter's page count and the emitted banner visibility follow
 * that list as it goes from empty to two emergencies and back to empty.
 */
package com.gardenor.optimusprime.ui.home

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.gardenor.optimusprime.model.Emergency
import com.gardenor.optimusprime.ui.common.custom.EmergenciesPagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The main screen's banner: one page per stored emergency, and the banner is shown only while there is one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainActivityVMTest {
    @Test
    fun bannerFollowsTheStoredEmergencies() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val stored = MutableLiveData<List<Emergency>>(arrayListOf())
        val adapter = EmergenciesPagerAdapter(activity, activity, stored)
        val vm = MainActivityVMFactory(adapter, RuntimeEnvironment.getApplication()).create(MainActivityVM::class.java)
        val shown = mutableListOf<Boolean>()
        // Every emitted value is recorded, so the list ends up showing the order of the changes.
        vm.emergencyVisibility.observe(activity) { shown += it }
        shadowOf(Looper.getMainLooper()).idle()

        stored.value = arrayListOf(Emergency("EM1", "Travaux", "Parking fermé"), Emergency("EM2", "Grève"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, adapter.count)

        stored.value = arrayListOf()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, adapter.count)
        // false comes from the initial empty list, true from the two emergencies, and false again
        // once the list is emptied.
        assertEquals(listOf(false, true, false), shown)
    }
}
