/*
 * Header row of a showtime list that shows the chosen date and location and whether filters can be
 * shown. In init it observes two LiveData sources for the given lifecycle owner and copies their
 * values into ObservableFields for data binding. The picker methods only emit events for the
 * screen to handle.
 */
package com.gardenor.optimusprime.ui.common

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.db.HeaderItem
import com.gardenor.optimusprime.model.Attribute
import com.gardenor.optimusprime.model.LocationHistory
import com.gardenor.optimusprime.utils.core.DateTimeUtils
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent
import java.util.Date

class MovieShowtimeHeaderVM(
    lifecycleOwner: LifecycleOwner,
    private val selectedDate: MutableLiveData<Date>,
    private val selectedLocation: MutableLiveData<LocationHistory?>,
    availableFilters: LiveData<List<Attribute>>,
    item: HeaderItem,
    index: Int,
    val context: Context
) : ShowtimeListItemVM(item, index) {

    val pickLocation = SingleLiveEvent<Int>()
    val pickDate = SingleLiveEvent<Int>()
    /**
     * Chosen by the HAS_FRENCH_KEYSTORE build flag: the French display format when it is set, the
     * US one otherwise.
     */
    val dateFormat =
        if (BuildConfig.HAS_FRENCH_KEYSTORE) DateTimeUtils.displayDateFRFormat else DateTimeUtils.displayDateUSFormat
    /**
     * Formatted once from the item at construction, so it does not follow later date changes.
     */
    val displayDate = ObservableField(dateFormat.format(item.selectedDate))
    val filterVisibility = ObservableField<Boolean>()
    val displayLocation = ObservableField<String>()

    init {
        availableFilters.observe(lifecycleOwner) {
            // True only for a non-empty list; a null emission throws here.
            filterVisibility.set(it!!.isNotEmpty())
        }
        selectedLocation.observe(lifecycleOwner) {
            it?.let {
                displayLocation.set(it.label)
            } ?: run {
                // With no location selected, the label falls back to the pick-location string.
                displayLocation.set(context.getString(R.string.pick_location))
            }

        }
    }

    val isNetworkTheater = BuildConfig.API_IS_NETWORK

    fun openDatePicker() {
        pickDate.value = 1
    }

    fun openLocationPicker()  {
        pickLocation.value = 1
    }

}
