/*
 * Turns the checkout's OrderItem rows into cells: the view type picks the layout, and itemType
 * picks the row view model. Each row's events are wired to the fragment. Header rows open the
 * payment-method or gift-card picker for a result, the e-mail row copies name and e-mail into the
 * activity's view model, and the used gift card row removes the card. Every consent row shares
 * consentGiven. The constructor reads the fragment's context, view lifecycle owner and view model,
 * so the adapter can only be built once the fragment's view exists.
 */
package com.gardenor.optimusprime.ui.booking

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ui.common.ConsentPrivacyPurchaseVM
import com.gardenor.optimusprime.ui.common.OrderCheckoutHeaderVM
import com.gardenor.optimusprime.ui.common.OrderItem
import com.gardenor.optimusprime.ui.common.OrderLineVM
import com.gardenor.optimusprime.ui.common.OrderMailItemVM
import com.gardenor.optimusprime.ui.common.UsedGiftCardVM
import com.gardenor.optimusprime.ui.common.list.CustomListAdapter
import com.gardenor.optimusprime.ui.common.list.ListUIConfig
import com.gardenor.optimusprime.ui.payment.PaymentMethodActivity
import com.gardenor.optimusprime.ui.payment.giftcard.ManageMyCardsActivity
import com.gardenor.optimusprime.utils.core.Utils

/**
 * Cells of the checkout: e-mail and name, payment method and gift card rows (which open their
 * pickers), the order lines and total, and the purchase consent.
 */
class CheckoutAdapter(private val fragment: BookingCheckoutFragment) :
    CustomListAdapter<OrderItem, BookingCheckoutFragmentVM>(
        fragment.requireContext(), fragment.viewLifecycleOwner, fragment.viewModel, CheckoutUIConfig(fragment.requireContext())
    ) {

    /**
     * Resolved again on each use, and the host activity must be a BookingActivity.
     */
    private val activityVM get() = (fragment.requireActivity() as BookingActivity).viewModel
    /**
     * Starts false. The one instance is shared by every consent row, so the fragment can read the
     * user's choice in a single place.
     */
    val consentGiven = MutableLiveData(false)

    /**
     * View types are resource ids. Any id not listed here falls back to the footer layout.
     */
    override fun getCellLayoutId(viewType: Int): Int = when (viewType) {
        // The checkout header, the payment method row and the add gift card row share one layout.
        // What differs is their view model's content.
        R.id.item_checkout_header, R.id.item_choose_payment_method, R.id.item_add_gift_card -> R.layout.item_order_checkout_header
        R.id.item_mail_booking -> R.layout.item_order_checkout_email
        R.id.gift_card_used -> R.layout.item_checkout_used_gift_card
        R.id.item_ticket_line -> R.layout.item_order_line
        R.id.item_order_summary_title -> R.layout.item_order_checkout_title
        R.id.item_checkout_consent -> R.layout.item_order_checkout_consent_privacy
        else -> R.layout.item_order_checkout_footer
    }

    /**
     * The itemType numbers follow OrderItem: 0, 5 and 7 share the header view model, 6 is e-mail,
     * 8 is the used gift card and 12 is consent. Any other type, such as a line (2) or the summary
     * title (9), becomes an OrderLineVM in light_text.
     */
    override fun createItemViewModel(item: OrderItem, index: Int): Any? = when (item.itemType) {
        0, 5, 7 -> OrderCheckoutHeaderVM(item, index, Utils.getCardLabel(fragment.requireContext())).also { vm ->
            vm.clickOnPaymentMethod.observe(fragment.viewLifecycleOwner) {
                fragment.startActivityForResult(
                    PaymentMethodActivity.newIntent(fragment.requireContext(), fragment.viewModel.acceptedCards),
                    PaymentMethodActivity.REQUEST_CODE_CREDIT_CARD_RESULT
                )
            }
            vm.clickOnGiftCard.observe(fragment.viewLifecycleOwner) {
                // The gift card picker is given the order's total price and reports back under
                // REQUEST_CODE_GIFT_CARD_RESULT.
                fragment.startActivityForResult(
                    ManageMyCardsActivity.newIntent(fragment.requireContext(), fragment.viewModel.totalPrice),
                    ManageMyCardsActivity.REQUEST_CODE_GIFT_CARD_RESULT
                )
            }
        }
        6 -> OrderMailItemVM(item, index).also { vm ->
            vm.email.observe(fragment.viewLifecycleOwner) { activityVM.email.value = it }
            vm.name.observe(fragment.viewLifecycleOwner) { activityVM.name.value = it }
        }
        8 -> UsedGiftCardVM(item, index).also { vm ->
            vm.deleteGiftCard.observe(fragment.viewLifecycleOwner) { if (it) fragment.removeGiftCard() }
        }
        12 -> ConsentPrivacyPurchaseVM(item, consentGiven, fragment.requireContext(), index)
        else -> OrderLineVM(item, index, R.color.light_text)
    }
}

/** The checkout list: no pull to refresh (the order is the session's). */
class CheckoutUIConfig(context: Context) : ListUIConfig(context) {
    override val canRefresh: Boolean = false
}
