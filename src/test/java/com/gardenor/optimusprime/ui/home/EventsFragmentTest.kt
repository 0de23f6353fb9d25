package com.gardenor.optimusprime.ui.home

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ui.event.EventActivity
import com.gardenor.optimusprime.ui.event.EventScreenCase
import com.gardenor.optimusprime.utils.activity.BundleManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.gardenor.optimusprime.ui.theater.waitFor

/** On the stand-in server's events: the events list, reached from the home page's events row. */
class EventsFragmentTest : EventScreenCase() {
    @Test
    fun eventsListFiltersByTypeAndSearchAndOpensTheEvent() {
        // The home page's events row "see all" opens the main screen on the events (the bar has no Events tab here).
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(app, "events")).setup().get()
        waitFor { texts().containsAll(listOf(concert, preview)) }
        assertTrue(main.supportFragmentManager.fragments.any { it is EventsFragment && it.isVisible })

        // The search narrows the list.
        nodes().first { it.config.getOrNull(SemanticsProperties.EditableText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("lucioles"))
        waitFor { !texts().contains(concert) }
        assertTrue(texts().toString(), texts().contains(preview))
        nodes().first { it.config.getOrNull(SemanticsProperties.EditableText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(""))
        waitFor { texts().contains(concert) }

        // The filter header opens the sheet of event types with their counts; a type keeps its events only.
        click(texts().first { it.startsWith(app.getString(R.string.filter_title).uppercase()) })
        waitFor { texts().contains("Concerts (1)") }
        assertTrue(texts().containsAll(listOf("Concerts (1)", "Avant-premières (1)")))
        click("Concerts (1)")
        waitFor { !texts().contains(preview) }
        assertTrue(texts().contains(concert))

        // An event opens its page.
        shadowOf(app).clearNextStartedActivities()
        click(concert)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(EventActivity::class.java.name, opened.component!!.className)
        assertEquals("E1", BundleManager().from(opened).extractEvent())
    }
}
