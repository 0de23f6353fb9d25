/*
 * Precomputes display values for one showtime at construction and opens the booking screen on
 * click. time, isPastShowtime and isClickable are fixed at construction and do not update as the
 * clock moves.
 */
package com.gardenor.optimusprime.ui.common.custom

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

class ShowtimeItemVM(val context: Context, val showtime: Showtime) : ViewModel() {
    val time: String
    val isPastShowtime: Boolean
    val isClickable: Boolean

    init {
        // The build flag picks the French or US display format for the same parsed start time.
        time = if (BuildConfig.HAS_FRENCH_KEYSTORE) {
            DateTimeUtils.displayTimeFRFormat.format(DateTimeUtils.roomDateFormat.parse(showtime.startDateTime))
        } else {
            DateTimeUtils.displayTimeUSFormat.format(DateTimeUtils.roomDateFormat.parse(showtime.startDateTime))
        }
        isPastShowtime = run {
            // A showtime counts as past once now is later than its start plus 15 minutes: one
            // starting at 20:00 is still upcoming at 20:14 and past at 20:16.
            DateTimeUtils.roomDateFormat.parse(showtime.startDateTime).time + TimeUnit.MINUTES.toMillis(15) < System.currentTimeMillis()
        }
        isClickable = !isPastShowtime && BuildConfig.FEATURE_CAN_BOOK
    }

    fun openBookingTunnel() {
        val activity = ContextUtil.toActivity(context)
        // In either activity the flag lets only the first click open booking, since it is set here
        // and not cleared; other contexts open booking on every click.
        if (activity is MovieActivity) {
            if (!activity.hasClickedOnShowtime) {
                activity.hasClickedOnShowtime = true
                openBooking()
            }
        } else if (activity is TheaterActivity) {
            if (!activity.hasClickedOnShowtime) {
                activity.hasClickedOnShowtime = true
                openBooking()
            }
        } else {
            openBooking()
        }
    }

    private fun openBooking() {
        context.startActivity(BookingWebviewActivity.newShowtimeIntent(context, showtime.id))
    }
}
