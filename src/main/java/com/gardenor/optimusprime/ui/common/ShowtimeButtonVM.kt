/*
 * Prepares one showtime button. init computes, once, the displayed start time (French or US
 * format, chosen by build config), whether the showtime is past, and whether it can be tapped. A
 * tap opens the booking web view for the showtime id. Because these values are fixed at
 * construction, a button built before the cutoff stays clickable until it is recreated.
 */
package com.gardenor.optimusprime.ui.common

import android.content.Context
import androidx.lifecycle.ViewModel
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.model.Showtime
import com.gardenor.optimusprime.ui.booking.BookingWebviewActivity
import com.gardenor.optimusprime.ui.movie.MovieActivity
import com.gardenor.optimusprime.ui.theater.TheaterActivity
import com.gardenor.optimusprime.utils.core.DateTimeUtils
import com.gardenor.util.context.ContextUtil
import java.util.concurrent.TimeUnit

class ShowtimeButtonVM(val showtime: Showtime, val context: Context) : ViewModel() {

    val time: String
    val isPastShowtime: Boolean
    val isClickable: Boolean

    init {
        time = if (BuildConfig.HAS_FRENCH_KEYSTORE) {
            DateTimeUtils.displayTimeFRFormat.format(DateTimeUtils.roomDateFormat.parse(showtime.startDateTime))
        } else {
            DateTimeUtils.displayTimeUSFormat.format(DateTimeUtils.roomDateFormat.parse(showtime.startDateTime))
        }

        // A showtime counts as past only 15 minutes after its start; for example, a 20:00 start
        // stays bookable until 20:15.
        val showtimeTimestampPlus15Minutes = DateTimeUtils.roomDateFormat.parse(showtime.startDateTime).time + TimeUnit.MINUTES.toMillis(15)
        isPastShowtime = showtimeTimestampPlus15Minutes < System.currentTimeMillis()

        // Both conditions are needed: the showtime must not be past, and the build must enable
        // booking.
        isClickable = !isPastShowtime && BuildConfig.FEATURE_CAN_BOOK
    }

    fun openBookingTunnel() {
        // On movie and theater screens, the activity flag is set before opening, so repeated taps
        // there open booking only once while the flag stays set. Any other context opens booking
        // on every tap.
        when (val activity = ContextUtil.toActivity(context)) {
            is MovieActivity -> if (!activity.hasClickedOnShowtime) {
                activity.hasClickedOnShowtime = true
                openBooking()
            }

            is TheaterActivity -> if (!activity.hasClickedOnShowtime) {
                activity.hasClickedOnShowtime = true
                openBooking()
            }

            else -> openBooking()
        }
    }

    private fun openBooking() {
        context.startActivity(BookingWebviewActivity.newShowtimeIntent(context, showtime.id))
    }

}
