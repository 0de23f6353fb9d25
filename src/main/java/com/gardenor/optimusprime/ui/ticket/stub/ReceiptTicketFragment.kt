/*
 * Shows a booking's receipt as a vertical list and handles the list's two actions. The booking is
 * stored in the fragment arguments by instance(), and its reference selects the view model whose
 * orderLineList feeds OrderLineListAdapter. The adapter reports taps through two SingleLiveEvent
 * objects. A cancellation item opens CancellationActivity, and its result goes to the host
 * activity. A booking id string asks the repository for a wallet card, with a reCAPTCHA token when
 * the feature flag is on. That reCAPTCHA handle is created in onActivityCreated, kept in handle
 * and closed in onDestroy.
 */
package com.gardenor.optimusprime.ui.ticket.stub

import android.os.Bundle
import android.net.Uri
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.recaptcha.Recaptcha
import com.google.android.gms.recaptcha.RecaptchaAction
import com.google.android.gms.recaptcha.RecaptchaHandle
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.databinding.FragmentTicketReceiptBinding
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.ui.account.signup.CancellationActivity
import com.gardenor.optimusprime.ui.common.OrderItem
import com.gardenor.optimusprime.utils.activity.BundleManager
import com.gardenor.optimusprime.utils.core.BasicStringListener
import com.gardenor.optimusprime.utils.core.InjectorUtils
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReceiptTicketFragment : Fragment() {

    lateinit var binding: FragmentTicketReceiptBinding
    /**
     * Set only by a successful reCAPTCHA init. It stays null while the feature flag is off or init
     * has not succeeded, and then wallet requests are dropped.
     */
    var handle: RecaptchaHandle? = null

    companion object {
        /**
         * Puts the booking in the arguments bundle, so onActivityCreated can read it back and it
         * is kept when the system recreates the fragment.
         */
        fun instance(booking: Booking): ReceiptTicketFragment {
            val fragment = ReceiptTicketFragment()
            BundleManager()
                .attachBooking(booking)
                .into(fragment)
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
    : View? {
        val binding = FragmentTicketReceiptBinding.inflate(inflater)
        // Lets data-bound LiveData expressions in the layout update with this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        this.binding = binding
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the handle kept from the last successful init once the fragment is destroyed.
        handle?.let {
            Recaptcha.getClient(requireActivity())
                .close(it)
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val viewModel by viewModels<ReceiptTicketFragmentVM> {
            val booking = BundleManager().from(arguments).extractBooking()
            // With no booking in the arguments, the view model is still built, using an empty
            // reference instead of failing.
            val ref = booking?.bookingReference ?: ""
            DetailsTicketParentFragmentVMFactory(
                requireActivity().application,
                bookingReference = ref
            )
        }

        binding.viewModel = viewModel

        if (BuildConfig.FEATURE_HAS_RECAPTCHA) {
            // Initialize
            val recaptchaClient = Recaptcha.getClient(requireActivity())
            val task = recaptchaClient.init("YOUR_RECAPTCHA_SITE_KEY")

            task.addOnSuccessListener(requireActivity()) { result ->
                Log.v("recaptcha", "LoginFragment : Recaptcha successfully initialized")
                // A repeated init, such as when the view and activity are recreated, closes the
                // previous handle before storing the new one, so only one stays open.
                handle?.let { recaptchaClient.close(it) }
                handle = result
            }.addOnFailureListener(requireActivity()) { e ->
                Log.e("recaptcha init", e.stackTraceToString())
                Toast.makeText(requireContext(), "Erreur : ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }


        // setup listener: Subscribe to cancel reservation
        val itemCancelReservation = SingleLiveEvent<OrderItem>()

        // *** Open eTicket in GoogleWallet ***
        val gooGleWalletETicketLv = SingleLiveEvent<String>()

        binding.fragmentTicketDetail.apply {
            layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )

            adapter = OrderLineListAdapter(
                requireContext(),
                viewLifecycleOwner,
                viewModel.orderLineList,
                clickOnCancellation = itemCancelReservation,
                bookingIdJwt = gooGleWalletETicketLv
            )
        }

        // Each path below ends by posting an empty string to reset the event. The isNotEmpty check
        // makes the observer ignore that reset, so it cannot start a second request.
        gooGleWalletETicketLv.observe(viewLifecycleOwner) {
            if(it.isNotEmpty()){
                lifecycleScope.launch {
                    if (BuildConfig.FEATURE_HAS_RECAPTCHA) {
                        // With the feature on, a wallet request needs a handle. If init has not
                        // succeeded yet, the elvis branch drops the request and resets the event.
                        handle?.let { recaptchaHandle ->
                            val recaptchaClient = Recaptcha.getClient(requireActivity())
                            val task = recaptchaClient.execute(
                                recaptchaHandle,
                                RecaptchaAction("login")
                            )
                            // The token from the executed "login" action is sent along with the
                            // booking id. On success, the returned string is appended to the
                            // wallet save URL and opened with ACTION_VIEW by whichever app handles
                            // that URL.
                            task.addOnSuccessListener { result ->
                                InjectorUtils.provideRepository(requireContext())
                                    .getETicketCardForGoogleWallet(
                                        it,
                                        result.tokenResult,
                                        object : BasicStringListener {
                                            override fun onSuccess(stringDataResult: String) {
                                                startActivity(
                                                    Intent(
                                                        Intent.ACTION_VIEW,
                                                        Uri.parse("https://pay.google.com/gp/v/save/" + stringDataResult)
                                                    )
                                                )
                                                gooGleWalletETicketLv.postValue("")
                                            }

                                            override fun onFailed() {
                                                gooGleWalletETicketLv.postValue("")
                                            }
                                        }
                                    )
                            }.addOnFailureListener { e ->
                                gooGleWalletETicketLv.postValue("")
                                // Passes the execute failure to handleGooglePayFailure on the main
                                // dispatcher; the event has already been reset.
                                lifecycleScope.launch(Dispatchers.Main) {
                                    handleGooglePayFailure(this@ReceiptTicketFragment, e)
                                }

                            }
                        } ?: gooGleWalletETicketLv.postValue("")
                    } else {
                        // Without the feature, the same repository call runs with a null token.
                        InjectorUtils.provideRepository(requireContext())
                            .getETicketCardForGoogleWallet(
                                it,
                                null,
                                object : BasicStringListener {
                                    override fun onSuccess(stringDataResult: String) {
                                        startActivity(
                                            Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse("https://pay.google.com/gp/v/save/" + stringDataResult)
                                            )
                                        )
                                        gooGleWalletETicketLv.postValue("")
                                    }

                                    override fun onFailed() {
                                        gooGleWalletETicketLv.postValue("")
                                    }
                                }
                            )
                    }
                }
            }
        }

        // Started through the activity, so the result reaches the host activity under
        // TicketStubActivity.REQUEST_CODE_ORDER_CANCELLATION rather than this fragment. The !!
        // operators throw a NullPointerException if the item has no cancel URL or booking id.
        itemCancelReservation.observe(viewLifecycleOwner) {
            requireActivity().startActivityForResult(
                CancellationActivity.newIntent(requireContext(), it.cancelUrl!!, it.bookingId!!),
                TicketStubActivity.REQUEST_CODE_ORDER_CANCELLATION
            )
        }
    }


}
