/*
 * Hosts a booking web page in a WebView and watches for the page whose URL contains
 * "/appmob-merci/". When that page finishes loading, the fragment hides the web view and takes a
 * booking id from the URL. It then asks the repository to fetch the ticket through a
 * BookingWebviewListener. On success it opens the order confirmation and, if hosted by
 * BookingWebviewActivity, finishes that activity; on error it shows that activity's error view.
 * requestedTicketOnce keeps the fetch to one per fragment instance, and appContext, captured in
 * onAttach, gives the callbacks a context that does not depend on the hosting activity.
 */
package com.gardenor.optimusprime.ui.booking

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ui.common.views.WebViewFragment
import com.gardenor.optimusprime.utils.activity.BundleManager
import com.gardenor.optimusprime.utils.activity.openOrderConfirmation
import com.gardenor.optimusprime.utils.core.BookingWebviewListener
import com.gardenor.optimusprime.utils.core.InjectorUtils
import com.gardenor.optimusprime.utils.core.WebviewUtils

class BookingWebviewFragment : WebViewFragment() {

    /**
     * Set on the first matching page finish, so later loads of the same page do not request the
     * ticket again; nothing shown resets it.
     */
    var requestedTicketOnce = false
    /**
     * Application context kept from onAttach, so the fetch callback can still open the
     * confirmation when fragment.activity is not a BookingWebviewActivity.
     */
    private lateinit var appContext: Context

    override fun performInitialLoad() {
        // The cache is emptied before the first load, so the LOAD_CACHE_ELSE_NETWORK mode set in
        // onActivityCreated cannot serve a stale booking page on that load.
        clearWebViewAllCache(requireActivity(), webview)
        // Any failure of the initial load is logged and shown as a generic error toast instead of
        // propagating.
        try {
            with(WebviewUtils) { webview.performInitialLoad(requireContext(), url, true) }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(requireContext(), getString(R.string.generic_error), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Cached resources are preferred, and the network is used only when nothing is cached.
        webview.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        // GenericWebViewClient behaviour is kept through super.onPageFinished, and the subclass
        // adds the check for the finished booking.
        webview.webViewClient = ReservationWebViewClient(swipeRefresh, webview)
    }

    override fun onResume() {
        super.onResume()
        // The title is read back from the fragment arguments written by instance(), each time the
        // fragment resumes.
        requireActivity().title = BundleManager().from(arguments).extractTitle()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        appContext = context.applicationContext
    }

    private inner class ReservationWebViewClient(
        swipeRefresh: SwipeRefreshLayout,
        webview: WebView
    ) : GenericWebViewClient(swipeRefresh, webview) {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            if (url != null) {
                if ("/appmob-merci/".isNotEmpty() && !requestedTicketOnce) {
                    val reservationFinishedUrl = "/appmob-merci/"

                    // For example, ".../appmob-merci/?reference=AB12" matches here and yields the
                    // id "AB12".
                    if (url.contains(reservationFinishedUrl)) {
                        requestedTicketOnce = true
                        // The finished page is hidden while the ticket is fetched.
                        webview.visibility = View.INVISIBLE

                        // The booking id may come from several query parameters, or else from the last path segment
                        var cid = Uri.parse(url).getQueryParameter("reference")
                        if (cid.isNullOrEmpty())
                            cid = Uri.parse(url).getQueryParameter("cle")
                        if (cid.isNullOrEmpty())
                            cid = Uri.parse(url).getQueryParameter("cid")
                        // Fallback example: ".../appmob-merci/XY9?lang=fr" gives "XY9", while a
                        // URL ending in "/" gives an empty id and leads to the toast below.
                        if (cid.isNullOrEmpty()) cid = (url.substring(url.lastIndexOf('/') + 1)).split('?')[0]

                        if (cid!!.isNotEmpty()) {
                            val fragment = this@BookingWebviewFragment
                            val appContext = fragment.appContext
                            InjectorUtils.provideRepository(appContext)
                                .fetchTicketFromWebview(appContext, cid, object : BookingWebviewListener {
                                    override fun onError(errorMsg: String) {
                                        Log.e("BookingWebviewFragment", "fetchTicketFromWebview error:$errorMsg")
                                        // Only a BookingWebviewActivity host gets an error view;
                                        // with any other host the error is only logged.
                                        if (fragment.activity is BookingWebviewActivity) {
                                            (fragment.activity as BookingWebviewActivity).openErrorView()
                                        }
                                    }

                                    override fun onSuccess(bookingReference: String) {
                                        bookingReference?.let {
                                            // With a BookingWebviewActivity host, the confirmation
                                            // opens from that activity, which then finishes with
                                            // showDialogToQuit cleared; otherwise the application
                                            // context opens it.
                                            val bookingWebviewActivity = fragment.activity as? BookingWebviewActivity
                                            if (bookingWebviewActivity != null) {
                                                bookingWebviewActivity.openOrderConfirmation(it)
                                                bookingWebviewActivity.showDialogToQuit = false
                                                bookingWebviewActivity.finish()
                                            } else {
                                                fragment.appContext.openOrderConfirmation(it)
                                            }
                                        }
                                    }
                                })
                        } else {
                            // Shown when none of the query parameters or the path segment produced
                            // an id.
                            Toast.makeText(requireContext(), getString(R.string.error_retrieve_tickets), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Stores the url, the title and a true flag in the new fragment's arguments; onResume
         * reads the title back.
         */
        fun instance(url: String, name: String): BookingWebviewFragment {
            val instance = BookingWebviewFragment()
            BundleManager().attachUrl(url).attachTitle(name).attachBoolean(true).into(instance)
            return instance
        }
    }
}
