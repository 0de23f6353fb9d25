/*
 * Shows a web page inside a fragment, with pull-to-refresh, in-page back navigation and native
 * dialogs for JavaScript alerts and confirms. The URL, title and back flag come from the fragment
 * arguments through BundleManager. The fragment reads the URL in onCreate and binds its views in
 * onCreateView. onActivityCreated then sets up the client, the settings and the back handling,
 * attaches the dialog client, and finally clears stored web data before loading the URL.
 * GenericWebViewClient shares the SwipeRefreshLayout with the fragment, so the spinner tracks each
 * page load.
 */
package com.gardenor.optimusprime.ui.common.views

import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.features.privacy.DidomiManager
import com.gardenor.optimusprime.utils.activity.BundleManager
import com.gardenor.optimusprime.utils.core.WebviewUtils

import java.util.Locale

open class WebViewFragment: Fragment() {

    lateinit var webview: WebView
    lateinit var swipeRefresh: SwipeRefreshLayout
    lateinit var url: String

    companion object {
        fun instance(title: String, url: String, canGoBackOnWebsite: Boolean): WebViewFragment {
            return WebViewFragment().apply {
                // Packs the URL, title and back flag into the arguments bundle; onCreate and
                // configureWebViewFragment read them back.
                BundleManager().attachUrl(url).attachTitle(title).attachBoolean(canGoBackOnWebsite).into(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, so url is set before any lifecycle step that uses it.
        url = BundleManager().from(arguments).extractUrl()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_webview, container, false).apply {
            webview = findViewById(R.id.webview)
            swipeRefresh = findViewById(R.id.swipe_refresh)
        }
    }

    /**
     * The order matters: performInitialLoad needs the client, settings and chrome client in place
     * before the first request.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        configureWebViewFragment(savedInstanceState)
        configureJavascriptPopups()
        performInitialLoad()
    }

    /**
     * Sets the activity title, the web client, pull-to-refresh, the web settings
     * and the back navigation inside the website.
     *
     * @param savedInstanceState saved state, not used
     */
    fun configureWebViewFragment(savedInstanceState: Bundle?) {
        val title = BundleManager().from(arguments).extractTitle()
        val canGoBackOnWebsite = BundleManager().from(arguments).extractBoolean()
        requireActivity().title = title

        webview.apply {
            // The client gets the same SwipeRefreshLayout, so it can start and stop the spinner on
            // each page event.
            webViewClient = GenericWebViewClient(swipeRefresh, webview)
            swipeRefresh.setOnRefreshListener {
                webview.reload()
            }
            // Shows the spinner before the first load begins; GenericWebViewClient clears it in
            // onPageFinished.
            swipeRefresh.isRefreshing = true
            with(settings) {
                javaScriptEnabled = true
                builtInZoomControls = true
                displayZoomControls = false
                allowFileAccess = true
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                domStorageEnabled = true
                userAgentString =
                    settings!!.userAgentString + " BoxOffice-" + "cgr".uppercase(Locale.ROOT) + "/6.2.5"
            }
        }

        // Steps back in the page history only when the caller allowed it and there is history.
        // Otherwise it finishes the whole host activity, not just this fragment.
        val backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (webview.canGoBack() && canGoBackOnWebsite) {
                    webview.goBack()
                } else {
                    requireActivity().finish()
                }
            }
        }
        // Tied to the view lifecycle, so the callback is removed when the fragment's view is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backCallback)
    }

    /**
     * Clears the webview cookies, cache, databases, history and form data.
     *
     * @param context current context of the application
     * @param webView    current WebView
     */
    open fun clearWebViewAllCache(context: Context, webView: WebView) {
        // Each step runs inside one try, so a failure skips the remaining steps. The error is
        // logged and not rethrown, so loading still goes ahead.
        try {
            CookieManager.getInstance().removeAllCookies(null)
            // After this, later loads in this WebView skip the HTTP cache.
            webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            context.deleteDatabase("webviewCache.db")
            context.deleteDatabase("webview.db")
            webView.clearCache(true)
            webView.clearHistory()
            webView.clearFormData()
        } catch (exception: Exception) {
            exception.printStackTrace()
            Log.e("WebViewFragment", "Clear cache error: $exception")
        }
    }

    open fun performInitialLoad() {
        val context = requireActivity()
        // Clears the stored data first, so the page starts with no cookies or cache left by an
        // earlier session.
        clearWebViewAllCache(context, webview)
        try {
            with(WebviewUtils) { webview.performInitialLoad(requireContext(), url, false) }
        } catch (exception: Exception) {
            exception.printStackTrace()
            // Any exception from the load is shown to the user as a generic error toast and is not
            // rethrown.
            Toast.makeText(requireContext(), getString(R.string.generic_error), Toast.LENGTH_SHORT).show()
        }
    }

    private fun configureJavascriptPopups() {
        webview.webChromeClient = object : WebChromeClient() {
            override fun onJsAlert(
                view: WebView?, url: String?, message: String?,
                result: JsResult?
            ): Boolean {
                // Returning true tells the WebView the app shows the dialog. The JsResult must
                // then be resolved, or the page's script stays blocked.
                AlertDialog.Builder(requireContext(), R.style.AlertDialog).apply {
                    setTitle(context.getString(android.R.string.dialog_alert_title))
                    setMessage(message)
                    setPositiveButton(android.R.string.ok) { dialog, _ ->
                        result?.confirm()
                        dialog.dismiss()
                    }
                    // Dismissing an alert with back or outside touch still confirms it, because an
                    // alert has only one outcome.
                    setOnCancelListener { result?.confirm() }
                    show()
                }
                return true
            }

            override fun onJsConfirm(
                view: WebView?, url: String?, message: String?,
                result: JsResult?
            ): Boolean {
                AlertDialog.Builder(requireContext(), R.style.AlertDialog).apply {
                    setTitle(context.getString(android.R.string.dialog_alert_title))
                    setMessage(message)
                    setPositiveButton(android.R.string.ok) { dialog, _ ->
                        result?.confirm()
                        dialog.dismiss()
                    }
                    setNegativeButton(android.R.string.cancel) { dialog, _ ->
                        result?.cancel()
                        dialog.dismiss()
                    }
                    // Dismissing a confirm without a button counts as cancel, so the script gets
                    // false.
                    setOnCancelListener { result?.cancel() }
                    show()
                }
                return true
            }

            override fun onJsPrompt(
                view: WebView?, url: String?, message: String?,
                defaultValue: String?, result: JsPromptResult?
            ): Boolean {
                // Prompts keep the WebView's default handling.
                return super.onJsPrompt(view, url, message, defaultValue, result)
            }
        }
    }

    /**
     * Drives the refresh spinner from page load events and injects consent data after each
     * finished page.
     */
    open class GenericWebViewClient constructor(
        val swipeRefresh: SwipeRefreshLayout,
        val webview: WebView
    ): WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            swipeRefresh.isRefreshing = true
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            swipeRefresh.isRefreshing = false
            view?.let {
                // Runs after every finished page, including reloads and in-site navigation, so
                // each page gets the consent data.
                with(DidomiManager) { it.injectDidomiConsentInformation() }
            }
            super.onPageFinished(view, url)
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // The default handling is called first, which cancels the load; the error is only
            // logged after that.
            super.onReceivedSslError(view, handler, error)
            Log.e("WebViewFragment", "webview SSL error: $error")
        }
    }
}
