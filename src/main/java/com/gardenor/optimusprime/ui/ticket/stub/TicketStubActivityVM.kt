/*
 * Exposes one booking and its receipt lines as LiveData for the ticket stub screen, keyed by the
 * reference given at construction. Flags and labels are mapped from the booking, and the four
 * navigation labels are parsed from HTML once. Previous/next clicks become single-shot events that
 * the activity turns into pager moves. A java.util.Timer polls the booking's prepare-concession
 * state every 60 seconds from its own thread. The activity starts the timer on resume and deletes
 * it on pause.
 */
package com.gardenor.optimusprime.ui.ticket.stub

import android.app.Application
import android.text.Html
import android.text.Spanned
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.model.ReceiptLine
import com.gardenor.optimusprime.ui.common.BaseViewModel
import com.gardenor.optimusprime.utils.core.InjectorUtils
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent
import com.gardenor.optimusprime.utils.livedata.call
import java.util.Timer
import java.util.TimerTask

class TicketStubActivityVM(application: Application, bookingReference: String) : BaseViewModel(application) {
    /**
     * Non-null only between createPrepareConcessionTimer and deletePrepareConcessionTimer.
     */
    var prepareConcessionTimer: Timer? = null

    val booking: LiveData<Booking?> = InjectorUtils.provideRepository(application).getLiveBooking(bookingReference)
    val receiptLines: LiveData<List<ReceiptLine>> = MyDatabase.get(application).receiptLineDao().getLiveLinesByBookingReference(bookingReference)
    /**
     * A missing booking maps to false, so the pager is built without the food page.
     */
    val hasFoodAndBeverage: LiveData<Boolean> = booking.map { it?.hasFoodAndBeverage ?: false }
    val isPrepareConcessionActive: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Repeated polls with the same value are dropped. Polls of false, false, true, true reach the
     * observer as false then true, so the status fetch runs once per change to active.
     */
    val isPrepareConcessionActiveDistinct: LiveData<Boolean> = isPrepareConcessionActive.distinctUntilChanged()

    val previousClick = SingleLiveEvent<Unit>()
    val nextClick = SingleLiveEvent<Unit>()

    /**
     * An empty string stands in for the poster while the booking is null.
     */
    val poster: LiveData<String> = booking.map { it?.moviePoster ?: "" }
    /**
     * From API N the two-argument fromHtml with compact mode is used; older releases use the
     * single-argument form.
     */
    val nextIsReceipt: Spanned = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
        Html.fromHtml(application.getString(R.string.receipt_before_N), Html.FROM_HTML_MODE_COMPACT)
    } else {
        Html.fromHtml(application.getString(R.string.receipt_after_N))
    }
    val nextIsFood: Spanned = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
        Html.fromHtml(application.getString(R.string.F_B_before_N), Html.FROM_HTML_MODE_COMPACT)
    } else {
        Html.fromHtml(application.getString(R.string.F_B_after_N))
    }
    val previousIsTicket: Spanned = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
        Html.fromHtml(application.getString(R.string.ticket_before_N), Html.FROM_HTML_MODE_COMPACT)
    } else {
        Html.fromHtml(application.getString(R.string.ticket_after_N))
    }
    val previousIsFood: Spanned = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
        Html.fromHtml(application.getString(R.string.arrow_F_B_before_N), Html.FROM_HTML_MODE_COMPACT)
    } else {
        Html.fromHtml(application.getString(R.string.arrow_F_B_after_N))
    }

    /**
     * Exactly one barcode gives the receipt label. A null booking, null barcodes or any other
     * count gives the food label.
     */
    val nextText: LiveData<Spanned> = booking.map {
        if (it != null && it.barcodes != null && it.barcodes!!.size == 1) {
            nextIsReceipt
        } else {
            nextIsFood
        }
    }

    fun clickOnPrevious() {
        previousClick.call()
    }

    fun clickOnNext() {
        nextClick.call()
    }

    fun createPrepareConcessionTimer() {
        prepareConcessionTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // Runs on the timer thread, so postValue is used instead of setValue. A
                    // booking not yet loaded posts false.
                    isPrepareConcessionActive.postValue(booking.value?.isPrepareConcessionActive() ?: false)
                }
            }, 0, 60000L)
        }
    }

    fun deletePrepareConcessionTimer() {
        prepareConcessionTimer?.apply {
            // A cancelled Timer cannot be rescheduled, so the field is cleared and the next resume
            // builds a new one.
            cancel()
            purge()
        }
        prepareConcessionTimer = null
    }
}
