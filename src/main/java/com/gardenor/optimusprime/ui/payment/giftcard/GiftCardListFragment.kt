/*
 * Shows the user's gift cards in a list and hands the chosen card back to the calling activity.
 * `instance` puts the ticket total into the fragment arguments, and `onActivityCreated` reads it
 * back. Each row's `PaymentItemVM` exposes two click streams: add-card opens the add-card screen
 * in `ManageMyCardsActivity`, and use-card returns an OK result with the card and an amount capped
 * at the ticket total, then finishes the activity. `onResume` resets the title and reloads the
 * list every time the fragment becomes visible.
 */
package com.gardenor.optimusprime.ui.payment.giftcard

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.databinding.ItemPaymentBinding
import com.gardenor.optimusprime.model.GiftCard
import com.gardenor.optimusprime.ui.common.list.BasicItemDecoration
import com.gardenor.optimusprime.ui.common.list.BindingViewHolder
import com.gardenor.optimusprime.ui.common.list.ListFragment
import com.gardenor.optimusprime.ui.common.list.ListUIConfig
import com.gardenor.optimusprime.ui.payment.PaymentItemVM
import com.gardenor.optimusprime.utils.activity.BundleManager
import com.gardenor.optimusprime.utils.core.InjectorUtils
import com.gardenor.optimusprime.utils.core.Utils
import android.content.Intent

class GiftCardListFragment : ListFragment<GiftCard, GiftCardListFragmentVM>() {
    private val vm: GiftCardListFragmentVM by viewModels() {
        GiftCardListFragmentVMFactory(requireActivity().application, InjectorUtils.provideRepository(requireContext()))
    }
    override val viewModel get() = vm

    /**
     * Holds -1.0 until `onActivityCreated` reads the price that `instance` wrote into the
     * arguments.
     */
    var ticketTotalPrice = -1.0

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ticketTotalPrice = BundleManager().from(arguments).extractTotalPrice()
    }

    override fun createAdapter() = object : AbstractAdapter() {
        override fun getPaddingFooterSize() = 0

        private val inflater = LayoutInflater.from(context)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
            return ItemPaymentBinding.inflate(inflater, parent, false).run {
                // Gives the row binding the view's lifecycle so LiveData bound in the layout keeps
                // updating while the view exists.
                lifecycleOwner = viewLifecycleOwner
                BindingViewHolder(this)
            }
        }

        override fun createItemViewModel(item: GiftCard, index: Int): Any {
            return PaymentItemVM(item, index, requireContext(), requireActivity().application).apply {
                // Observers use `viewLifecycleOwner`, so they are dropped when the fragment view
                // is destroyed, not when the fragment is.
                addCardClick.observe(viewLifecycleOwner) {
                    (requireActivity() as ManageMyCardsActivity).openAddCardFragment(ticketTotalPrice, true)
                }

                useCardClick.observe(viewLifecycleOwner) {
                    // Caps the card balance at the ticket total, e.g. a 50 card against a 30.0
                    // ticket returns 30.0; stays null when the card has no amount loaded.
                    val amount : Double?= amountGiftCard.value?.amount?.let {
                        minOf(it.toDouble(), ticketTotalPrice)
                    }
                    val intent = Intent().apply {
                        putExtra("gift_card", item)
                        putExtra("amount", amount)
                    }
                    (requireActivity() as ManageMyCardsActivity).apply {
                        // The caller that started `ManageMyCardsActivity` for a result reads the
                        // card under "gift_card" and the capped amount under "amount".
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            }
        }

        override fun getCellLayoutId(viewType: Int): Int = R.layout.item_payment
    }

    override fun createUIConfig(): ListUIConfig = object : ListUIConfig(requireContext()) {
        override val canRefresh = false

        // Zero spacing between rows.
        override val itemDecoration = BasicItemDecoration(Utils.dpToPx(0))
        override val emptyImageId = R.drawable.empty_payment_methods
        override val emptyMessageId = R.string.empty_payment_methods
    }

    companion object {
        /**
         * Puts the price in the fragment arguments, which Android restores on recreation, so
         * `onActivityCreated` can read it again.
         */
        fun instance(totalTicketPrice: Double): GiftCardListFragment {
            return GiftCardListFragment().apply {
                val args = BundleManager()
                    .attachTotalPrice(totalTicketPrice)
                args.into(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as ManageMyCardsActivity).apply { setTitle(Utils.getCardMenuLabel(requireContext())) }
        // Reloads on each resume, so a card added in the add-card screen shows up on return.
        viewModel.reload()
    }
}
