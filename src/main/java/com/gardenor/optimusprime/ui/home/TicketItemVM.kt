/*
 * Wraps one Booking for a ticket row and derives its display values once, at construction: the
 * showtime is parsed with the Room date format and reformatted in French or US style. onClick
 * posts the booking through openSingleTicket.
 */
package com.gardenor.optimusprime.ui.home

import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.ui.common.list.ItemViewModel
import com.gardenor.optimusprime.utils.core.DateTimeUtils
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent
import java.util.Date

class TicketItemVM(val item: Booking, index: Int) : ItemViewModel<Booking>(item, index) {

    private val movieDate: Date = DateTimeUtils.roomDateFormat.parse(item.showtimeDate)
    val movieTitle = item.movieTitle
    val moviePoster = item.moviePoster

    val showtimeDate: String = (if (BuildConfig.HAS_FRENCH_KEYSTORE) DateTimeUtils.displayTicketDateFRFormat else DateTimeUtils.displayTicketDateUSFormat).format(movieDate)

    val openSingleTicket: SingleLiveEvent<Booking> = SingleLiveEvent()
    /**
     * Full opacity for future showtimes and 0.4 once the showtime has passed, fixed when the item
     * is created.
     */
    val alpha = if (movieDate.time > System.currentTimeMillis()) 1f else (0.4f)

    fun onClick() {
        openSingleTicket.value = item
    }

}
