/*
 * Turns one stored booking, observed as LiveData from the repository, into display values for data
 * binding. Each text field maps a null booking or a null name to an empty string, so the layout
 * shows blanks until the booking exists. certification is the only field left nullable.
 */
package com.gardenor.optimusprime.ui.booking.confirmation

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.ui.common.BaseViewModel
import com.gardenor.optimusprime.utils.core.DateTimeUtils
import com.gardenor.optimusprime.utils.core.InjectorUtils

class BookingConfirmationActivityVM(application: Application, bookingReference : String) : BaseViewModel(application) {

    val booking= InjectorUtils.provideRepository(application).getLiveBooking(bookingReference)
    val poster : LiveData<String> = booking.map { booking -> booking?.moviePoster ?: "" }
    val titleMovie : LiveData<String> = booking.map { booking -> booking?.movieTitle ?: "" }
    val premiumVisibility : Boolean = false
    /**
     * The stored showtime is parsed with roomDateFormat and formatted in the French or the US
     * display format, depending on HAS_FRENCH_KEYSTORE.
     */
    val date : LiveData<String> = booking.map { booking ->
        if(booking == null)""
        else {
            if (BuildConfig.HAS_FRENCH_KEYSTORE){
                DateTimeUtils.displayTicketDateFRFormat.format(DateTimeUtils.roomDateFormat.parse(booking.showtimeDate))
            } else {
                DateTimeUtils.displayTicketDateUSFormat.format(DateTimeUtils.roomDateFormat.parse(booking.showtimeDate))
            }
        }
    }
    /**
     * Missing names become empty strings, so a screen "Salle 3" with no theater name shows as
     * "Salle 3 - ".
     */
    val location : LiveData<String> = booking.map { booking ->
        if (booking == null) ""
        else (booking.screenName ?: "") + " - " + (booking.theaterName ?: "")
    }
    val certification : LiveData<String?> = booking.map { booking -> booking?.movieCertification}
}
