package com.gardenor.optimusprime.ui.event

import android.os.Looper
import com.gardenor.optimusprime.ui.home.EventsFragmentVM
import com.gardenor.optimusprime.utils.core.InjectorUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.BackendServer
import java.time.Duration

/** The rule the events list rests on, on the stand-in server's events: event type filters with counts, with the search. */
@RunWith(RobolectricTestRunner::class)
class EventsFiltersTest {
    private lateinit var server: BackendServer
    private val context get() = RuntimeEnvironment.getApplication()

    @Before fun start() { server = BackendServer.start(8089) }
    @After fun stop() { server.stop() }

    /**
     * Idles the main looper 100 ms, then sleeps 50 ms so background threads can run, until the
     * condition holds or 10 s pass. A timeout does not fail here; the assertion that follows
     * reports it.
     */
    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!until() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
    }

    @Test
    fun eventTypesFilterTheFetchedEventsAndCarryTheirCounts() {
        // Blocks until the fetch ends, so the model is built over a filled repository.
        runBlocking { InjectorUtils.provideRepository(context).fetchEvents(context) }
        val vm = EventsFragmentVM(context)
        val shown = mutableListOf<String>()
        var filters = listOf<String>()
        // observeForever because no lifecycle owner exists; each emission replaces the whole list,
        // so shown is always the latest list.
        vm.displayedEvents.observeForever { list -> shown.clear(); shown += list.map { it.event.name } }
        vm.eventFiltersWithCount.observeForever { list -> filters = list.map { it.toString() } }
        settle { shown.size == 2 && filters.isNotEmpty() }
        assertEquals(listOf("Concerts (1)", "Avant-premières (1)"), filters)

        vm.toggleFilter("concert")
        settle { shown.size == 1 }
        assertEquals(listOf("L'Orchestre de Nuit en direct"), shown)
        // The search combines with the type filter: the concert's name lacks "lucioles", so the
        // list empties.
        vm.searchFieldText.value = "lucioles"
        settle { shown.isEmpty() }
        assertTrue(shown.isEmpty())
        vm.toggleFilter("concert")   // no type left: every type, still searched
        settle { shown.size == 1 }
        assertEquals(listOf("Avant-première : La Nuit des Lucioles"), shown)
        assertEquals(true, vm.isSelectAllEnabled.value)
    }
}
