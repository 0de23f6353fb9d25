package com.gardenor.optimusprime.ui.common

import com.gardenor.optimusprime.model.GiftCard

/**
 * One row of an order: receipt (confirmation, e-ticket) or checkout. itemType picks the row's
 * cell: 0 checkout header, 1 QR/bar code, 2 line, 3 total, 4 no code, 5 payment method,
 * 6 e-mail, 7 add gift card, 8 used gift card, 9 summary title, 10 cancel, 11 ad, 12 consent,
 * 13 Google Wallet.
 */
open class OrderItem(
    val itemType: Int,
    val itemLabel: String? = null,
    val itemValue: String? = null,
    val giftCard: GiftCard? = null,
    val amoutGiftCard: Double? = null,
    val externalOrderId: String? = null,
    val cancelUrl: String? = null,
    val bookingId: String? = null,
    val isBarcode: Boolean = false
)

class QrcodeItem(bookingReference: String, isBarcode: Boolean) :
    OrderItem(1, bookingId = bookingReference, isBarcode = isBarcode)

class TicketLineItem(label: String, value: String, type: Int) : OrderItem(type, label, value)

class CheckoutLineItem(label: String, value: String, type: Int) : OrderItem(type, label, value)

class AdTicketItem : OrderItem(11)

class GooglePayForPassesTicketItem(externalOrderId: String) : OrderItem(13, externalOrderId = externalOrderId)

class CancelReservationItem(cancelUrl: String, bookingId: String) :
    OrderItem(10, cancelUrl = cancelUrl, bookingId = bookingId)

class MailBookingItem(name: String, email: String) : OrderItem(6, itemLabel = email, itemValue = name)

class UsedGiftCardItem(giftCard: GiftCard, amount: Double) :
    OrderItem(8, giftCard = giftCard, amoutGiftCard = amount)

class OrderSummaryItem : OrderItem(9)

class ConsentPrivacyTicketItem : OrderItem(12)
