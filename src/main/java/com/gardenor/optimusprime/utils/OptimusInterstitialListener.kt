/*
 * Base for interstitial ad callbacks: subclasses implement the four ad hooks, and the public
 * mutable fields hold click, deeplink and timeout state.
 */
package com.gardenor.optimusprime.utils

import com.google.android.exoplayer2.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError

abstract class OptimusInterstitialListener {
    var adClicked = false
    var deeplink: String? = null
    var adTimeout = false

    abstract fun onAppEvent(deeplink: String?)
    abstract fun onAdFailed()
    abstract fun onAdOpened()
    abstract fun onAdClosed(deeplink: String?)

    fun <T> displayError(error: T) {
        // LoadAdError is checked before AdError because it is a subclass, so a load failure would
        // otherwise take the show-failure branch.
        when (error) {
            is LoadAdError -> Log.d("OptimusAdsManager", "Interstitial onAdFailedToLoad : $error")
            is AdError -> Log.d("OptimusAdsManager", "Interstitial FailedToShowFullScreen : $error")
            else -> Log.d("OptimusAdsManager", "Interstitial error : $error")
        }
    }
}
