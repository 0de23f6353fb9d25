/*
 * Shows one booking's e-ticket and lets the user save it to Google Wallet, optionally behind a
 * reCAPTCHA check. `instance` stores the booking and a flag in the fragment arguments.
 * `onCreateView` inflates the binding, and `onActivityCreated` then reads the booking back, starts
 * reCAPTCHA, attaches the view model and wires the Compose lock UI and the QR code. The reCAPTCHA
 * handle is kept in a field that the `saveOnGooglePay` observer reads later. A save request is
 * sent only once that handle exists.
 */
package com.gardenor.optimusprime.ui.ticket.stub

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.livedata.observeAsState
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.google.android.gms.recaptcha.Recaptcha
import com.google.android.gms.recaptcha.RecaptchaAction
import com.google.android.gms.recaptcha.RecaptchaHandle
import com.google.android.gms.recaptcha.RecaptchaResultData
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.databinding.FragmentTicketEticketBinding
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.utils.activity.BundleManager
import com.gardenor.optimusprime.utils.core.InjectorUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class EticketTicketFragment : Fragment() {

    /**
     * Set in `onCreateView`, so reading it earlier throws. `EticketTicketSlideContent` reads
     * `binding.viewModel` through this field.
     */
    lateinit var binding: FragmentTicketEticketBinding
    /**
     * Null until reCAPTCHA init succeeds. The Wallet flow reads it, and while it is still null
     * that flow resets instead of sending a request.
     */
    private var handle: RecaptchaHandle? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTicketEticketBinding.inflate(inflater).apply {
            // Without a lifecycle owner, LiveData bound in the layout would not refresh the views.
            lifecycleOwner = this@EticketTicketFragment
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // When no booking is found, the reCAPTCHA block below still runs, but no view model, lock
        // UI or QR sizing is set up.
        val booking = BundleManager().from(arguments).extractBooking()
        BundleManager().from(arguments).extractBoolean()

        if (BuildConfig.FEATURE_HAS_RECAPTCHA) {
            val recaptchaClient = Recaptcha.getClient(requireActivity())
            recaptchaClient
                .init("YOUR_RECAPTCHA_SITE_KEY")
                .addOnSuccessListener(requireActivity()) { recaptchaHandle: RecaptchaHandle ->
                    Log.v("recaptcha", "LoginFragment : Recaptcha successfully initialized")
                    // Closes any earlier handle before storing the new one, so only the latest
                    // handle is kept open.
                    handle?.let { recaptchaClient.close(it) }
                    handle = recaptchaHandle
                }
                .addOnFailureListener(requireActivity()) { exception ->
                    Log.e("recaptcha init", exception.stackTraceToString())
                    Toast.makeText(requireContext(), "Erreur : ${exception.message}", Toast.LENGTH_SHORT).show()
                }
        }

        booking?.let { booking ->
            val ticketViewModel: EticketTicketFragmentVM by viewModels {
                // The factory hands the extracted booking to the view model, and `viewModels`
                // scopes that instance to this fragment.
                EticketTicketFragmentVMFactory(requireActivity().application, booking)
            }
            binding.viewModel = ticketViewModel
            // The slider and lock icon appear only when the flag is on and `isPast3HoursTicket()`
            // is false.
            if (BuildConfig.FEATURE_CAN_LOCK_TICKET && !ticketViewModel.booking.isPast3HoursTicket() && binding.viewModel != null) {
                binding.swipeToUnlockButton.setContent {
                    // The initial value of false makes the slider show as not loading until
                    // `lockerIsLoading` emits.
                    val isLoading = ticketViewModel.lockerIsLoading.observeAsState(initial = false)
                    AnimatedVisibility(visible = true) {
                        with(EticketTicketSlideContent(this@EticketTicketFragment, isLoading)) { Content() }
                    }
                }
                binding.lockedTicketIcon.setContent {
                    LockedTicketIcon()
                }
            }
            binding.viewModel?.isGooglePlayButtonLoading?.observe(viewLifecycleOwner) {
            }
            binding.viewModel?.saveOnGooglePay?.observe(viewLifecycleOwner) {
                // An empty string marks the idle state. The failure paths post "" back, which
                // fires this observer again but sends no request.
                if (it.isNotEmpty()) {
                    if (BuildConfig.FEATURE_HAS_RECAPTCHA) {
                        handle?.let { recaptchaHandle ->
                            Recaptcha.getClient(requireActivity())
                                .execute(recaptchaHandle, RecaptchaAction("login"))
                                .addOnSuccessListener { response: RecaptchaResultData ->
                                    InjectorUtils.provideRepository(requireContext())
                                        .getETicketCardForGoogleWallet(it, response.tokenResult, TicketCardListener(this, ticketViewModel))
                                }
                                .addOnFailureListener {
                                    // These two resets clear the pending request and hide the
                                    // Wallet button's loading indicator.
                                    binding.viewModel?.saveOnGooglePay?.postValue("")
                                    ticketViewModel.isGooglePlayButtonLoading.postValue(View.GONE)
                                    // The failure is handed to `handleGooglePayFailure` in a
                                    // coroutine on the main dispatcher.
                                    GlobalScope.launch(Dispatchers.Main) { handleGooglePayFailure(this@EticketTicketFragment, it) }
                                }
                        } ?: run {
                            binding.viewModel?.saveOnGooglePay?.postValue("")
                            ticketViewModel.isGooglePlayButtonLoading.postValue(View.GONE)
                        }
                    } else {
                        // Without the reCAPTCHA feature, the request goes out with a null token.
                        InjectorUtils.provideRepository(requireContext())
                            .getETicketCardForGoogleWallet(it, null, TicketCardListener(this, ticketViewModel))
                    }
                }
            }
            // This runs after `binding.viewModel` is assigned, because `initQrCode` reads it to
            // pick the ratio.
            initQrCode(binding.qrcode)
        }
    }

    /**
     * Sets the image's ConstraintLayout ratio to 2:7 for a barcode and 1:1 otherwise, with "W"
     * making the width the computed side. With no view model, the params are reassigned unchanged.
     */
    fun initQrCode(image: ImageView) {
        val lp = image.layoutParams as ConstraintLayout.LayoutParams
        binding.viewModel?.let {
            lp.dimensionRatio = if (it.isBarcode) "W, 2:7" else "W, 1:1"
        }
        image.layoutParams = lp
    }

    companion object {
        /**
         * Stores the booking and the flag in the arguments, which is where `onActivityCreated`
         * reads them back.
         */
        fun instance(isFoodAndBeverage: Boolean, booking: Booking): EticketTicketFragment {
            val fragment = EticketTicketFragment()

            BundleManager()
                .attachBooking(booking)
                .attachBoolean(isFoodAndBeverage)
                .into(fragment)

            return fragment
        }
    }
}
