/*
 * Shows a booking-cancellation web page and, once the page reports confirmation, deletes the
 * matching local booking and opens the confirmation screen. onActivityCreated installs the custom
 * client and starts a background load of the Booking into the booking field. Later, the client
 * reads that field. If confirmation arrives before the load has finished, or no booking matched,
 * nothing is deleted and no confirmation screen opens. The confirmation steps run at most once per
 * fragment instance.
 */
package com.gardenor.optimusprime.ui.account.signup

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.ui.common.views.WebViewFragment
import com.gardenor.optimusprime.utils.activity.BundleManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CancellationWebviewFragment : WebViewFragment() {

    var booking: Booking? = null

    /**
     * Set before any other confirmation work so that repeated onPageStarted calls for a
     * confirmation URL do not delete again or open a second confirmation screen.
     */
    var requestedCancellationlOnce = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val bookingReference = BundleManager()
                .from(arguments).extractBookingReference()

        // Installs the client that watches each navigation for the confirmation marker.
        webview.webViewClient = CancellationWebviewClient(swipeRefresh, webview)

        val appContext = requireContext().applicationContext
        // The query runs off the main thread, and its result is assigned to booking. It stays null
        // when no booking reference was passed in the arguments.
        GlobalScope.launch(Dispatchers.IO) {
            booking = withContext(Dispatchers.Default) {
                bookingReference?.let {
                    MyDatabase.get(appContext).bookingDao()
                            .getTicketByReference(it)
                }
            }
        }
    }

    inner class CancellationWebviewClient(swipeRefresh: SwipeRefreshLayout, webview: WebView)
        : WebViewFragment.GenericWebViewClient(swipeRefresh, webview){

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // The cancellation has been confirmed on the web page
            if (url.orEmpty().contains("confirmation=1") && !requestedCancellationlOnce){
                requestedCancellationlOnce = true
                webview.visibility = View.INVISIBLE
                val appContext = requireContext().applicationContext
                // The delete runs in the background and is not awaited, so navigation on the next
                // step proceeds at once.
                GlobalScope.launch(Dispatchers.IO, block= {
                    booking?.let {ticket ->
                        MyDatabase.get(appContext).bookingDao().delete(ticket)
                    }
                })
                // The cast requires the host activity to be CancellationActivity; any other host
                // throws ClassCastException here.
                booking?.let {
                    (requireActivity() as CancellationActivity).openCancellationConfirmationFragment(it)
                }
            }
        }
    }

    companion object {
        /**
         * Packs url, title and bookingId into the fragment arguments; onActivityCreated later
         * reads the booking reference back through BundleManager.
         */
        fun instance(url: String, title: String, bookingId: String): CancellationWebviewFragment {
            val result = CancellationWebviewFragment()
            BundleManager()
                    .attachUrl(url)
                    .attachTitle(title)
                    .attachBookingId(bookingId)
                    .into(result)
            return result
        }
    }
}
