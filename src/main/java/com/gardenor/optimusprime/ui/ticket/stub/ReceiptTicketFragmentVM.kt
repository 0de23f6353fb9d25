/*
 * Builds the display data for one booking from two LiveData sources that share one booking
 * reference: the booking from the repository and its receipt lines from the Room DAO. Title,
 * poster and certification are mapped from the booking and fall back to an empty string when it is
 * null. orderLineList combines both sources. Each booking emission switches to a fresh mapping
 * over receiptLines, so the list is rebuilt whenever either source changes.
 */
package com.gardenor.optimusprime.ui.ticket.stub

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.model.ReceiptLine
import com.gardenor.optimusprime.ui.common.BaseViewModel
import com.gardenor.optimusprime.ui.common.CancelReservationItem
import com.gardenor.optimusprime.ui.common.OrderItem
import com.gardenor.optimusprime.utils.core.InjectorUtils
import com.gardenor.optimusprime.utils.core.Utils

class ReceiptTicketFragmentVM(
    application: Application, bookingReference: String
) : BaseViewModel(application) {


    /**
     * Premium version
     */
    val premiumVisibility = false

    /**
     * Booking
     */
    val booking: LiveData<Booking?>

    /**
     * Receipt lines
     */
    val receiptLines: LiveData<List<ReceiptLine>>

    val title: LiveData<String>
    val posterLarge: LiveData<String>
    val pegi: LiveData<String>

    /**
     * Order line list
     */
    val orderLineList: LiveData<List<OrderItem>>

    init {
        booking = InjectorUtils.provideRepository(application)
            .getLiveBooking(bookingReference)

        // *** Myreceiptlines ***
        receiptLines = MyDatabase
            .get(application)
            .receiptLineDao()
            .getLiveLinesByBookingReference(bookingReference)

        // *** Map booking ***
        title = booking.map { it?.movieTitle ?: "" }
        posterLarge = booking.map { it?.moviePoster ?: "" }
        pegi = booking.map { it?.movieCertification ?: "" }

        // switchMap drops the mapping built for the previous booking value, so only the latest
        // booking is paired with the lines.
        orderLineList = booking.switchMap { booking ->
            receiptLines.map { lines ->
                if (booking != null && lines != null) {
                    val itemList = Utils.getReceiptAsList(
                        getApplication(), booking, lines, false
                    ).toMutableList()

                    // The cancel entry is added last, and only for a booking that is not past and
                    // has a non-empty cancellation URL. Example: an upcoming booking with a URL
                    // and three items from getReceiptAsList gives four items. The fourth carries
                    // that URL and the constructor's bookingReference as bookingId.
                    if (!booking.isPastTicket())
                        booking.cancellationUrl
                            .let { url ->
                                if (url != null && url.isNotEmpty())

                                    itemList.add(
                                        CancelReservationItem(
                                            cancelUrl = url,
                                            bookingId = bookingReference
                                        )
                                    )


                            }
                    // Returns a read-only copy of the built list.
                    itemList.toList()
                } else {
                    Log.e(
                        "ReceiptTicketFragmentVM",
                        "Found booking:$booking, receiptLines:$lines"
                    )
                    emptyList()
                }
            }
        }
    }

}
