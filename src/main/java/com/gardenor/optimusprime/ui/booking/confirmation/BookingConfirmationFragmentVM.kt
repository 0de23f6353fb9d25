/*
 * Loads a booking and its receipt lines by booking reference, turns them into receipt items and
 * gives each item a row layout for a list screen. loadData stores the fetched booking in the
 * public booking field as a side effect before building the list, so the field reflects the latest
 * load.
 */
package com.gardenor.optimusprime.ui.booking.confirmation

import android.app.Application
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.api.OptimusRepository
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.ui.common.OrderItem
import com.gardenor.optimusprime.ui.common.list.Container
import com.gardenor.optimusprime.ui.common.list.DefaultListViewModel
import com.gardenor.optimusprime.utils.core.Utils

class BookingConfirmationFragmentVM(
    application: Application,
    repository: OptimusRepository,
    val bookingReference: String
) : DefaultListViewModel<OrderItem>(application, repository) {

    var booking: Booking? = null

    override suspend fun loadData(): List<OrderItem> {
        // Replaced on every load, so the field can go back to null if the booking is no longer
        // returned.
        booking = repository.getBooking(bookingReference)
        val receiptLines = repository.getReceiptLines(bookingReference)
        // Receipt lines are fetched even when the booking is null; in that case they are dropped
        // and an empty list is returned.
        return booking?.let { booking ->
            Utils.getReceiptAsList(getApplication<Application>(), booking, receiptLines, true)
        } ?: arrayListOf()
    }

    /**
     * Must hold every layout id createDataContainer can return, including the footer used by the
     * else branch; add new ids here when adding a branch.
     */
    override val viewTypes = intArrayOf(
        R.id.item_ticket_line,
        R.id.item_ticket_footer,
        R.id.item_ticket_qrcode_valid,
        R.id.item_ticket_no_qrcode,
        R.id.item_cancellation_ticket,
        R.id.item_ad_ticket,
        R.id.item_ticket_google_pay_for_passes
    )

    // Picks the layout for each receipt item type; unknown types use the footer layout
    override fun createDataContainer(index: Int, item: OrderItem): Container<OrderItem> {
        // For example, an item with itemType 4 gets item_ticket_no_qrcode, while itemType 3 falls
        // through to the footer layout.
        return when (item.itemType) {
            1 -> Container(item, index, R.id.item_ticket_qrcode_valid)
            2 -> Container(item, index, R.id.item_ticket_line)
            4 -> Container(item, index, R.id.item_ticket_no_qrcode)
            13 -> Container(item, index, R.id.item_ticket_google_pay_for_passes)
            10 -> Container(item, index, R.id.item_cancellation_ticket)
            11 -> Container(item, index, R.id.item_ad_ticket)
            else -> Container(item, index, R.id.item_ticket_footer)
        }
    }
}
