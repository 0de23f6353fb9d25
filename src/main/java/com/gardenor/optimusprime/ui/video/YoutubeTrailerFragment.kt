/*
 * Builds a WebViewFragment subclass for trailers. instance attaches its title, URL and
 * back-navigation flag as arguments in one BundleManager chain.
 */
package com.gardenor.optimusprime.ui.video

import com.gardenor.optimusprime.ui.common.views.WebViewFragment
import com.gardenor.optimusprime.utils.activity.BundleManager

open class YoutubeTrailerFragment : WebViewFragment() {

    companion object {
        fun instance(title: String, url: String, canGoBackOnWebsite: Boolean) =
            YoutubeTrailerFragment().also {
                BundleManager()
                    .attachUrl(url)
                    .attachTitle(title)
                    .attachBoolean(canGoBackOnWebsite)
                    .into(it)
            }
    }

}
