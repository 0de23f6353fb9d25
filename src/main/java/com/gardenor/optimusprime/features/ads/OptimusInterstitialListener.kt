package com.gardenor.optimusprime.features.ads

import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError

/**
 * One instance tracks one interstitial load. Nothing in this file resets deeplink, adClicked or
 * adTimeout.
 */
abstract class OptimusInterstitialListener {

    var deeplink: String? = null
    var adClicked = false
    var adTimeout = false

    /**
     * Called with deeplink claimed by an interstitial appEvent
     */
    abstract fun onAppEvent(deeplink: String?)

    /**
     * Called when the interstitial fails to load or its loading times out
     */
    abstract fun onAdFailed()

    /**
     * Called when a success of displaying has been done
     */
    abstract fun onAdOpened()

    /**
     * Called when user closes the interstitial.
     * @param deeplink Deeplink claimed by an appEvent, if any
     */
    abstract fun onAdClosed(deeplink: String?)

    /**
     * Logs errors coming from listeners.
     */
    fun <T> displayError(error: T) {
        // LoadAdError is a subclass of AdError, so it must be checked first or load errors would
        // be logged as show failures.
        if (error is LoadAdError) {
            Log.d("OptimusAdsManager", "Interstitial onAdFailedToLoad : $error")
        } else if (error is AdError) {
            Log.d("OptimusAdsManager", "Interstitial FailedToShowFullScreen : $error")
        } else {
            Log.d("OptimusAdsManager", "Interstitial error : $error")
        }
    }

}
