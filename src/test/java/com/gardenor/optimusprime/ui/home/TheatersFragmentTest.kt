package com.gardenor.optimusprime.ui.home

import android.Manifest
import android.location.Location
import android.view.ViewGroup
import android.widget.TextView
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.ui.theater.TheaterActivity
import com.gardenor.optimusprime.ui.theater.TheaterScreenCase
import com.gardenor.optimusprime.ui.theater.favourites
import com.gardenor.optimusprime.ui.theater.openTheater
import com.gardenor.optimusprime.ui.theater.openTheatersTab
import com.gardenor.optimusprime.ui.theater.tap
import com.gardenor.optimusprime.ui.theater.theaterRows
import com.gardenor.optimusprime.ui.theater.views
import com.gardenor.optimusprime.ui.theater.waitFor
import com.gardenor.optimusprime.utils.core.OptimusLocationManager
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Logged out, on the stand-in server's theaters: the Theaters tab around the device's location. */
class TheatersFragmentTest : TheaterScreenCase() {
    @Test
    fun theatersAroundTheDevicesLocationFavouritesFirstThenNearestWithDistancesAndThePremiumFilter() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        runBlocking(Dispatchers.IO) { MyDatabase.get(app).favouriteDao().insertTheater(4) } // Marseille, a favourite
        val main = openTheatersTab()

        // The device's location (central Paris) comes as the splash asks it and the fused location provider answers.
        OptimusLocationManager.requestLocation(main)
        OptimusLocationManager.locationCallback.onLocationResult(LocationResult.create(listOf(
            Location("fused").apply { latitude = 48.8566; longitude = 2.3522 })))
        // The favourite first (kept though 660 km away), then the theaters within 50 km, nearest first; Lyon is left out.
        val aroundParis = listOf("Gardenor Marseille Vieux-Port - 661 km", "Gardenor Paris Bastille - 1.5 km", "Gardenor Boulogne - 8.5 km")
        waitFor { theaterRows(main) == aroundParis } // (rows taken out are still drawn while they leave)
        assertEquals(aroundParis, theaterRows(main))

        // The premium (ICE) filter keeps the premium theaters only.
        tap(main.findViewById(R.id.list), "ICE")
        waitFor { theaterRows(main) == listOf("Gardenor Paris Bastille - 1.5 km") }
        assertEquals(listOf("Gardenor Paris Bastille - 1.5 km"), theaterRows(main))
        tap(main.findViewById(R.id.list), app.getString(R.string.all))
        waitFor { theaterRows(main) == aroundParis }

        // Logged out: Boulogne's row opens its page, whose star makes it a favourite on the device; back on the
        // list, favourites come first, nearest first.
        tap(main.findViewById(R.id.list), "Gardenor Boulogne - 8.5 km")
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(TheaterActivity::class.java.name, opened.component!!.className)
        val page = openTheater(opened)
        waitFor { page.binding.viewModel!!.isFavouriteTheater.value == false } // its star shows
        page.binding.icFavorite.performClick()
        val favouritesFirst = listOf("Gardenor Boulogne - 8.5 km", "Gardenor Marseille Vieux-Port - 661 km", "Gardenor Paris Bastille - 1.5 km")
        waitFor { theaterRows(main) == favouritesFirst }
        assertEquals(favouritesFirst, theaterRows(main))
        assertEquals(setOf(2, 4), favourites())

        // The star of a row of the list does the same: Bastille becomes a favourite too.
        val bastille = views(main.findViewById(R.id.list)).first { it is TextView && it.text.toString() == "Gardenor Paris Bastille - 1.5 km" }
        ((bastille.parent as ViewGroup).getChildAt(3) as ViewGroup).getChildAt(0).performClick()
        waitFor { favourites() == setOf(1, 2, 4) }
        assertEquals(setOf(1, 2, 4), favourites())
    }
}
