/*
 * Turns bottom-bar and emergency-pager interactions into single-fire events that the activity
 * observes. The pager adapter is injected and exposed so the activity can bind it. Its item list
 * drives the emergency banner's visibility. The bottom-bar menu resource is picked from a build
 * flag.
 */
package com.gardenor.optimusprime.ui.home

import android.app.Application
import android.view.MenuItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ui.common.BaseViewModel
import com.gardenor.optimusprime.ui.common.custom.EmergenciesPagerAdapter
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent

/**
 * ViewModel used to handle events clicks
 */
class MainActivityVM(private val adapter: EmergenciesPagerAdapter, application: Application) : BaseViewModel(application) {
    val emergenciesAdapter get() = adapter

    val onNavigationClick = SingleLiveEvent<Int>()
    val clickOnDisplayPrevious = SingleLiveEvent<Int>()
    val clickOnDisplayNext = SingleLiveEvent<Int>()
    val clickOnClose = SingleLiveEvent<Int>()
    /**
     * The banner is visible exactly when the adapter holds at least one item.
     */
    val emergencyVisibility: LiveData<Boolean> = adapter.items.map { it.isNotEmpty() }

    /**
     * The flag swaps in the menu that also has a food-and-beverage and event tab.
     */
    val menu get() = if (BuildConfig.REVERSE_THEATER_AND_EVENT_TAB) R.menu.menu_bottom_bar_movies_theater_fnb_event_account else R.menu.menu_bottom_bar_movies_theater_account

    /**
     * Returning true tells the navigation view that the selection is handled. The item id is
     * forwarded for the observer to route.
     */
    fun onNavigationItemSelected(item: MenuItem): Boolean {
        onNavigationClick.value = item.itemId
        return true
    }

    fun displayPrevious() {
        // The value 1 carries no meaning; the event fires each time it is set.
        clickOnDisplayPrevious.value = 1
    }

    fun displayNext() {
        clickOnDisplayNext.value = 1
    }

    fun close() {
        clickOnClose.value = 1
    }
}
