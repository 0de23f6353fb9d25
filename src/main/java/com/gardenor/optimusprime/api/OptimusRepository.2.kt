package com.gardenor.optimusprime.api

import android.content.Context
import android.util.Log
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.api.feed.BookingFeed
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.model.Barcode
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.model.ReceiptLine
import com.gardenor.optimusprime.model.SummaryPayments
import com.gardenor.optimusprime.utils.core.BasicStringListener
import com.gardenor.optimusprime.utils.core.BookingListener
import com.gardenor.optimusprime.utils.core.BookingWebviewListener
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OptimusRepository : CoroutineScope {

    internal val apiService: APIService

    val database: MyDatabase

    fun getTicketingUrlForMember(showtimeId: String, memberRefreshToken: String, context: Context, listener: BasicStringListener?) {
        launch {
            val deferred = apiService.getTicketingUrlForMember(BodyTicketingUrlForMember(showtimeId, memberRefreshToken))
            try {
                val response = deferred.await()
                val feed = response.body()

                if (feed?.isSuccess() == true) {
                    listener?.onSuccess(feed.singleData().url)
                } else {
                    listener?.onFailed()
                }
            } catch (e: Exception) {
                displayErrorMessage(context, e)
                listener?.onFailed()
            }
        }
    }

    fun completeBooking(context: Context, paymentInfos: PaymentInfos, bookingListener: BookingListener) {

        launch {
            Log.d("OptimusRepository", "=== completeBooking ===")

            val deferred = apiService.completeOrder(true, paymentInfos)
            try {
                val response = deferred.await()
                Log.d("OptimusRepository", "$response")

                val feed = response.body()

                if (response.isSuccessful && feed != null && feed.isSuccess()) {

                    feed.singleData().let {
                        if (it.order != null) {
                            it.order?.booking?.seats?.map { tariff -> tariff.name }?.toString()

                            val payments = ArrayList<SummaryPayments>()
                            it.order?.payments?.summary?.map { payment -> payments.add(SummaryPayments(payment)) }?.toList()

                            val barcodes = ArrayList<Barcode>()
                            it.order?.booking?.barcodes?.map { code -> barcodes.add(Barcode(code)) }?.toList()

                            val booking = Booking(it.order!!)

                            database.bookingDao().insert(booking)


                            // Old receipt lines are cleared only when the order carries a charges
                            // summary, so a response without one leaves the stored lines
                            // untouched.
                            if (it.order?.charges?.chargesSummary != null) {
                                database.receiptLineDao().removeOldTicketLines(booking.bookingReference)
                            }

                            it.order?.charges?.chargesSummary?.map { charge ->
                                database.receiptLineDao().insert(ReceiptLine(
                                        booking.bookingReference,
                                        charge.unitType,
                                        charge.unitName,
                                        charge.quantity,
                                        charge.unitPrice,
                                        charge.totalPrice
                                ))
                            }


                            // The listener is always called on the main thread, whatever context
                            // the database work ran in.
                            withContext(Dispatchers.Main) {
                                bookingListener.onSuccess(booking)
                            }
                            // Returning here skips the failure callback below, which is reached
                            // only when the feed reports success but holds no order.
                            return@launch
                        }
                    }
                    // A successful feed without an order is still reported to the listener as a
                    // failure, using the feed's own error.
                    val errorMsg = getErrorMessage(feed.error(), response)
                    withContext(Dispatchers.Main) {
                        bookingListener.onFailed(errorMsg)
                    }

                } else if (!response.isSuccessful) { //API error
                    // The body may be null on an HTTP error, so the message is built from the
                    // response as well.
                    val errorMsg = getErrorMessage(feed?.error(), response)
                    withContext(Dispatchers.Main) {
                        bookingListener.onFailed(errorMsg)
                    }
                }

            } catch (e: Exception) {
                // A host lookup failure is shown as the no-network text; any other exception
                // passes its message, which can be null.
                val errorMsg = when(e) {
                    is UnknownHostException -> context.getString(R.string.emptyView_no_network)
                    else -> e.message
                }

                withContext(Dispatchers.Main) {
                    bookingListener.onFailed(errorMsg)
                }
            }
        }
    }

    fun fetchTicketFromWebview(context: Context, bookingId: String, listener: BookingWebviewListener) {
        launch {
            try {
                val booking = getBooking(bookingId)
                withContext(Dispatchers.Main) {
                    listener.onSuccess(booking)
                }
            } catch (e: Exception) {
                // On failure the listener is never called; only the error display runs.
                displayErrorMessage(context, e)
            }
        }
    }

    /**
     * The override is applied before the insert so the stored row carries it. The booking is
     * stored before its reminder and receipt lines are written.
     */
    private suspend fun processBookingAndReminder(context: Context, bookingFeed: BookingFeed, overrideWithBookingId: String? = null, removeOldTicketLines: Boolean = true) {
        val booking = Booking(bookingFeed)
        if (overrideWithBookingId != null) {
            booking.externalOrderId = overrideWithBookingId
        }

        database.bookingDao().insert(booking)
        setReminderForTicket(context, booking)
        insertChargesSummary(bookingFeed, removeOldTicketLines)
    }

    /**
     * Both the charges summary and the booking reference are required; if either is null, nothing
     * is removed or inserted. With removeOldTicketLines false, the new lines are added next to any
     * existing ones for that reference.
     */
    private fun insertChargesSummary(bookingFeed: BookingFeed, removeOldTicketLines: Boolean) {
        val chargesSummary = bookingFeed.charges?.chargesSummary
        val bookingReference = bookingFeed.booking?.reference
        if (chargesSummary != null && bookingReference != null) {
            if (removeOldTicketLines) {
                database.receiptLineDao().removeOldTicketLines(bookingReference)
            }
            chargesSummary.forEach {
                database.receiptLineDao().insert(ReceiptLine(
                        bookingReference,
                        it.unitType,
                        it.unitName,
                        it.quantity,
                        it.unitPrice,
                        it.totalPrice
                ))
            }
        }
    }
}
