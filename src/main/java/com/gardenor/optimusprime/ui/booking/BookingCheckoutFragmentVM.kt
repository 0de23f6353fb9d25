/*
 * Builds the rows of a booking checkout screen from a booking, its receipt lines and the current
 * card, contact and gift card values. loadData reads each LiveData's value once, so the list
 * reflects those values as they stand when it runs. It turns them into OrderItem rows in a fixed
 * order. createDataContainer then pairs each row's itemType code with one of the layout ids
 * declared in viewTypes.
 */
package com.gardenor.optimusprime.ui.booking

import android.app.Application

import androidx.core.content.ContextCompat.getString
import androidx.lifecycle.MutableLiveData

import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.api.OptimusRepository
import com.gardenor.optimusprime.model.AcceptedCard
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.model.GiftCard
import com.gardenor.optimusprime.model.ReceiptLine
import com.gardenor.optimusprime.ui.common.CheckoutLineItem
import com.gardenor.optimusprime.ui.common.ConsentPrivacyTicketItem
import com.gardenor.optimusprime.ui.common.MailBookingItem
import com.gardenor.optimusprime.ui.common.OrderItem
import com.gardenor.optimusprime.ui.common.OrderSummaryItem
import com.gardenor.optimusprime.ui.common.TicketLineItem
import com.gardenor.optimusprime.ui.common.UsedGiftCardItem
import com.gardenor.optimusprime.ui.common.list.Container
import com.gardenor.optimusprime.ui.common.list.DefaultListViewModel
import com.gardenor.optimusprime.ui.payment.CreditCard
import com.gardenor.optimusprime.utils.core.Utils.Companion.getAmountWithCurrency
import com.gardenor.optimusprime.utils.core.Utils.Companion.getCardLabel
import com.gardenor.optimusprime.utils.core.Utils.Companion.getFormattedSeats

/**
 * Gives the checkout list its data; the card, name, email and gift card arrive as LiveData, and
 * only their current values are read here.
 */
