/*
 * Adds, edits or deletes a gift card, switching between these modes according to the arguments set
 * by the companion factories. onActivityCreated reads those arguments before it builds the view
 * model, because the view model factory takes the card and the update flag. It then observes two
 * view-model events: deleteCard opens a confirmation dialog that leads to deletecard, and
 * fetchingCard set to true starts a save on an IO coroutine. An edit writes to the local database,
 * while a new card goes either to the loyalty account or to local storage followed by a balance
 * check. Several paths cast the host activity to ManageMyCardsActivity.
 */
package com.gardenor.optimusprime.ui.payment.giftcard

import android.app.Activity.RESULT_OK
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.databinding.FragmentAddCardBinding
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.model.GiftCard
import com.gardenor.optimusprime.utils.activity.BundleManager
import com.gardenor.optimusprime.utils.core.GenericListener
import com.gardenor.optimusprime.utils.core.InjectorUtils
import com.gardenor.optimusprime.utils.core.UserManager
import com.gardenor.optimusprime.utils.core.Utils
import com.gardenor.optimusprime.utils.core.setActionBarTitle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddGiftCardFragment : Fragment() {

    lateinit var binding: FragmentAddCardBinding
    /**
     * Read from the argument boolean, which the no-argument factory sets to false and both
     * price-taking factories set to true.
     */
    var fromBooking = false
    /**
     * Read from the arguments only when fromBooking is true, and it stays null otherwise.
     */
    var ticketTotalPrice: Double? = null
    /**
     * Becomes true only when the booking arguments also carry a card. It is passed to the view
     * model and selects the update path when saving.
     */
    var updateExistingCard = false
    /**
     * Placeholder with an empty number and id 0 until an argument card replaces it. initLayout
     * copies its title and number into the inputs, and its id is reused for the saved card.
     */
    var card = GiftCard("", 0, "", "")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAddCardBinding.inflate(inflater)
        // With the fragment as lifecycle owner, LiveData bound in the layout refreshes the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // These arguments must be read before the view model is created, since its factory
        // captures card and updateExistingCard as they are at that moment.
        fromBooking = BundleManager().from(arguments).extractBoolean()
        if (fromBooking) {
            ticketTotalPrice = BundleManager().from(arguments).extractTotalPrice()
            BundleManager().from(arguments).extractCard()?.let {
                updateExistingCard = true
                card = it
            }
        }


        val vmLazy =
            viewModels<AddGiftCardVM> { AddGiftCardVMFactory(requireActivity().application, card, updateExistingCard) }
        // Reading value creates the view model right away so it can be bound and observed.
        val viewModel = vmLazy.value
        binding.viewModel = viewModel

        // Each deleteCard emission shows a yes/no dialog. Only "yes" calls deletecard, and "no"
        // just dismisses the dialog.
        viewModel.deleteCard.observe(viewLifecycleOwner, Observer {
            val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialog)
            builder.setMessage(getString(R.string.want_to_delete_card))
                .setCancelable(true)
                .setPositiveButton(
                    getString(R.string.yes),
                    DialogInterface.OnClickListener { dialog, id ->
                        deletecard()
                    })
                .setNegativeButton(
                    getString(R.string.no),
                    DialogInterface.OnClickListener { dialog, id ->
                        //  To cancel the dialog, just dismiss it
                        dialog.dismiss()
                    })
            builder.create()
            builder.show()
        })
        // Every emission hides the keyboard, including the false that onFail posts. Only true
        // starts a save.
        binding.viewModel!!.fetchingCard.observe(viewLifecycleOwner, { fetch ->
            Utils.putKeyboardDown(requireActivity())
            if (fetch) {
                val appContext = requireContext().applicationContext
                if (updateExistingCard) {
                    // The edit path keeps card.id so the DAO update targets the existing row. It
                    // returns to the cards list on the main thread only after the awaited database
                    // write finishes.
                    GlobalScope.launch(Dispatchers.IO) {
                        val myJobs = async {
                            val giftCard = GiftCard(
                                viewModel.numberCard.value!!,
                                card.id,
                                null,
                                title = viewModel.cardName.value!!
                            )
                            MyDatabase.get(appContext).giftCardsDao().update(giftCard)
                        }
                        myJobs.await()
                        withContext(Dispatchers.Main) {
                            (requireActivity() as ManageMyCardsActivity).openCardsList(ticketTotalPrice!!)
                        }
                    }
                } else {
                    // The new-card path builds the card from the current input values, and each of
                    // the two branches below hands it to a different store.
                    GlobalScope.launch(Dispatchers.IO) {
                        val giftCard = GiftCard(
                            viewModel.numberCard.value!!,
                            card.id,
                            null,
                            title = viewModel.cardName.value!!
                        )

                        // This listener is shared by both add routes. On success, a booking flow
                        // pops back, while any other flow sets RESULT_OK and finishes the
                        // activity. On failure, it shows the invalid-card toast and posts false to
                        // fetchingCard, which postValue allows from any thread.
                        val balanceCheckListener = object : GenericListener {
                            override fun onSuccess() {
                                if (fromBooking)
                                    requireActivity().onBackPressed()
                                else {
                                    requireActivity().setResult(RESULT_OK, Intent())
                                    requireActivity().finish()
                                }

                            }

                            override fun onFail() {
                                Toast.makeText(
                                    requireContext(),
                                    getString(R.string.invalid_card),
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                                binding.viewModel!!.fetchingCard.postValue(false)
                            }
                        }

                        // The build flag chooses between storing the card on the loyalty account
                        // and storing it locally, where the loyalty-card checks below apply.
                        if (BuildConfig.FEATURE_CARDS_FOR_LOGGED_USER) {
                            val repository = InjectorUtils.provideRepository(appContext)
                            repository.addCardToLoyaltyAccount(
                                appContext,
                                giftCard, viewModel.cardActivation.value!!, balanceCheckListener
                            )
                        } else {
                            //Si se intenta a√±adir la tarjeta de fidelizacion, no se permite
                            if (!giftCard.number.isNullOrBlank()) {
                                // If the profile or its loyalty card is null, the right side is
                                // null. Because the number was just checked as not blank, the
                                // comparison is then false and the card is added normally.
                                if (giftCard.number == UserManager.getInstance(appContext).profile?.loyaltyCard?.cardNumber) {
                                    withContext(
                                        Dispatchers.Main) {
                                        Toast.makeText(
                                            requireContext(), getString(R.string.dont_add_loyalty_card),
                                            Toast.LENGTH_LONG
                                        ).show()
                                        requireActivity().onBackPressed()
                                    }

                                }
                                else {
                                    val repository = InjectorUtils.provideRepository(appContext)
                                    // The card is stored locally before the balance lookup, so the
                                    // record already exists when the listener reports.
                                    repository.createCard(giftCard)
                                    repository.fetchCardBalance(
                                        appContext,
                                        giftCard.number,
                                        balanceCheckListener
                                    )
                                }
                            } else {
                                // A blank number shows an error and leaves the screen on the main
                                // thread without saving anything.
                                GlobalScope.launch(Dispatchers.Main) {
                                    Toast.makeText(
                                        requireContext(), getString(R.string.card_number_error),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    requireActivity().onBackPressed()
                                }
                            }
                        }
                    }
                }
            }
        })
        initLayout()
    }

    /**
     * Used only after the dialog is confirmed. With the feature flag on, a remote delete reports
     * through a listener. With it off, the card is deleted locally and the cards list reopens.
     */
    private fun deletecard() {

        val appContext = requireContext().applicationContext
        GlobalScope.launch(Dispatchers.IO) {
            if (BuildConfig.FEATURE_CARDS_FOR_LOGGED_USER) {
                val repository = InjectorUtils.provideRepository(appContext)
                repository.deleteCardFromLoyaltyAccount(
                    appContext,
                    card,
                    object : GenericListener {
                        // The cards list reopens only after the remote delete succeeds. A failure
                        // leaves the screen open and shows a toast.
                        override fun onSuccess() {
                            (requireActivity() as ManageMyCardsActivity).openCardsList(
                                ticketTotalPrice!!
                            )
                        }

                        override fun onFail() {
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.cannot_delete_card),
                                Toast.LENGTH_SHORT
                            ).show()
                        }


                    })
            } else {
                InjectorUtils.provideRepository(appContext).deleteCard(card)
                withContext(Dispatchers.Main) {
                    (requireActivity() as ManageMyCardsActivity).openCardsList(ticketTotalPrice!!)
                }
            }
        }
    }

    /**
     * A null title becomes an empty field. For a new card, both fields start empty because of the
     * placeholder card.
     */
    private fun initLayout() {
        binding.ietNameGiftCard.setText(card.title ?: "")
        binding.ietNumberGiftCard.setText(card.number)
    }


    /**
     * The three factories set the arguments that onActivityCreated reads back: the booking flag,
     * the total price and an optional card.
     */
    companion object {

        fun instance(): AddGiftCardFragment {
            return AddGiftCardFragment().also {
                // Outside a booking, no price or card is attached, so the fragment adds a new
                // card.
                BundleManager().attachBoolean(false).into(it)
            }
        }

        fun instance(totalTicketPrice: Double): AddGiftCardFragment {
            return AddGiftCardFragment().also {
                // Booking mode with a price but no card, so saving creates a new card.
                BundleManager().attachTotalPrice(totalTicketPrice).attachBoolean(true).into(it)
            }
        }

        fun instance(totalTicketPrice: Double, giftCard: GiftCard): AddGiftCardFragment {
            return AddGiftCardFragment().also {
                // Attaching a card makes onActivityCreated set updateExistingCard, which turns the
                // screen into an editor with delete.
                BundleManager().attachTotalPrice(totalTicketPrice)
                    .attachBoolean(true)
                    .attachCard(giftCard)
                    .into(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The title is rebuilt on each resume by formatting the lowercased card label into
        // add_new_card, so it is set again whenever the fragment returns to the foreground.
        val cardLabel = Utils.getCardLabel(requireContext()).toLowerCase()
        (requireActivity() as ManageMyCardsActivity).supportActionBar?.setActionBarTitle(
            getString(
                R.string.add_new_card,
                cardLabel
            )
        )
    }
}
