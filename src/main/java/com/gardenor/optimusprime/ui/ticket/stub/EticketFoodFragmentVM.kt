/*
 * Backs the food-and-beverage e-ticket screen for one booking. Display strings are computed once
 * from the booking at construction, and three LiveData sources drive the rest.
 * startMyOrderResponse is filled by prepareConcession on an IO coroutine and maps to the
 * start-order button state and status text. saveOnGooglePay is set by clickOnSaveOnGooglePlay and
 * maps to the wallet button and loader visibility. Receipt lines from the database map to the
 * order items shown.
 */
package com.gardenor.optimusprime.ui.ticket.stub

import android.app.Application
import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.core.content.ContextCompat.getString
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.api.OptimusRepository
import com.gardenor.optimusprime.api.feed.PrepareConcessionFeed
import com.gardenor.optimusprime.api.feed.PrepareConcessionStatus
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.model.ReceiptLine
import com.gardenor.optimusprime.ui.common.BaseViewModel
import com.gardenor.optimusprime.ui.common.OrderItem
import com.gardenor.optimusprime.utils.core.DateTimeUtils
import com.gardenor.optimusprime.utils.core.InjectorUtils
import com.gardenor.optimusprime.utils.core.PrepareConcesssionListener
import com.gardenor.optimusprime.utils.core.Utils
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EticketFoodFragmentVM(application: Application, val booking: Booking) :
    BaseViewModel(application) {
    val repository: OptimusRepository = InjectorUtils.provideRepository(application.applicationContext)

    /**
     * Starts as an empty string, meaning no save has been requested; clickOnSaveOnGooglePlay
     * stores the external order id here, which hides the button and shows the loader.
     */
    var saveOnGooglePay = SingleLiveEvent<String>().apply { value = "" }
    val startMyOrderResponse = MutableLiveData<PrepareConcessionStatus>(null)
    /**
     * Enabled only while the booking's prepare-concession window is active and the server reports
     * notCollected; the initial null or a collected status disables it.
     */
    val startMyOrderButtonEnabled: LiveData<Boolean> = startMyOrderResponse.map {
        booking.isPrepareConcessionActive() && (it == PrepareConcessionStatus.notCollected)
    }
    /**
     * Past tickets show the collected text whatever the status, and inactive windows show the
     * one-hour text. Inside an active window, notCollected also shows the one-hour text, collected
     * shows the in-progress text, and null shows an empty string.
     */
    val orderStatusDisplayed: LiveData<String> = startMyOrderResponse.map {
            when {
                booking.isPastTicket() == true -> getString(application.applicationContext, R.string.send_my_order_collected)

                booking.isPrepareConcessionActive() == false -> {
                    getString(application.applicationContext, R.string.send_my_order_1h_before_showtime)
                }

                else -> {
                    when (it) {
                        PrepareConcessionStatus.notCollected -> {
                            getString(application.applicationContext, R.string.send_my_order_1h_before_showtime)
                        }

                        PrepareConcessionStatus.collected -> {
                            getString(application.applicationContext, R.string.send_my_order_in_progress)
                        }

                        else -> ""
                    }
                }
            }
        }

    /**
     * GONE when there is no external order id or the ticket is past; otherwise VISIBLE until a
     * save is requested, then INVISIBLE so the view keeps its layout space.
     */
    var visibilityGooglePlayButton: LiveData<Int> =
        saveOnGooglePay.map {
            if (booking.externalOrderId?.isNotEmpty() == true && booking.isPastTicket() != true) {
                if (it.isNotEmpty()) View.INVISIBLE else View.VISIBLE
            } else {
                View.GONE
            }
        }

    val receiptLines: LiveData<List<ReceiptLine>> =
        MyDatabase.get(application).receiptLineDao().getLiveLinesByBookingReference(booking.bookingReference)
    /**
     * A null list gives an empty list and an error log instead of a failure.
     */
    val orderLineList: LiveData<List<OrderItem>> = receiptLines.map { receiptLines ->
        if (booking == null || receiptLines == null) {
            Log.e("ReceiptTicketFragmentVM", "Found booking:${booking}, receiptLines:${receiptLines}")
            listOf()
        } else {
            Utils.getFoodReceiptAsList(getApplication(), booking, receiptLines).toList()
        }
    }

    var visibilityLoader: LiveData<Int> =
        saveOnGooglePay.map {
            // A null order id stored by clickOnSaveOnGooglePlay counts as empty here, so the
            // loader stays hidden.
            if (it.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        }

    val title: String = booking.movieTitle ?: "";
    val textBarCode: String =
        getString(application, R.string.food_and_beverage);
    val completeDate: Date = DateTimeUtils.roomDateFormat.parse(booking.showtimeDate)
    val posterLarge = getUriStringFromResourceDrawable(application, R.drawable.popcorn)
    val poster: String = booking.moviePoster ?: ""
    /**
     * pm is left empty when HAS_FRENCH_KEYSTORE is set; otherwise it is formatted from
     * completeDate.
     */
    val pm: String = if (BuildConfig.HAS_FRENCH_KEYSTORE) "" else DateTimeUtils.pmOrAm.format(completeDate)
    val screen: String = booking.screenName ?: ""
    val theater: String = booking.theaterName ?: ""
    /**
     * Tries the food-and-beverage barcode first, then the e-ticket barcode, and falls back to the
     * booking reference when neither exists or the code found is empty.
     */
    val number: String =
        booking.barcodes.let {
            (Utils.getFoodBeverageCode(booking.barcodes)?.code
                ?: Utils.getEticketCode(booking.barcodes)?.code
                ?: "").ifEmpty { booking.bookingReference }
        }
    val isBarcode: Boolean =
        Utils.isBarcode(Utils.getFoodBeverageCode(booking.barcodes))

    fun clickOnSaveOnGooglePlay() {
        saveOnGooglePay.value = booking.externalOrderId
    }

        /**
         * Returns at once unless the prepare-concession feature flag is on; startOrder goes to the
         * repository unchanged. Only a successful response updates startMyOrderResponse, and
         * failures are just logged, so the button and status text keep their last values.
         */
        fun prepareConcession(startOrder: Boolean = false) {
            if (!BuildConfig.FEATURE_PREPARE_CONCESSION) return


            viewModelScope.launch(Dispatchers.IO) {
                val listener = object : PrepareConcesssionListener {
                    override fun onSuccess(response: PrepareConcessionFeed) {
                        // postValue is used because this runs off the main thread.
                        startMyOrderResponse.postValue(response.status)
                    }

                        override fun onFailed(exception: Exception) {
                            Log.d("EticketFoodFragmentVM", "failed: $exception")
                        }
                }
                repository.prepareConcession(
                    bookingReference = booking.bookingReference,
                    theaterId = booking.theaterId.toString(),
                    startOrder,
                    listener
                )
            }
        }
    }
