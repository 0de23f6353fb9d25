package com.gardenor.optimusprime.ui.movie

import android.app.Activity
import android.content.DialogInterface
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.gardenor.optimusprime.ui.theater.TheaterScreenCase
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ui.theater.tap
import com.gardenor.optimusprime.ui.theater.texts
import com.gardenor.optimusprime.ui.theater.theaterRows
import com.gardenor.optimusprime.ui.theater.views
import com.gardenor.optimusprime.ui.theater.waitFor
import com.gardenor.optimusprime.ui.home.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The location picker, opened from the Theaters tab, on the Places stand-in's gazetteer and the stand-in server. */
class PickLocationActivityTest : TheaterScreenCase() {
    @Test
    fun placeSearchedFromTheTheatersTabSetsTheListsLocationAndIsKeptAmongRecentSearches() {
        val controller = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(app)).setup()
        val main = controller.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) // the bar's listener is bound on the first frame
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_theaters
        waitFor { theaterRows(main).isNotEmpty() }
        assertEquals(app.getString(R.string.pick_location), main.findViewById<TextView>(R.id.search).text.toString())

        // The search field opens the picker; a city typed in it is found in the gazetteer and picked.
        main.findViewById<View>(R.id.search).performClick()
        val asked = shadowOf(main).nextStartedActivityForResult
        controller.pause()
        assertEquals(PickLocationActivity::class.java.name, asked.intent.component!!.className)
        val picker = Robolectric.buildActivity(PickLocationActivity::class.java, asked.intent).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.list_recent)
        waitFor { texts(list).contains(app.getString(R.string.no_recent_searches)) }
        assertEquals(listOf(R.string.nearby, R.string.use_current_location, R.string.recent_searches, R.string.no_recent_searches).map(app::getString), texts(list))
        views(picker.window.decorView).filterIsInstance<EditText>().single().setText("par")
        waitFor { texts(list).contains("Paris, Paris, France") }
        assertEquals(app.getString(R.string.results), texts(list).first())
        tap(list, "Paris, Paris, France")
        waitFor { picker.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        shadowOf(main).receiveResult(asked.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        controller.resume()

        // The list now holds the theaters within 50 km of Paris, nearest first; Lyon and Marseille are left out.
        val nearParis = listOf("Gardenor Paris Bastille", "Gardenor Boulogne")
        waitFor { theaterRows(main) == nearParis } // (rows taken out are still drawn while they leave)
        assertEquals(nearParis, theaterRows(main))
        assertEquals("Paris, Paris, France", main.findViewById<TextView>(R.id.search).text.toString())

        // Opened again, the picker lists Paris among the recent searches, above "use my current location".
        main.findViewById<View>(R.id.search).performClick()
        val again = Robolectric.buildActivity(PickLocationActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        val recent = again.findViewById<RecyclerView>(R.id.list_recent)
        waitFor { texts(recent).contains("Paris, Paris, France") }
        assertEquals(listOf(app.getString(R.string.use_current_location), "Paris, Paris, France"),
            texts(recent).filter { it == "Paris, Paris, France" || it == app.getString(R.string.use_current_location) })

        // Without the location permission, the current location sends the user to the app's settings to allow it.
        tap(recent, app.getString(R.string.use_current_location))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.open_settings_for_location), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(again).nextStartedActivity.action)
    }
}
