/*
 * Shows a booking confirmation as a list of order items and maps each item's itemType to a view
 * model and a cell layout. Cancellation, "see my ticket" and wallet-button events are observed as
 * LiveData on the view lifecycle and turned into navigation. The reCAPTCHA handle is opened in
 * onActivityCreated, read by the wallet flow and closed in onDestroy. For the wallet flow, a
 * non-empty bookingIdForJwt starts a request. Every outcome posts an empty string back, which
 * shows the button again.
 */
package com.gardenor.optimusprime.ui.booking.confirmation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.recaptcha.Recaptcha
import com.google.android.gms.recaptcha.RecaptchaAction
import com.google.android.gms.recaptcha.RecaptchaHandle
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.databinding.ItemAdTicketBinding
import com.gardenor.optimusprime.databinding.ItemOrderTicketQrcodeValidBinding
import com.gardenor.optimusprime.ui.account.signup.CancellationActivity
import com.gardenor.optimusprime.ui.common.AdTicketVM
import com.gardenor.optimusprime.ui.common.CancellationVM
import com.gardenor.optimusprime.ui.common.GoglePayForPassesTicketVM
import com.gardenor.optimusprime.ui.common.OrderItem
import com.gardenor.optimusprime.ui.common.OrderLineVM
import com.gardenor.optimusprime.ui.common.OrderQrcodeValidVM
import com.gardenor.optimusprime.ui.common.list.BasicItemDecoration
import com.gardenor.optimusprime.ui.common.list.BindingViewHolder
import com.gardenor.optimusprime.ui.common.list.ListFragment
import com.gardenor.optimusprime.ui.common.list.ListUIConfig
import com.gardenor.optimusprime.ui.ticket.stub.TicketStubActivity
import com.gardenor.optimusprime.utils.activity.BundleManager
import com.gardenor.optimusprime.utils.core.BasicStringListener
import com.gardenor.optimusprime.utils.core.InjectorUtils
import com.gardenor.optimusprime.utils.core.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BookingConfirmationFragment: ListFragment<OrderItem, BookingConfirmationFragmentVM>() {
    companion object {
        /**
         * Stores the ticket id in the fragment arguments through BundleManager; the view model
         * factory reads it back from the same arguments with extractTicket.
         */
        fun instance(id: String): BookingConfirmationFragment {
            return BookingConfirmationFragment().apply {
                BundleManager()
                    .attachTicket(id)
                    .into(this)
            }
        }

        /**
         * onActivityResult matches this code to recognise the result of the cancellation screen.
         */
        val requestCodeCancellation = 12
    }

    /**
     * The factory runs lazily on first access, so requireActivity and requireContext need the
     * fragment to be attached by then.
     */
    override val viewModel: BookingConfirmationFragmentVM by viewModels {
        BookingConfirmationFragmentVMFactory(
            requireActivity().application,
            InjectorUtils.provideRepository(requireContext()),
            BundleManager().from(arguments).extractTicket()
        )
    }


    /**
     * Stays null while initialisation is pending, when it fails, or when the reCAPTCHA feature
     * flag is off; the wallet flow then skips the request and only resets the button.
     */
    private var handle: RecaptchaHandle? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (BuildConfig.FEATURE_HAS_RECAPTCHA) {
            // Initialisation is asynchronous, and the listeners are bound to the activity, so they
            // are dropped when it stops; until success, handle is null.
            Recaptcha.getClient(requireActivity())
                .init("YOUR_RECAPTCHA_SITE_KEY")
                .addOnSuccessListener(requireActivity()) { rh ->
                    Log.v("recaptcha", "LoginFragment : Recaptcha successfully initialized")
                    handle = rh
                }.addOnFailureListener(requireActivity()) { e ->
                    Log.e("recaptcha init", e.stackTraceToString())
                    // On failure, handle stays null, so later wallet requests in this fragment
                    // only reset the button.
                    Toast.makeText(requireContext(), "Erreur : ${e.message}", Toast.LENGTH_SHORT)
                        .show()
                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The client is closed only if initialisation succeeded.
        handle?.let { rh ->
            Recaptcha.getClient(requireActivity()).close(rh)
        }
    }

    override fun createAdapter(): AbstractAdapter {
        return object : AbstractAdapter(){
            override fun getPaddingFooterSize() = 0

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
                return when (viewType) {
                   R.id.item_ticket_qrcode_valid -> {
                       val binding = ItemOrderTicketQrcodeValidBinding.inflate(layoutInflater, parent, false)

                       // Chooses the code kind from the booking's barcodes each time a QR cell
                       // holder is created; the result sets the image's aspect ratio through
                       // initQrcode.
                       val isCodeBarre = Utils.isBarcode(Utils.getEticketCode(viewModel.booking?.barcodes))

                       initQrcode(binding.qrcode, isCodeBarre)

                       BindingViewHolder(binding)
                    }
                   R.id.item_ad_ticket -> {
                        val binding = ItemAdTicketBinding.inflate(layoutInflater, parent, false)
                        BindingViewHolder(binding)
                    }
                    else -> super.onCreateViewHolder(parent, viewType)
                }
            }

            override fun createItemViewModel(item: OrderItem, index: Int): Any? {
                // item types: 2 and 3 order lines, 10 cancellation, 11 ad, 13 Google Pay, others QR code
                return when(item.itemType) {
                    2 -> OrderLineVM(item, index, R.color.light_text)
                    3 -> OrderLineVM(item, index, R.color.light_text)
                    // The click is observed with viewLifecycleOwner, so the observer ends with the
                    // view; an item without cancelUrl ignores the click.
                    10 -> CancellationVM(item, index).also {
                        it.clickOnCancelButton.observe(viewLifecycleOwner) {
                            item.cancelUrl?.also { url ->
                                val intent = CancellationActivity.newIntent(requireContext(), url, viewModel.bookingReference)
                                // Started for a result, so onActivityResult can close this screen
                                // when the cancellation succeeds.
                                startActivityForResult(intent, requestCodeCancellation)
                            }
                        }
                    }
                    11 -> AdTicketVM(item, index)
                    13 -> GoglePayForPassesTicketVM(item, index).also { vm ->
                        vm.bookingIdForJwt.observe(viewLifecycleOwner) { bookingId ->
                            vm.booleanVisible.set(bookingId.isEmpty())
                            if (bookingId.isNotEmpty()) {
                                lifecycleScope.launch {
                                    if (BuildConfig.FEATURE_HAS_RECAPTCHA) {
                                        handle?.let { rh ->
                                            val task = Recaptcha.getClient(requireActivity())
                                                .execute(rh, RecaptchaAction("login"))

                                            // The token's tokenResult goes to the repository
                                            // together with the booking id; the wallet card is
                                            // requested only after the token arrives.
                                            task.addOnSuccessListener { token ->
                                                InjectorUtils.provideRepository(requireContext())
                                                    .getETicketCardForGoogleWallet(bookingId, token.tokenResult, object: BasicStringListener{
                                                        override fun onSuccess(stringDataResult: String) {
                                                            // The string returned by the repository becomes the
                                                            // last path segment of the wallet save link, which
                                                            // is opened with ACTION_VIEW.
                                                            val uri = Uri.parse("https://pay.google.com/gp/v/save/$stringDataResult")
                                                            val intent = Intent(Intent.ACTION_VIEW, uri)
                                                            startActivity(intent)
                                                            // postValue can be called from any thread, so
                                                            // resetting the button does not depend on which
                                                            // thread runs the listener.
                                                            vm.bookingIdForJwt.postValue("")
                                                        }

                                                        // A failed request only releases the button; the
                                                        // user gets no message on this path.
                                                        override fun onFailed() {
                                                            vm.bookingIdForJwt.postValue("")
                                                        }
                                                    })
                                            }.addOnFailureListener {
                                                // the process failed, we release the button
                                                vm.bookingIdForJwt.postValue("")
                                                // The error is shown from a coroutine on the main
                                                // dispatcher, because it touches the UI.
                                                lifecycleScope.launch(Dispatchers.Main) {
                                                    showRecaptchaError(this@BookingConfirmationFragment, it)
                                                }
                                            }
                                        } ?: vm.bookingIdForJwt.postValue("")
                                    }
                                    else {
                                        // Without reCAPTCHA, the same repository call is made with
                                        // a null token.
                                        InjectorUtils.provideRepository(requireContext())
                                            .getETicketCardForGoogleWallet(bookingId, null, object : BasicStringListener {
                                                override fun onSuccess(stringDataResult: String) {
                                                    val uri =
                                                        Uri.parse("https://pay.google.com/gp/v/save/$stringDataResult")
                                                    val intent = Intent(Intent.ACTION_VIEW, uri)
                                                    startActivity(intent)
                                                    vm.bookingIdForJwt.postValue("")
                                                }

                                                override fun onFailed() {
                                                    vm.bookingIdForJwt.postValue("")
                                                }
                                            })
                                    }
                                }
                            }
                        }
                    }
                    else -> OrderQrcodeValidVM(item, index).also {
                        // Opens the ticket stub for this booking and finishes the host activity,
                        // so Back does not return to the confirmation.
                        it.clickOnSeeMyTicket.observe(viewLifecycleOwner) {
                            startActivity(TicketStubActivity.newIntent(requireContext(), viewModel.bookingReference, true))
                            requireActivity().finish()
                        }
                    }
                }
            }

            /**
             * Any view type not listed here falls back to the footer layout.
             */
            override fun getCellLayoutId(viewType: Int): Int {
                return when(viewType) {
                    R.id.item_ticket_line -> R.layout.item_order_line
                    R.id.item_cancellation_ticket -> R.layout.item_cancellation_ticket
                    R.id.item_ticket_qrcode_valid -> R.layout.item_order_ticket_qrcode_valid
                    R.id.item_ad_ticket -> R.layout.item_ad_ticket
                    R.id.item_ticket_google_pay_for_passes -> R.layout.item_gpay_ticket
                    else -> R.layout.item_order_ticket_footer
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A successful cancellation closes the host activity; any other request code or result
        // goes to the superclass.
        if (requestCode == requestCodeCancellation && resultCode == Activity.RESULT_OK) {
            requireActivity().finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun createUIConfig(): ListUIConfig {
        return object : ListUIConfig(requireContext()) {
            /**
             * Zero spacing, so the cells sit flush against each other.
             */
            override val itemDecoration: BasicItemDecoration = BasicItemDecoration(Utils.dpToPx(0))
            /**
             * Refresh is turned off, so the list shows whatever the view model loaded.
             */
            override val canRefresh: Boolean = false
            override val emptyMessageId: Int
                get() = R.string.error_retrieve_tickets
            override val errorMessageId: Int
                get() = R.string.error_retrieve_tickets
            override val errorImageId: Int
                get() = R.drawable.picto_error
            override val emptyImageId: Int
                get() = R.drawable.picto_error
        }
    }

    // barcode: ratio 2:7
    // qrcode: ratio 1:1
    fun initQrcode(image: ImageView, isBarcode: Boolean) {
        // The cast requires the image to be a direct child of a ConstraintLayout; any other parent
        // makes it throw ClassCastException.
        val layoutParams = image.layoutParams as ConstraintLayout.LayoutParams
        // The "W" prefix makes the width the side computed from the other dimension, using 2:7 for
        // barcodes and a square for QR codes.
        layoutParams.dimensionRatio = if (isBarcode) "W, 2:7" else "W, 1:1"
        // The params are assigned back to the view so that the changed ratio takes effect in the
        // next layout pass.
        image.layoutParams = layoutParams
    }
}