class BookingCheckoutFragmentVM(
    application: Application,
    repository: OptimusRepository,
    val booking: Booking?,
    val acceptedCards: ArrayList<AcceptedCard>,
    private val checkoutItems: ArrayList<ReceiptLine>,
    val creditCard: MutableLiveData<CreditCard>,
    val name: MutableLiveData<String>,
    val email: MutableLiveData<String>,
    val giftCard: MutableLiveData<Pair<GiftCard, Double>?>
) : DefaultListViewModel<OrderItem>(application, repository) {

    /**
     * Both the booking and its total price must be non-null, or the !! throws; the total is
     * returned as a Double.
     */
    val totalPrice: Double get() = (booking?.bookingTotalPrice)!!.toDouble()

    /**
     * Returns an empty list when booking is null. Otherwise the rows go in this order: contact,
     * gift card entry, used gift card, payment method, summary title, seats, ticket lines, other
     * lines, taxes, subtotal with the gift card deduction, order total and consent.
     */
    override suspend fun loadData(): List<OrderItem> {
        val mutableList = mutableListOf<OrderItem>()
        booking?.let { booking ->

            val primaryCardName =
                if (creditCard.value != null) {

                    // The card is looked up by matching its type against the accepted card ids,
                    // and the label ends with the number's last four characters; for a 16-digit
                    // number the substring runs from 12 to 16.
                    val cardCharLength = creditCard.value!!.number.length
                    val acceptedCardsIds =
                        acceptedCards.map { acceptedCard -> acceptedCard.id }
                    val index = acceptedCardsIds.indexOf(creditCard.value!!.type)
                    // card name (at most 20 chars) followed by the last four digits of the number
                    "${acceptedCards[index].name?.take(20)} ****${
                        creditCard.value!!.number.substring(
                            cardCharLength - 4, cardCharLength
                        )
                    }"
                } else
                    getString(getApplication(), R.string.choose)

            mutableList.add(
                MailBookingItem(
                    name.value ?: "",
                    email.value ?: ""
                )
            )

            // Passing 7 as the last argument gives this row the code that createDataContainer maps
            // to the add-gift-card layout.
            val cardLabel = getCardLabel(getApplication()).capitalize()

            mutableList.add(
                TicketLineItem(
                    cardLabel,
                    getString(getApplication(), R.string.add),
                    7
                )
            )

            giftCard.value?.let {
                mutableList.add(UsedGiftCardItem(it.first, it.second))
            }

            // Code 5 maps to the payment method layout; the value shown is the masked card label,
            // or the choose text when no card is set.
            mutableList.add(
                TicketLineItem(
                    getString(getApplication(), R.string.choose_payment),
                    primaryCardName,
                    5
                )
            )

            mutableList.add(OrderSummaryItem())

            // The seats row is added only when the formatted seats text is not empty.
            getFormattedSeats(booking.seats).let { formattedSeats ->
                if (formattedSeats.isNotEmpty())
                    mutableList.add(
                        TicketLineItem(
                            getString(getApplication(), R.string.seats),
                            formattedSeats,
                            2
                        )
                    )
            }

            // ticket lines go first, the other lines are appended after them
            var fnbItems = mutableListOf<OrderItem>()

            // Only an exact type of "Tickets" counts as a ticket line, and its label keeps the
            // type word, for example "2x Adult Tickets". Every other type is held back in fnbItems
            // so it lands after all ticket lines.
            for (checkoutItem in checkoutItems) {
                val price = getAmountWithCurrency(checkoutItem.totalPrice, booking.bookingCurrency)
                if (checkoutItem.type == "Tickets") {
                    mutableList.add(
                        CheckoutLineItem(
                            "${checkoutItem.quantity}x ${checkoutItem.name} ${checkoutItem.type}",
                            price,
                            2
                        )
                    )
                } else {
                    fnbItems.add(
                        CheckoutLineItem(
                            "${checkoutItem.quantity}x ${checkoutItem.name}",
                            price,
                            2
                        )
                    )
                }
            }

            mutableList.addAll(fnbItems)

            // Taxes are shown only when the tax price is present and above zero.
            booking.bookingTaxPrice?.let {
                if (it > 0) {
                    mutableList.add(
                        TicketLineItem(
                            getString(getApplication(), R.string.taxes),
                            getAmountWithCurrency(booking.bookingTaxPrice, booking.bookingCurrency),
                            2
                        )
                    )
                }
            }

            // The deduction is only non-zero when a gift card is set. Only then are the subtotal
            // and the deduction rows added.
            var giftCardTotalAmount = 0.0
            if (giftCard.value != null) {
                giftCard.value?.let {
                    mutableList.add(
                        TicketLineItem(
                            getString(getApplication(), R.string.subtotal),
                            getAmountWithCurrency(
                                booking.bookingTotalPrice,
                                booking.bookingCurrency
                            ),
                            2
                        )
                    )

                    // The deducted amount is passed through toInt, which drops the fraction, so
                    // 12.75 is shown as 12.
                    mutableList.add(
                        TicketLineItem(
                            it.first.title ?: "",
                            "- ${getAmountWithCurrency(it.second.toInt(), booking.bookingCurrency)}",
                            2
                        )
                    )

                    giftCardTotalAmount += it.second
                }
            }

            // The total minus the gift card amount is truncated by toInt: 50.0 minus 12.75 gives
            // 37.25, which is shown as 37. Code 3 has no case of its own in createDataContainer,
            // so this row takes the footer layout.
            mutableList.add(
                TicketLineItem(
                    getString(getApplication(), R.string.order_total),
                    getAmountWithCurrency(
                        booking.bookingTotalPrice?.minus(
                            giftCardTotalAmount
                        )?.toInt(), booking.bookingCurrency
                    ), 3
                )
            )

            mutableList.add(ConsentPrivacyTicketItem())
        }
        return mutableList
    }

    /**
     * Lists the layout ids that createDataContainer can return, one for each of its branches.
     */
    override val viewTypes = intArrayOf(
        R.id.item_checkout_header,
        R.id.item_mail_booking,
        R.id.item_choose_payment_method,
        R.id.item_add_gift_card,
        R.id.gift_card_used,
        R.id.item_ticket_line,
        R.id.item_checkout_footer,
        R.id.item_order_summary_title,
        R.id.item_checkout_consent
    )

    /**
     * Maps each item's itemType code to a layout id. Any code not matched here, such as 3, falls
     * back to the footer layout.
     */
    override fun createDataContainer(index: Int, item: OrderItem) = when (item.itemType) {
        0 -> Container(item, index, R.id.item_checkout_header)
        6 -> Container(item, index, R.id.item_mail_booking)
        5 -> Container(item, index, R.id.item_choose_payment_method)
        2 -> Container(item, index, R.id.item_ticket_line)
        7 -> Container(item, index, R.id.item_add_gift_card)
        8 -> Container(item, index, R.id.gift_card_used)
        9 -> Container(item, index, R.id.item_order_summary_title)
        12 -> Container(item, index, R.id.item_checkout_consent)
        else -> Container(item, index, R.id.item_checkout_footer)
    }
}
