/*
 * Builds the display state for one booking's e-ticket: plain fields are read from the Booking once
 * at construction, while lock state and Google Pay button visibility are LiveData chains built on
 * the private isLocked flag and the saveOnGooglePay event. requestUnlockTicket is the only writer
 * of isLocked, and each change flows into ticketIsLocked, lockTicketText and, through switchMap,
 * visibilityGooglePlayButton. The showtime clock checks run only when these chains emit.
 */
package com.gardenor.optimusprime.ui.ticket.stub

import android.app.Application
import android.view.View
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.core.content.ContextCompat.getString
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.ui.common.BaseViewModel
import com.gardenor.optimusprime.utils.core.DateTimeUtils
import com.gardenor.optimusprime.utils.core.Utils
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EticketTicketFragmentVM(application: Application, val booking: Booking): BaseViewModel(application) {
    var premiumVisibility = false
        private set

    val lockerIsLoading = MutableLiveData(false)
    val triggerAnimation = MutableLiveData(false)
    private val isLocked = MutableLiveData(false)
    /**
     * True only when the build flag is on, the show is not more than 30 minutes away (or has
     * started, or has no date), and either the flag is set or booking.isPast3HoursTicket() holds.
     */
    val ticketIsLocked = isLocked.map {
        BuildConfig.FEATURE_CAN_LOCK_TICKET && !is30minutesBeforeShowtime() &&
                (it || booking.isPast3HoursTicket())
    }

    var saveOnGooglePay = SingleLiveEvent<String>().apply { value = "" }
    val isGooglePlayButtonLoading = MutableLiveData(View.GONE)

    /**
     * Each saveOnGooglePay value swaps in a new map over ticketIsLocked, and the starting empty
     * string gives VISIBLE unless an earlier case applies. Cases are checked in order, so a locked
     * ticket hides the button even when a pass exists, and a non-empty pass gives INVISIBLE, which
     * keeps the layout space, rather than GONE.
     */
    val visibilityGooglePlayButton = saveOnGooglePay.switchMap { googlePass ->
        ticketIsLocked.map {
            when {
                BuildConfig.FEATURE_CAN_LOCK_TICKET && it -> View.GONE
                booking.externalOrderId.isNullOrEmpty() || booking.isPastTicket() -> View.GONE
                googlePass.isNotEmpty() -> View.INVISIBLE
                else -> View.VISIBLE
            }
        }
    }

    var visibilityCancelButton = !booking.cancellationUrl.isNullOrEmpty()

    val title = booking.movieTitle
    val textBarCode = getString(application, R.string.ticket_scan_for_entry)
    val completeDate = DateTimeUtils.roomDateFormat.parse(booking.showtimeDate)
    val posterLarge = booking.moviePoster
    val poster = booking.moviePoster
    val pegi = booking.movieCertification
    val startTime = if (BuildConfig.HAS_FRENCH_KEYSTORE) DateTimeUtils.hourFRTicket.format(completeDate) else DateTimeUtils.hourUSticket.format(completeDate)
    val pm = if (BuildConfig.HAS_FRENCH_KEYSTORE) "" else DateTimeUtils.pmOrAm.format(completeDate)
    val screen = booking.screenName
    val seats = booking.seats?.let { Utils.getFormattedSeats(it) } ?: ""
    val seatsVisibility = seats.isNotEmpty()
    val date = if (BuildConfig.HAS_FRENCH_KEYSTORE) DateTimeUtils.displayDateMonthFRFormat.format(completeDate) else DateTimeUtils.displayDateMonthUSFormat.format(completeDate)
    val theater = booking.theaterName
    val number = Utils.getEticketCode(booking.barcodes)?.code.orEmpty()
        .ifEmpty { booking.bookingReference }
    val isBarcode = Utils.isBarcode(Utils.getEticketCode(booking.barcodes))

    var lockTicketTextColor = Color(DSTheme.colors.eTicketText)
    var lockTicketTextWeight = FontWeight.Normal

    /**
     * Color and weight are reset on each emission so a previous locked state leaves no bold green
     * text, and they change only while this map runs, so they are current only once lockTicketText
     * has been observed. The more-than-30-minutes message wins over the locked one.
     */
    val lockTicketText = isLocked.map {
        lockTicketTextColor = Color(DSTheme.colors.eTicketText)
        lockTicketTextWeight = FontWeight.Normal
        when {
            is30minutesBeforeShowtime() -> getString(application, R.string.locker_description_locked_before)
            it -> {
                lockTicketTextColor = Color(DSTheme.colorConst.greenText)
                lockTicketTextWeight = FontWeight.Bold
                getString(application, R.string.locker_description_locked)
            }
            else -> getString(application, R.string.locker_description_unlocked)
        }
    }

    fun clickOnSaveOnGooglePlay() {
        isGooglePlayButtonLoading.value = View.VISIBLE
        saveOnGooglePay.value = booking.externalOrderId
    }

    /**
     * True while now is at or before showtime minus 1,800,000 ms, which is 30 minutes: for a 20:00
     * show it is true at 19:30 and false at 19:31. A null showtimeDate falls back to 0L, so the
     * result is false.
     */
    fun is30minutesBeforeShowtime(): Boolean {
        return (System.currentTimeMillis() <= (booking.showtimeDate?.let {
            DateTimeUtils.apiDateFormat.parse(it)?.time?.minus(1800000)
        } ?: 0L))
    }

    fun requestUnlockTicket() {
        lockerIsLoading.value = true
        // Simulated lock request: waits briefly, then updates the lock state
        viewModelScope.launch(Dispatchers.IO) {
            delay(500L)
            // postValue is needed because this coroutine runs on Dispatchers.IO, off the main
            // thread, while the first loading flag above is set directly on the caller's thread.
            lockerIsLoading.postValue(false)
            if (!is30minutesBeforeShowtime()) {
                isLocked.postValue(true)
                triggerAnimation.postValue(true)
            } else {
                isLocked.postValue(false)
            }
        }

    }
}
