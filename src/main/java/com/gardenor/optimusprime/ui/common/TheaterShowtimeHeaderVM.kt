/*
 * Backs the header row of a showtime list. It shows the header item's selected date, in a format
 * picked by a build flag. It shows the filter control only while the available-filters list is
 * non-empty, and raises a one-shot event asking the screen to open a date picker.
 */
package com.gardenor.optimusprime.ui.common

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.db.HeaderItem
import com.gardenor.optimusprime.model.Attribute
import com.gardenor.optimusprime.utils.core.DateTimeUtils
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent
import java.util.Date

class TheaterShowtimeHeaderVM(
    lifecycleOwner: LifecycleOwner,
    private val selectedDate: MutableLiveData<Date>,
    availableFilters: LiveData<List<Attribute>>,
    item: HeaderItem,
    index: Int,
    val context: Context
) : ShowtimeListItemVM(item, index) {

    val filterVisibility = ObservableField<Boolean>()
    val pickDate = SingleLiveEvent<Int>()

    init {
        // Tied to lifecycleOwner, so filter visibility updates only while that owner is active and
        // stops once it is destroyed.
        availableFilters.observe(lifecycleOwner, Observer { filters ->
            filterVisibility.set(filters.isNotEmpty())
        })
    }

    /**
     * Must stay declared before displayDate, whose initializer reads it; moving it below would
     * leave it unset when displayDate is built.
     */
    val dateFormat =
        if (BuildConfig.HAS_FRENCH_KEYSTORE) {
            DateTimeUtils.displayDateFormatFRWithYear
        } else {
            DateTimeUtils.displayDateFormatUSWithYear
        }

    /**
     * Formatted once at construction from the header item's date.
     */
    val displayDate: ObservableField<String> =
        ObservableField(dateFormat.format(item.selectedDate))

    fun openDatePicker() {
        pickDate.value = 1
    }
}
