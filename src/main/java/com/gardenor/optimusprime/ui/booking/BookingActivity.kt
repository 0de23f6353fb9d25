/*
 * Runs a cinema booking flow in one container: ticket choice, then seat choice, then checkout,
 * each step as a fragment. onCreate reads the showtime, theater and movie from the intent, builds
 * the view model with them and observes its LiveData. openFirstFragment shows ticket picking,
 * errorInSession opens the error screen, and openNextStep acts on the view model's currentStep.
 * Tickets and seats are confirmed on an IO coroutine through confirmTickets and confirmSeats;
 * checkout builds a PaymentInfos of gift card and bank card payments for the repository's
 * completeBooking. loadingVisibility is set before each step and cleared through stopLoader, and
 * finish cancels any open booking session.
 */
package com.gardenor.optimusprime.ui.booking

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.api.CCard
import com.gardenor.optimusprime.api.Customer
import com.gardenor.optimusprime.api.GCard
import com.gardenor.optimusprime.api.PaymentInfos
import com.gardenor.optimusprime.api.feed.BookingFeed
import com.gardenor.optimusprime.databinding.ActivityBookingBinding
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.model.AcceptedCard
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.model.Profile
import com.gardenor.optimusprime.model.ReceiptLine
import com.gardenor.optimusprime.model.SeatMap
import com.gardenor.optimusprime.ui.booking.confirmation.BookingConfirmationActivity
import com.gardenor.optimusprime.ui.common.BaseActivity
import com.gardenor.optimusprime.utils.BundleManager
import com.gardenor.optimusprime.utils.core.InjectorUtils
import com.gardenor.optimusprime.utils.core.UserManager
import com.gardenor.optimusprime.utils.core.DateTimeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BookingActivity : BaseActivity() {

    lateinit var binding: ActivityBookingBinding
    lateinit var viewModel: BookingActivityVM
    // Set on the first next-step event so that later events are ignored
    internal var hasClickedOnce = false

    /**
     * The toolbar's up arrow acts like the back key, so it pops the seat or checkout fragment
     * before it leaves the activity; other items go to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setBackgroundDrawable(ColorDrawable(DSTheme.colors.bgToolbar))

        // Each line reads from this activity's intent the extras that newIntent attached.
        val showId = BundleManager().from(this).extractShowtime()
        val theaterId = BundleManager().from(this).extractTheater()
        val movieId = BundleManager().from(this).extractMovie()
        // The delegate is lazy, so the factory runs on first access below and gets the three ids
        // read above; the same view model is kept across configuration changes.
        val vm: BookingActivityVM by viewModels {
            BookingActivityVMFactory(application, InjectorUtils.provideRepository(this@BookingActivity), showId, theaterId, movieId)
        }
        viewModel = vm

        binding = DataBindingUtil.setContentView(this, R.layout.activity_booking)
        // A lifecycle owner is needed so that LiveData bound in the layout updates the views.
        binding.lifecycleOwner = this
        binding.viewModel = vm

        // The emitted value is the session id that the ticket fragment is built with.
        viewModel.openFirstFragment.observe(this, Observer { openPickTickets(it) })
        // The emitted value is ignored; any emission shows the session error text and, through
        // openErrorView, ends this activity.
        viewModel.errorInSession.observe(this, Observer { openErrorView(getString(R.string.error_session_id)) })

        // Any emission of the repository's fetchTickets hides the loader, whatever it carries.
        InjectorUtils.provideRepository(this@BookingActivity).fetchTickets.observe(this, Observer {
            stopLoader()
        })

        // The event carries the session id. hasClickedOnce is set before the step check, so a step
        // matching none of the three cases still blocks later events.
        viewModel.openNextStep.observe(this, Observer { sessionId ->
            if(!hasClickedOnce) {
                hasClickedOnce = true
                val step = viewModel.currentStep.value
                when {
                    step == viewModel.STEP_PICK_TICKETS -> {
                        viewModel.loadingVisibility.value = true
                        // The values of all entries in tickets are summed, for example 2 and 1
                        // give a total of 3, which goes with the tickets to confirmTickets.
                        val tickets = viewModel.tickets
                        var totalQt = 0
                        tickets.forEach {
                            totalQt += it.value
                        }
                        // The confirmation runs on the IO dispatcher and gets this activity to act
                        // on the result.
                        GlobalScope.launch(Dispatchers.IO) {
                            confirmTickets(tickets, this@BookingActivity, sessionId, totalQt)
                        }
                    }
                    step == viewModel.STEP_PICK_SEATS -> {
                        viewModel.loadingVisibility.value = true
                        GlobalScope.launch(Dispatchers.IO) {
                            confirmSeats(this@BookingActivity, sessionId)
                        }
                    }
                    step == viewModel.STEP_CHECKOUT -> {
                        viewModel.loadingVisibility.value = true
                        // The payment is sent only when both email and name hold values; otherwise
                        // nothing is sent and the loader set above stays shown.
                        viewModel.email.value?.let { email ->
                            viewModel.name.value?.let { name ->
                                if (UserManager(this).profile == null) {
                                    UserManager(this).profile = Profile().apply {
                                        this.email = email
                                        this.fullName = name
                                        this.firstName = name
                                    }
                                }

                                // Only the end of the name is trimmed, while the email is trimmed
                                // on both sides.
                                val customer = Customer(name.trimEnd(), email.trim())
                                // The list is typed Any because it holds both GCard and CCard
                                // entries.
                                val payments = ArrayList<Any>()


                                // The price must be set at this point; a null value throws here.
                                var remainingPrice = viewModel.price.value!!

                                // A gift card pays first; any rest of the price goes on the bank card
                                viewModel.giftCard.value?.let { giftCardUsed ->
                                    payments.add(
                                        GCard(
                                            giftCardUsed.first.number,
                                            "GiftCard",
                                            giftCardUsed.second.toInt(),
                                            TYPE_GIFT_CARD
                                        )
                                    )
                                    // For example a price of 30 with a gift card amount of 20
                                    // leaves 10 for the bank card; an amount of 40 leaves -10, so
                                    // no card payment is added.
                                    remainingPrice -= giftCardUsed.second.toInt()
                                }

                                // A card payment is added only when something is left to pay and a
                                // card is chosen.
                                if (remainingPrice > 0) {
                                    viewModel.card.value?.let { creditCardUsed ->

                                        creditCardUsed.zipCode?.let {
                                            // The customer gets a zip code only from the card, and
                                            // only when the card has one.
                                            customer.zipCode = it
                                        }

                                        // expirationDate is split on "/". The first part is the
                                        // month, and the second is parsed with
                                        // DateTimeUtils.yearDateFormat and re-formatted with
                                        // DateTimeUtils.displayfullYear before toInt. A date without "/"
                                        // throws when the second part is read.
                                        val expirationMonth =
                                            creditCardUsed.expirationDate.split("/")[0]
                                        val yearFull = DateTimeUtils.yearDateFormat.parse(
                                            creditCardUsed.expirationDate.split(
                                                "/"
                                            )[1]
                                        )
                                        val expirationYear = DateTimeUtils.displayfullYear.format(yearFull)
                                        // The number loses its spaces, so "1234 5678" becomes
                                        // "12345678", and the charge is the remainder after the
                                        // gift card, not the whole price.
                                        payments.add(
                                            CCard(
                                                creditCardUsed.number.replace(" ", ""),
                                                creditCardUsed.type,
                                                remainingPrice,
                                                TYPE_CREDIT_CARD,
                                                expirationMonth.toInt(),
                                                expirationYear.toInt(),
                                                creditCardUsed.cvv.trim(),
                                                creditCardUsed.name.trimEnd()
                                            )
                                        )
                                    }
                                }

                                // The booking is sent with a listener built from this activity,
                                // which handles the result.
                                InjectorUtils.provideRepository(this@BookingActivity)
                                    .completeBooking(
                                        this,
                                        PaymentInfos(payments, customer, sessionId),
                                        completeBookingListener(this)
                                    )
                            }
                        }
                    }
                }
            }
        })
    }

    internal fun stopLoader() {
        viewModel.loadingVisibility.value = false
    }

    /**
     * A PaymentFeed is created on the IO dispatcher, filled by loadPaymentFeed on the main thread,
     * and then the same feed and booking go to the payment init listener.
     */
    internal fun initPayment(booking: BookingFeed, sessionId: String) {
        GlobalScope.launch(Dispatchers.IO) {
            val feed = PaymentFeed()
            withContext(Dispatchers.Main) {
                loadPaymentFeed(booking, this@BookingActivity, feed)
            }
            // loadPaymentFeed opened the error view, and finished, when the payment could not start
            if (isFinishing) return@launch
            // Runs back on the IO dispatcher after the main-thread step has returned.
            InjectorUtils.provideRepository(this@BookingActivity).initializePayment(this@BookingActivity, sessionId,
                    paymentInitListener(this@BookingActivity, feed, booking)
            )
        }
    }

    /**
     * The FragmentManager check stops a commit after the activity is destroyed, which would throw.
     * The "checkout" back stack entry lets back return to the seat picker.
     */
    internal fun openCheckout(booking: Booking, acceptedCards: ArrayList<AcceptedCard>?, checkout: ArrayList<ReceiptLine>?) {
        if(!supportFragmentManager.isDestroyed) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.in_from_right,
                    R.anim.out_to_left,
                    R.anim.in_from_left,
                    R.anim.out_to_right
                )
                .replace(R.id.container, BookingCheckoutFragment.instance(booking, acceptedCards, checkout), "booking_checkout")
                .addToBackStack("checkout")
                .commit()
        }
    }

    /**
     * The first fragment is not put on the back stack, so back from it leaves the activity, and
     * finish then cancels the session.
     */
    private fun openPickTickets(sessionId: String) {
        if(!supportFragmentManager.isDestroyed) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, BookingPickTicketsFragment.instance(sessionId), "booking_pick_tickets")
                .commit()
        }
    }

    /**
     * Seat choice receives the seat map and the ticket count, and goes on the back stack as
     * "seats_picker".
     */
    internal fun openPickSeats(seatMap: SeatMap, quantity: Int) {
        if(!supportFragmentManager.isDestroyed) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.in_from_right,
                    R.anim.out_to_left,
                    R.anim.in_from_left,
                    R.anim.out_to_right
                )
                .replace(R.id.container, BookingPickSeatsFragment.instance(seatMap, quantity), "booking_pick_seats")
                .addToBackStack("seats_picker")
                .commit()
        }
    }

    /**
     * On every call that finds a session id in the view model, the repository's
     * cancelBookingSession is called before the activity closes.
     */
    override fun finish() {
        viewModel.bookingSession.value?.sessionId?.let { id ->
            InjectorUtils.provideRepository(this@BookingActivity).cancelBookingSession(this@BookingActivity, id)
        }
        super.finish()
    }

    /**
     * A null message becomes an empty string, and this activity finishes, so back from the error
     * screen does not return here.
     */
    fun openErrorView(message: String?) {
        val intent = ErrorActivity.newIntent(this, message ?: "")
        startActivity(intent)
        finish()
    }

    /**
     * Opens the confirmation screen with the booking reference and finishes this activity, which
     * also runs the session cancel in finish.
     */
    internal fun openOrderConfirmation(bookingReference: String) {
        val intent = BookingConfirmationActivity.newIntent(this, bookingReference)
        startActivity(intent)
        finish()
    }

    companion object {

        /**
         * These strings are the type values given to GCard and CCard in the checkout step.
         */
        const val TYPE_GIFT_CARD : String = "GiftCard"
        const val TYPE_CREDIT_CARD : String = "BankCard"

        /**
         * The showtime id, theater and movie are put in the intent for onCreate to read back.
         */
        fun newIntent(context: Context, id: String, theaterId: Int, movieId: String): Intent {
            val intent = Intent(context, BookingActivity::class.java)
            BundleManager()
                .attachShowtime(id)
                .attachTheater(theaterId)
                .attachMovie(movieId)
                .into(intent)
            return intent
        }
    }
}
