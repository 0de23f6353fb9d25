/*
 * Shows the checkout step of a booking as a list, building its view model from the booking,
 * accepted cards and receipt lines in the fragment arguments plus the card, name, email and gift
 * card kept by the host BookingActivity's view model. Payment choices come back through
 * onActivityResult. Each result is written into the activity view model, and then reload is called
 * on this fragment's view model. The view model factory reads the arguments and casts the host, so
 * the fragment must be created through instance and attached to a BookingActivity before viewModel
 * is first used.
 */
package com.gardenor.optimusprime.ui.booking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.model.AcceptedCard
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.model.GiftCard
import com.gardenor.optimusprime.model.ReceiptLine
import com.gardenor.optimusprime.ui.common.OrderItem
import com.gardenor.optimusprime.ui.common.list.CustomListAdapter
import com.gardenor.optimusprime.ui.common.list.ListFragment
import com.gardenor.optimusprime.ui.common.list.ListUIConfig
import com.gardenor.optimusprime.ui.payment.CreditCard
import com.gardenor.optimusprime.ui.payment.PaymentMethodActivity
import com.gardenor.optimusprime.ui.payment.giftcard.ManageMyCardsActivity
import com.gardenor.optimusprime.utils.BundleManager
import com.gardenor.optimusprime.utils.core.InjectorUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BookingCheckoutFragment : ListFragment<OrderItem, BookingCheckoutFragmentVM>() {
    /**
     * Runs once, on first access of viewModel. The card and gift card are passed as the activity
     * view model's holders rather than their current values, so later writes to those holders
     * reach the same objects this view model was given.
     */
    public override val viewModel: BookingCheckoutFragmentVM by viewModels {
                val application = requireActivity().application
                val repository = InjectorUtils.provideRepository(requireContext())
                val booking = BundleManager().from(arguments).extractBooking()
                val cards = BundleManager().from(arguments).extractCards()
                val checkout = BundleManager().from(arguments).extractCheckout()

                // The cast throws ClassCastException if the fragment is hosted by any activity
                // other than BookingActivity.
                val card = (requireActivity() as BookingActivity).viewModel.card
                val userName = (requireActivity() as BookingActivity).viewModel.name
                val userEmail = (requireActivity() as BookingActivity).viewModel.email

                val giftCard = (requireActivity() as BookingActivity).viewModel.giftCard
                BookingCheckoutFragmentVMFactory(application, repository, booking, cards, checkout, card, userName, userEmail, giftCard)
            }
    /**
     * Cleared in every onResume, so it starts false each time the screen comes back, including on
     * return from the card screens.
     */
    var hasClickedOnce = false
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun createAdapter(): CustomListAdapter<OrderItem, BookingCheckoutFragmentVM> {
        return CheckoutAdapter(this)
    }

    override fun createUIConfig(): ListUIConfig {
        return CheckoutUIConfig(requireContext())
    }

    override fun onResume() {
        super.onResume()
        hasClickedOnce = false
        (requireActivity() as BookingActivity).viewModel.currentStep.value = (requireActivity() as BookingActivity).viewModel.STEP_CHECKOUT
        requireActivity().setTitle(getString(R.string.checkout))
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // The gift card result carries the card under "gift_card" and the amount to use under
        // "amount", which defaults to 0.0 when missing.
        if (requestCode == ManageMyCardsActivity.REQUEST_CODE_GIFT_CARD_RESULT && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val card = data.getSerializableExtra("gift_card") as GiftCard
                val total = data.getDoubleExtra("amount", 0.0)

                // Runs off the main thread, which is why addGiftCard writes with postValue.
                GlobalScope.launch(Dispatchers.IO) {
                    addGiftCard(card, total)
                }
            }
        } else if (requestCode == PaymentMethodActivity.REQUEST_CODE_CREDIT_CARD_RESULT && resultCode == Activity.RESULT_OK) {
            Log.d("BookingCheckoutFragment","reload viewModel()")
            val card = data?.getSerializableExtra("card") as CreditCard
            (requireActivity() as BookingActivity).viewModel.card.value = card
            // The credit card is set directly with value on the main thread before reload, so the
            // new card is already stored when reload is called.
            viewModel.reload()
        } else {
            // Cancelled results and unknown request codes fall through to the default handling.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun removeGiftCard() {
        (requireActivity() as BookingActivity).viewModel.giftCard.value = null
        viewModel.reload()
    }

    /**
     * The pair holds the gift card and the amount to charge on it.
     */
    fun addGiftCard(card: GiftCard, amount: Double) {
        (requireActivity() as BookingActivity).viewModel.giftCard.postValue(Pair(card, amount))
        viewModel.reload()
    }

    /**
     * Checks the map, keyed by card number, after a gift card is applied. For example, if
     * card.number is "456" and the map only has "123", a non-cancellable dialog says the amount
     * was exceeded and the card was not added.
     */
    private fun cardSuccessfullyAdded(card: GiftCard, it: HashMap<String, Pair<GiftCard, Double>>) {
        if (!it.containsKey(card.number)) {
            val dialog = AlertDialog.Builder(requireActivity(), R.style.AlertDialog)
            dialog.setMessage("Montant dépassé, votre carte " + card.title + " n'a pas été ajoutée")
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                    dialog.dismiss()
                }
            dialog.create()
            dialog.show()
        }
    }

    companion object {
        /**
         * Arguments are attached only when all three inputs are non-null. If booking is null but
         * checkout and cards are set, the fragment is returned with no arguments.
         */
        fun instance(booking: Booking?, acceptedCards: ArrayList<AcceptedCard>?, checkout: ArrayList<ReceiptLine>?) = BookingCheckoutFragment()
                .apply {
                    if (checkout != null)
                        if (booking != null)
                            if (acceptedCards != null)
                                BundleManager()
                                    .attachBooking(booking)
                                    .attachCheckout(checkout)
                                    .attachCards(acceptedCards)
                                    .into(this)
                }

    }
}
