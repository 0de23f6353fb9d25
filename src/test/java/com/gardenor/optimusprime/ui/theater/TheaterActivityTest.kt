/*
 * Tests the theater page of theater 1 ("Gardenor Paris Bastille") and the Theaters tab through the
 * TheaterScreenCase helpers openTheater, waitFor, texts and tap. The first test walks the
 * showtimes tab, the VOST filter, the details tab, the call and directions intents, and the
 * show-day picker. The second test switches the app to dark mode and checks text contrast through
 * background() and assertReads(). texts() lists only shown TextViews in tree order, so the list
 * assertions check layout order as well as content.
 */
package com.gardenor.optimusprime.ui.theater

import android.content.Intent
import android.os.Looper
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.common.dialog.DatePickerAdapter
import com.gardenor.optimusprime.ui.common.dialog.DatePickerDialog
import com.gardenor.optimusprime.utils.core.DateTimeUtils
import com.gardenor.optimusprime.utils.core.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar
import java.util.Date

/** On the stand-in server's theaters: a theater's page, its showtimes, description and prices, its call and directions. */
class TheaterActivityTest : TheaterScreenCase() {
    @Test
    fun theatersPageShowsItsMoviesWithShowtimesFilteredByAttributeItsDescriptionAndPricesAndCallsOrLeadsToIt() {
        val fragment = openTheater(1)
        val showtimes = fragment.binding.showtimesRecycler
        val movies = listOf("Concert : Orchestre de Nuit", "Le Dernier Phare", "Orbite basse", "Pompon et la forêt")
        waitFor { texts(showtimes).containsAll(movies) }
        assertEquals("Gardenor Paris Bastille", fragment.binding.name.text.toString())
        // Today's movies by title, each with its showtimes; the attributes shown there are the filters.
        val today = DateTimeUtils.displayDateFormatFRWithYear.format(Date())
        // The header date is today's in displayDateFormatFRWithYear, so the expected text follows
        // the device clock; the four filter labels follow it.
        assertEquals(listOf(today, "Show all", "VF", "VOST", "Accès PMR"), texts(showtimes).take(5))
        assertEquals(movies, texts(showtimes).filter { it in movies })
        // containsAll ignores order and duplicates, so this only checks that each time appears
        // somewhere.
        assertTrue(texts(showtimes).containsAll(listOf("14:00", "20:30", "18:00", "17:15", "11:00", "15:30", "21:00")))

        // VOST keeps the movies shown in VOST, with those showtimes only.
        tap(showtimes, "VOST")
        // The disappearance of "Orbite basse" is taken as the sign that the filter has been
        // applied.
        waitFor { !texts(showtimes).contains("Orbite basse") }
        assertEquals(listOf("Concert : Orchestre de Nuit", "Le Dernier Phare"), texts(showtimes).filter { it in movies })
        // The regex keeps only HH:mm texts, so one time is left for each remaining movie, in row
        // order.
        assertEquals(listOf("21:00", "18:00"), texts(showtimes).filter { Regex("\\d\\d:\\d\\d").matches(it) })

        // The second tab: description, attributes and prices.
        fragment.binding.tabLayout.getTabAt(1)!!.select()
        // The last price amount appearing is the sign that the details tab is filled.
        waitFor { texts(fragment.binding.detailsScrollview).contains("12.50 €") }
        // The order is the description, the attributes, the "Prices" heading, then each price's
        // label, condition and amount.
        assertEquals(listOf("Huit salles au cœur du 11e.", "VF", "VOST", "Accès PMR", "Prices", "Tarif réduit", "Sur justificatif", "9.50 €",
            "Plein tarif", "Toutes séances", "12.50 €"), texts(fragment.binding.detailsScrollview))

        // Its call and directions buttons.
        waitFor { fragment.binding.viewModel!!.theater.value != null }
        // Clearing the recorded starts makes the next nextStartedActivity read the dial intent and
        // not an earlier start.
        shadowOf(app).clearNextStartedActivities()

        fragment.binding.call.performClick()
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The phone number goes into the tel: URI as it is, spaces included.
        assertEquals("tel:01 40 00 00 01", dial.data.toString())

        fragment.binding.navigation.performClick()
        // The directions intent carries the theater's latitude and longitude as q=lat,lng.
        assertEquals("google.navigation:q=48.854,2.372", shadowOf(app).nextStartedActivity.data.toString())

        // The header's day opens the picker of the theater's show days; picking tomorrow shows tomorrow's showtimes.
        fragment.binding.tabLayout.getTabAt(0)!!.select()
        // The header date text is not clickable itself, so tap() climbs to its clickable parent.
        tap(showtimes, today)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val picker = fragment.requireActivity().supportFragmentManager.findFragmentByTag("date_picker") as DatePickerDialog
        // This waits for more than one day, so tomorrow can be in the list.
        waitFor { (picker.binding.dateList.adapter?.itemCount ?: 0) > 1 }
        val days = (picker.binding.dateList.adapter as DatePickerAdapter).currentList
        // Equality with distinct() means that no show day is listed twice.
        assertEquals(days.distinct(), days)
        // Tomorrow is today plus one calendar day; roomDayFormat turns it into the same string
        // form the adapter holds.
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DATE, 1) }.time
        val list = picker.binding.dateList
        // Without a measure and layout the RecyclerView binds no holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // If tomorrow is missing, indexOf gives -1, no holder is found, and the !! fails the test.
        list.findViewHolderForAdapterPosition(days.indexOf(DateTimeUtils.roomDayFormat.format(tomorrow)))!!.itemView.performClick()
        // Both conditions are needed, because the header may change before tomorrow's rows arrive.
        waitFor { texts(showtimes).firstOrNull() == DateTimeUtils.displayDateFormatFRWithYear.format(tomorrow) && texts(showtimes).contains("Le Dernier Phare") }
        assertEquals(DateTimeUtils.displayDateFormatFRWithYear.format(tomorrow), texts(showtimes).first())
        assertTrue(texts(showtimes).contains("Le Dernier Phare"))
    }

    /** The colour drawn behind [view]: the nearest opaque colour background of it or its parents. */
    private fun background(view: View): Int {
        var v: View? = view
        while (v != null) {
            (v.background as? ColorDrawable)?.color?.takeIf { it ushr 24 == 0xFF }?.let { return it }
            v = v.parent as? View
        }
        // This fails the assertion rather than guessing a background when no ancestor has an
        // opaque colour.
        error("no background behind $view")
    }

    /** The text's colour (a bookable time's: past times are faded) reads on what is behind it. */
    private fun assertReads(what: String, text: TextView) {
        // A faded text colour is blended over the background first, so the contrast is measured on
        // the colour as actually seen; it must reach 4.5:1.
        val contrast = ColorUtils.calculateContrast(ColorUtils.compositeColors(text.textColors.defaultColor, background(text)), background(text))
        assertTrue("$what \"${text.text}\": $contrast", contrast >= 4.5)
    }

    @Test
    fun inTheDarkAppearanceTheTheatersNamesAndTheShowtimesReadOnTheirBackground() {
        // The theme is updated before any screen is built, so the views inflate in dark mode.
        Prefs(app).darkMode = 2 // Account > Settings > Appearance > Dark
        DSTheme.updateCurrentTheme(app as OptimusPrime)
        try {
            val main = openTheatersTab()
            // The first TextView starting with "Gardenor" in the list is the name in the first
            // theater row.
            val name = views(main.findViewById(R.id.list)).first { it is TextView && it.text.startsWith("Gardenor") } as TextView
            assertReads("theater's name", name)

            val showtimes = openTheater(1).binding.showtimesRecycler
            waitFor { texts(showtimes).contains("14:00") }
            assertReads("showtime", views(showtimes).first { it is TextView && it.text.toString() == "14:00" } as TextView)
        } finally {
            // Restoring light mode in finally keeps the dark setting from outlasting a failed
            // assertion.
            Prefs(app).darkMode = 1
            DSTheme.updateCurrentTheme(app as OptimusPrime)
        }
    }
}
