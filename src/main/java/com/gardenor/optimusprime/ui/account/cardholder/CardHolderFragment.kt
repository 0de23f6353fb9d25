/*
 * Shows the user's stored cards in a swipeable pager and lets them add a card, delete one, open
 * the lost-card page or add a card to Google Wallet. `instance` can store a card number in the
 * arguments. `onActivityCreated` reads it back, builds the view model and creates single-fire
 * events that it hands to the pager adapter; the adapter fires them and this fragment runs the
 * matching action. When the card list arrives, the pager jumps to the requested card, but only
 * once. Adding and deleting a card both end in `fetchData` on the view model, except for deletes
 * in the logged-user build.
 */
package com.gardenor.optimusprime.ui.account.cardholder

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.databinding.FragmentCardHolderPagerBinding
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.common.views.WebviewActivity
import com.gardenor.optimusprime.ui.payment.giftcard.ManageMyCardsActivity
import com.gardenor.optimusprime.utils.activity.BundleManager
import com.gardenor.optimusprime.utils.core.BasicStringListener
import com.gardenor.optimusprime.utils.core.GenericListener
import com.gardenor.optimusprime.utils.core.InjectorUtils
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CardHolderFragment : Fragment() {
    /**
     * Holds the card to show first; it is set to null once the pager has moved to it, so later
     * list updates leave the user's position alone.
     */
    private var requestedCardNumber: String? = null
    private var mViewModel: CardHolderVM? = null

    /**
     * Set when the add-card screen is launched and cleared in `onResume`, so several taps (menu or
     * view model event) start only one activity.
     */
    private var hasClickedOnce = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, `onCreateOptionsMenu` is never called and the add button does not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCardHolderPagerBinding.inflate(inflater).apply {
            // Needed so LiveData bound in the layout updates the views.
            lifecycleOwner = this@CardHolderFragment
        }
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_card_holder, menu)
        // Tints the add icon with the theme's toolbar colour; the null checks skip tinting if the
        // item or icon is missing.
        menu.findItem(R.id.action_add)?.icon?.setColorFilter(DSTheme.colors.iconInToolbar, PorterDuff.Mode.SRC_ATOP)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            item.itemId == R.id.action_add -> { addCard(); true }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The factory gets true when no card was requested (null or blank number).
        requestedCardNumber = BundleManager().from(arguments).extractCardNumber()
        val viewModel: CardHolderVM by viewModels {
            CardHolderFragmentVMFactory(requireContext(), requestedCardNumber.isNullOrBlank())
        }
        binding.viewModel = viewModel
        mViewModel = viewModel

        viewModel.clickAddCard.observe(viewLifecycleOwner) {
            addCard()
        }

        // These events are created here and passed to the adapter; each page fires them and the
        // observers below react on the view lifecycle.
        val openLostCardClick = SingleLiveEvent<Unit>().also { liveData ->
            liveData.observe(viewLifecycleOwner, Observer {
                openLostCard()
            })
        }

        val clickAddToGoogleWallet = SingleLiveEvent<CardItem>().also {
            it.observe(viewLifecycleOwner, Observer {
                // Turns the spinner on; the callbacks below use `postValue` because they may
                // arrive on any thread.
                binding.viewModel?.loadingDuringGoogleCall?.value = true
                val cardId = it.number
                val appContext = requireContext().applicationContext
                GlobalScope.launch {

                    if (cardId != null) {
                        InjectorUtils.provideRepository(appContext).createLoyaltyCardForGoogleWallet(cardId, object : BasicStringListener {
                            override fun onSuccess(stringDataResult: String) {
                                binding.viewModel?.loadingDuringGoogleCall?.postValue(false)
                                // The string from the repository is appended to the Google Pay
                                // save URL, which is opened with ACTION_VIEW.
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://pay.google.com/gp/v/save/$stringDataResult")))
                            }

                            override fun onFailed() {
                                binding.viewModel?.loadingDuringGoogleCall?.postValue(false)
                                // `lifecycleScope` runs on the main thread, where the Toast must
                                // be shown; `context?.let` skips it if the fragment is detached.
                                lifecycleScope.launch {
                                    context?.let { Toast.makeText(it, it.getString(R.string.generic_error), Toast.LENGTH_SHORT).show() }
                                }
                            }
                        })

                    }

                }
            })
        }

        val clickDeleteCard = SingleLiveEvent<String>().also { liveData ->
            liveData.observe(viewLifecycleOwner, Observer {
                popupDeleteCard(it)
            })
        }

        binding.viewPagerCardHolder.apply {
            // Gap between pages, in pixels.
            pageMargin = 20
            adapter = CardHolderPagerAdapter(requireActivity().application, openLostCardClick, clickAddToGoogleWallet, clickDeleteCard,
                    viewLifecycleOwner, viewModel.allCards)
        }

        // Each emission re-attaches the indicator so its dot count follows the current card list.
        mViewModel?.allCards?.observe(viewLifecycleOwner, Observer { cards ->
            binding.pagerIndicator.setViewPager(binding.viewPagerCardHolder)
            // Moves the pager to the card requested in the arguments, only once
            requestedCardNumber?.let { number ->
                val indexOfSelectedCardNumber = cards.indexOfFirst { it.number == number }
                // Example: requested "123", cards [A, 123] gives index 1. The pager moves only if
                // the adapter already holds more than one page; otherwise the number is kept for a
                // later emission. With no adapter the count is -1, so the pager never moves.
                if (indexOfSelectedCardNumber != -1 && indexOfSelectedCardNumber < (binding.viewPagerCardHolder.adapter?.count
                                ?: -1)) {
                    binding.viewPagerCardHolder.currentItem = indexOfSelectedCardNumber
                    requestedCardNumber = null
                }
            }
        })
    }

    private fun openLostCard() {
        startActivity(WebviewActivity.newIntent(requireContext(), getString(R.string.card_lost), "https://www.cardholder-site.example/cartes-abonnements", false))
    }

    fun popupDeleteCard(numberCard: String) {
        // The dialog can be cancelled; "yes" deletes the card and "no" just closes it.
        val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialog)
        builder.setMessage(getString(R.string.want_to_delete_card)).setCancelable(true)
                .setPositiveButton(getString(R.string.yes)) { _, _ -> deletecard(numberCard) }
                .setNegativeButton(getString(R.string.no)) { dialog, _ -> dialog.dismiss() }
        builder.create()
        builder.show()
    }

    private fun deletecard(cardId: String) {
        val appContext = requireContext().applicationContext
        // The repository lookup and delete run on the IO dispatcher, off the main thread.
        GlobalScope.launch(Dispatchers.IO) {
            val card = InjectorUtils.provideRepository(appContext).getCardByNumber(cardId)
            // In the logged-user build, the card is removed from the loyalty account through a
            // callback and nothing is refetched here; otherwise it is deleted locally and the list
            // is reloaded.
            if (BuildConfig.FEATURE_CARDS_FOR_LOGGED_USER) {
                if (card != null) {
                    InjectorUtils.provideRepository(appContext).deleteCardFromLoyaltyAccount(appContext, card, object : GenericListener {
                        override fun onSuccess() {

                        }

                        override fun onFail() {
                            Toast.makeText(context, getString(R.string.cannot_delete_card), Toast.LENGTH_SHORT).show()
                        }
                    })
                }
            } else {
                if (card != null) {
                    InjectorUtils.provideRepository(appContext).deleteCard(card)
                }
                // Reloads even when no card matched the number.
                binding.viewModel!!.fetchData()
            }
        }
    }

    private fun addCard() {
        if (!hasClickedOnce) {
            hasClickedOnce = true
            startActivityForResult(ManageMyCardsActivity.newIntent(requireContext()), ManageMyCardsActivity.REQUEST_ADD_CARD_RESULT)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result from the add-card request reloads the cards; anything else goes
        // to the default handling.
        if (requestCode == ManageMyCardsActivity.REQUEST_ADD_CARD_RESULT && resultCode == Activity.RESULT_OK) {
            binding.viewModel!!.fetchData()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onResume() {
        super.onResume()
        // Coming back from the add-card screen allows the next add.
        hasClickedOnce = false
    }

    override fun onDestroy() {
        // Detaches the adapter from the pager before the fragment goes away.
        binding.viewPagerCardHolder.adapter = null
        super.onDestroy()
    }

    lateinit var binding: FragmentCardHolderPagerBinding

    companion object {
        /**
         * A null or blank number leaves the arguments empty, so the view model is built with its
         * no-card-requested flag set to true.
         */
        fun instance(cardNumber: String? = null): CardHolderFragment {
            return CardHolderFragment().apply {
                if (!cardNumber.isNullOrBlank()) {
                    BundleManager().attachCardNumber(cardNumber).into(this)
                }
            }
        }
    }
}
