package com.gardenor.optimusprime.ui.booking

import androidx.lifecycle.lifecycleScope
import com.gardenor.optimusprime.api.PaymentInit
import com.gardenor.optimusprime.api.SelectedSeats
import com.gardenor.optimusprime.api.SelectedTickets
import com.gardenor.optimusprime.api.feed.BookingFeed
import com.gardenor.optimusprime.api.feed.DataNetworkFeed
import com.gardenor.optimusprime.model.AcceptedCard
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.model.ReceiptLine
import com.gardenor.optimusprime.model.SaleTicket
import com.gardenor.optimusprime.model.SeatMap
import com.gardenor.optimusprime.utils.core.BasicStringListener
import com.gardenor.optimusprime.utils.core.BookingListener
import com.gardenor.optimusprime.utils.core.InjectorUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/** The payment step of a booking session: the cards its payment provider accepts. */
class PaymentFeed {
    var acceptedCards: ArrayList<AcceptedCard> = ArrayList()
}

/** The reply's object, or null after the error view was opened (with the server's message). */
private suspend fun <T> BookingActivity.replyOrError(request: suspend () -> Response<DataNetworkFeed<T>>): T? {
    val reply = runCatching { request() }.getOrNull()
    val feed = reply?.body()
    return if (reply != null && reply.isSuccessful && feed != null && feed.isSuccess()) {
        feed.singleData()
    } else {
        withContext(Dispatchers.Main) { openErrorView(feed?.error()?.message ?: reply?.message()) }
        null
    }
}

/**
 * Step 1 → 2: sends the picked ticket types to the session; with a seat map the seats are picked
 * next, else the payment starts.
 */
internal suspend fun confirmTickets(tickets: Map<SaleTicket, Int>, activity: BookingActivity, sessionId: String, totalQt: Int) {
    val selected = SelectedTickets(sessionId, tickets.filterValues { it > 0 }.mapKeys { it.key.id })
    val repository = InjectorUtils.provideRepository(activity)
    val reply = activity.replyOrError { repository.apiService.selectTickets(true, true, selected).await() } ?: return
    withContext(Dispatchers.Main) {
        activity.hasClickedOnce = false
        activity.stopLoader()
        val layout = reply.seatLayout
        if (layout?.layout?.rows.isNullOrEmpty()) {
            reply.order?.let { activity.initPayment(it, sessionId) }
        } else {
            activity.openPickSeats(SeatMap(layout!!), totalQt)
        }
    }
}

/** Step 2 → 3: sends the picked seats to the session, then starts the payment. */
internal suspend fun confirmSeats(activity: BookingActivity, sessionId: String) {
    val seats = activity.viewModel.seats.value.orEmpty().map { it.id }
    val repository = InjectorUtils.provideRepository(activity)
    val reply = activity.replyOrError { repository.apiService.selectSeats(true, SelectedSeats(sessionId, seats)).await() } ?: return
    withContext(Dispatchers.Main) {
        activity.hasClickedOnce = false
        activity.stopLoader()
        reply.order?.let { activity.initPayment(it, sessionId) }
    }
}

/**
 * Shows the order's price in the header and loads the payment provider of the session (the cards
 * it accepts) into feed.
 */
internal suspend fun loadPaymentFeed(booking: BookingFeed, activity: BookingActivity, feed: PaymentFeed?) {
    val order = Booking(booking)
    activity.viewModel.currency.value = order.bookingCurrency ?: ""
    activity.viewModel.price.value = order.bookingTotalPrice ?: 0
    val sessionId = activity.viewModel.bookingSession.value?.sessionId ?: return
    val repository = InjectorUtils.provideRepository(activity)
    val provider = withContext(Dispatchers.IO) {
        activity.replyOrError { repository.apiService.initializePayment(PaymentInit(sessionId)).await() }
    } ?: return
    feed?.acceptedCards = ArrayList(provider?.acceptedCards.orEmpty().map { AcceptedCard(it, it) })
}

/** Once the payment is initialised, the checkout opens with the order, its lines and the accepted cards. */
internal fun paymentInitListener(activity: BookingActivity, feed: PaymentFeed?, booking: BookingFeed) = object : BasicStringListener {
    override fun onSuccess(stringDataResult: String) {
        val order = Booking(booking)
        val lines = booking.charges?.chargesSummary.orEmpty().map {
            ReceiptLine(order.bookingReference, it.unitType, it.unitName, it.quantity, it.unitPrice, it.totalPrice)
        }
        activity.openCheckout(order, feed?.acceptedCards, ArrayList(lines))
    }

    override fun onFailed() {
        activity.openErrorView(null)
    }
}

/** The booking is paid: its confirmation opens, or the error view with the server's message. */
internal fun completeBookingListener(activity: BookingActivity) = object : BookingListener {
    override fun onSuccess(bookingId: String) {
        activity.lifecycleScope.launch(Dispatchers.Main) { activity.openOrderConfirmation(bookingId) }
    }

    override fun onFailed(message: String) {
        activity.lifecycleScope.launch(Dispatchers.Main) { activity.openErrorView(message) }
    }
}
