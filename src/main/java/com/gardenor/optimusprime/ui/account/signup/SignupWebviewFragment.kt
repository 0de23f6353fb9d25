/*
 * Shows the sign-up web page and closes the sign-up screen when the web flow reaches a URL
 * containing "/optimus-sign-up". onActivityCreated swaps in a client that checks every page start
 * for that path.
 */
package com.gardenor.optimusprime.ui.account.signup

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardenor.optimusprime.ui.common.views.WebViewFragment
import com.gardenor.optimusprime.utils.activity.BundleManager
import com.gardenor.optimusprime.utils.core.UserManager

class SignupWebviewFragment : WebViewFragment() {


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        webview.webViewClient = SignupWebViewClient(swipeRefresh, webview)
    }


    private inner class SignupWebViewClient(swipeRefresh: SwipeRefreshLayout, webview: WebView)
        : WebViewFragment.GenericWebViewClient(swipeRefresh, webview){

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // The signup flow has ended on the web page
            if (url.orEmpty().contains("/optimus-sign-up")){
                webview.visibility = View.INVISIBLE
                // Disconnects the current user through UserManager, then finishes the host. The
                // cast requires the host to be SignupActivity.
                UserManager.getInstance(requireContext()).disconnectUser()
                (activity as SignupActivity).finish()
            }
        }
    }

    companion object {
        /**
         * Packs url and title into the fragment arguments for WebViewFragment to read.
         */
        fun instance(url: String, title: String): SignupWebviewFragment {
            val result = SignupWebviewFragment()
            BundleManager()
                    .attachUrl(url)
                    .attachTitle(title)
                    .into(result)
            return result
        }
    }
}
