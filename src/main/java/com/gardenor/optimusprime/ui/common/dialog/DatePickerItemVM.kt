/*
 * Wraps one showdate string for a date row. It parses the string once with roomDayFormat and
 * exposes the weekday, day and month text, using FR or US formats as
 * BuildConfig.HAS_FRENCH_KEYSTORE selects. A tap on the row fires selectDate.
 */
package com.gardenor.optimusprime.ui.common.dialog

import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.ui.common.list.ItemViewModel
import com.gardenor.optimusprime.utils.core.DateTimeUtils
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent

class DatePickerItemVM(val showdate: String, index: Int): ItemViewModel<String>(showdate, index) {
    val selectDate = SingleLiveEvent<String>()
    val date = DateTimeUtils.roomDayFormat.parse(showdate)
    val weekDayFormat = if (BuildConfig.HAS_FRENCH_KEYSTORE) DateTimeUtils.displayFRDayOfWeek else DateTimeUtils.displayUSDayOfWeek
    val monthFormat = if (BuildConfig.HAS_FRENCH_KEYSTORE) DateTimeUtils.displayFRMonth else DateTimeUtils.displayUSMonth
    val dayOfWeek = weekDayFormat.format(date)
    val day = DateTimeUtils.displayDay.format(date)
    val month = monthFormat.format(date)

    fun onItemClick() {
        // The raw string is sent rather than the parsed Date; DatePickerDialog parses it again.
        selectDate.value = showdate
    }
}
