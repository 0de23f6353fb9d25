/*
 * Shows a web page inside a fragment by hosting a WebView, wrapped in a SwipeRefreshLayout, inside
 * Compose through AndroidView. onCreateView sets the activity title and returns a ComposeView that
 * renders CustomTabContent. The factory builds the views once and stores the WebView in webView,
 * which canGoBack, goBack and reload then use, so those calls do nothing until the content has
 * been composed. The Compose state loading links the WebView callbacks to the refresh spinner:
 * reload and pull-to-refresh set it true, onPageFinished sets it false, and the update block
 * copies it into isRefreshing.
 */
package com.gardenor.optimusprime.ui.customTab

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.gardenor.optimusprime.ui.common.views.actionBarSize

import kotlinx.coroutines.launch

/**
 * goBackIsAllowed is checked only by canGoBack, and refreshWithNavigationHistory only decides
 * whether currentUrl follows the pages the WebView visits.
 */
open class CustomTabFragment(
    val goBackIsAllowed: Boolean = true,
    val refreshWithNavigationHistory: Boolean = false,
) : Fragment() {

    companion object {
        /**
         * Uses both constructor defaults, so going back is allowed and currentUrl stays fixed
         * while the user navigates.
         */
        fun instance(): CustomTabFragment {
            return CustomTabFragment()
        }
    }

    private val title = ""
    private val defaultUrl = ""
    /**
     * Loaded by the factory and again on every update pass; it changes only in
     * doUpdateVisitedHistory when refreshWithNavigationHistory is true.
     */
    private var currentUrl = defaultUrl
    /**
     * Backed by Compose state, so writes from the WebView callbacks cause recomposition, which
     * runs the update block below.
     */
    private var loading by mutableStateOf(true)
    private var webView: WebView? = null

    @Composable
    fun CustomTabContent() {
        val chromeClient = object : WebChromeClient() {}
        val coroutineScope = rememberCoroutineScope()
        AndroidView(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = actionBarSize),
            factory = { context ->
                val swipeRefreshLayout = SwipeRefreshLayout(context)
                swipeRefreshLayout.setOnRefreshListener {
                    // The refresh callback runs on the composition's coroutine scope, and reload
                    // sets loading to true again.
                    coroutineScope.launch {
                        loading = true
                        reload()
                    }
                }
                WebView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )

                    webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView?, url: String?) {
                            loading = false
                            super.onPageFinished(view, url)
                        }

                        override fun shouldOverrideUrlLoading(
                            view: WebView?, request: WebResourceRequest?
                        ): Boolean {
                            val url = request?.url.toString()
                            // Only URLs whose text ends in .pdf go to openPdf, but false is
                            // returned in every case, so the WebView still loads each URL itself,
                            // PDFs included.
                            if (url.endsWith(".pdf")) {
                                openPdf(url)
                            }
                            return false
                        }

                        override fun doUpdateVisitedHistory(
                            view: WebView?, url: String?, isReload: Boolean
                        ) {
                            if (refreshWithNavigationHistory) {
                                // A null url keeps the previous value.
                                currentUrl = url ?: currentUrl
                            }
                            super.doUpdateVisitedHistory(view, url, isReload)
                        }
                    }

                    webChromeClient = chromeClient


                    settings.javaScriptEnabled = true
                    settings.mediaPlaybackRequiresUserGesture = false
                    settings.allowFileAccess = true
                    settings.allowContentAccess = true
                    settings.useWideViewPort = true
                    loadUrl(currentUrl)
                }.also {
                    // Kept in a field so canGoBack, goBack and reload can reach the WebView
                    // outside composition.
                    webView = it
                    swipeRefreshLayout.addView(it)
                }
                swipeRefreshLayout
            },
            update = {
                it.isRefreshing = loading
                webView?.loadUrl(currentUrl)
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        requireActivity().title = title
        return ComposeView(requireContext()).apply {
            setContent { CustomTabContent() }
        }
    }

    fun canGoBack(): Boolean {
        // False while no WebView exists yet, and always false when goBackIsAllowed is false,
        // whatever the history holds.
        return webView?.canGoBack() == true && goBackIsAllowed
    }

    fun goBack() {
        webView?.goBack()
    }

    fun reload() {
        loading = true
        webView?.reload()
    }

    private fun openPdf(url: String) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(Uri.parse(url), "application/pdf")
            // Assigning flags replaces any flags set before, and the read permission is then added
            // on top.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        requireContext().startActivity(intent)
    }
}
