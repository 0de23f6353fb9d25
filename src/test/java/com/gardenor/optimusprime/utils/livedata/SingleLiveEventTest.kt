package com.gardenor.optimusprime.utils.livedata

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The screens' one-shot events (open a page, show a dialog) go through SingleLiveEvent: an observer
 * gets only the values set after it subscribed, each once, and nothing again when its screen comes back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SingleLiveEventTest {
    @Test
    fun eachEventReachesEachObserverOnceAndOnlyAfterItSubscribed() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val event = SingleLiveEvent<String>()
        event.value = "before"

        val first = mutableListOf<String>()
        val second = mutableListOf<String>()
        event.observe(screen.get()) { first.add(it) }
        event.observe(screen.get()) { second.add(it) }
        assertEquals(emptyList<String>(), first)

        event.value = "open"
        screen.pause().stop().start().resume()
        event.value = "close"

        assertEquals(listOf("open", "close"), first)
        assertEquals(listOf("open", "close"), second)
    }
}
