/*
 * Loads Google Ad Manager banners and interstitials with custom targeting for position and
 * theater, and turns their app events into in-app deeplinks. Each request waits for Didomi to be
 * ready; if the user has not granted Google consent, the request carries the AdMob "npa" extra for
 * non-personalized ads. After a banner loads, it is shrunk to fit the available width and then
 * shown or hidden. An interstitial load races a 5-second timeout coroutine against the SDK
 * callbacks, and the two sides coordinate through the listener's adTimeout flag. A loaded
 * interstitial is shown right away, and its deeplink and click state are kept on the listener
 * until it is closed.
 */
package com.gardenor.optimusprime.features.ads

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.google.android.gms.ads.admanager.AppEventListener
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.features.deeplinks.UriHandlerActivity
import com.gardenor.optimusprime.features.privacy.DidomiManager
import com.gardenor.optimusprime.ui.splash.SplashActivity
import io.didomi.sdk.Didomi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object OptimusAdsManager {

    /**
     * These key/value pairs are added as custom targeting to every banner and interstitial
     * request, and POSITION_TAG takes one of the TARGET_POSITION values below.
     */
    const val THEATER_ID_TAG = "theaterID"
    const val THEATER_ID = "cgr"
    const val POSITION_TAG = "position"
    const val TARGET_POSITION_INTERSTITIAL = "interstitial"
    const val TARGET_POSITION_HEADER = "header"
    const val TARGET_POSITION_ORDER_CONFIRMATION = "banner_confirmation"
    /**
     * This is the delay used by the timeout coroutine in loadInterstitialOnDidomiCallback.
     */
    const val INTERSTITIAL_LOAD_TIMEOUT_MS = 5000L
    const val APP_TEST = "app_test"

    /**
     * @param target : header, banner_confirmation
     */
    fun loadImpactBanner(
        adView: AdManagerAdView,
        target: String,
        context: Context,
        visible: Boolean = true,
    ) {

        // This returns before any request or listener is set up, so the view keeps whatever
        // visibility it already has.
        if (adView.adUnitId.isNullOrBlank() || !BuildConfig.FEATURE_HAS_ADS) {
            return
        }
        val builder = AdManagerAdRequest.Builder()
            .addCustomTargeting(POSITION_TAG, target)
            .addCustomTargeting(THEATER_ID_TAG, THEATER_ID)
        // The load waits for Didomi so that consent is known when the request is built, while the
        // two listeners below are assigned as soon as onReady returns.
        Didomi.getInstance().onReady {
            if (!DidomiManager.userGrantedGoogle()) {
                val extras = Bundle()
                // The AdMob adapter reads "npa" = "1" as a request for non-personalized ads.
                extras.putString("npa", "1")
                builder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            }
            adView.loadAd(builder.build())
        }

        adView.appEventListener = AppEventListener { name, data ->
            Log.d("OptimusAdsManager", "AppEvent: name: $name / data: $data")
            val adUrl = Uri.parse(data)?.getQueryParameter("adurl")
            if (adUrl == null) {
                Log.d("OptimusAdsManager", "AppEvent: banner standard deeplink : $data")
                val uri = Uri.parse(data)
                UriHandlerActivity.redirectInsideApp(context, uri, true)
            } else {
                Log.d("OptimusAdsManager", "AppEvent: banner adurl deeplink : $adUrl")
                val uri = Uri.parse(adUrl)
                UriHandlerActivity.redirectInsideApp(context, uri, true)
            }
        }
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                // The banner is resized before it becomes visible, so an oversized creative is
                // never shown at full width.
                adaptDirectBannerWidth(adView)

                // With visible = false the ad still loads, but the view is set to GONE.
                if (visible) {
                    adView.visibility = View.VISIBLE
                } else {
                    adView.visibility = View.GONE
                }
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                Log.d("OptimusAdsManager", "loadImpactBanner failed: ${error.message}")
            }
        }
    }

    /**
     * It reduces banner size, if banner width is bigger than screen width,
     * in order to keep respect of right format.
     * @param bannerView : AdManagerAdView to set its appropriate size
     */
    fun adaptDirectBannerWidth(bannerView: AdManagerAdView) {
        // When no ad size has been set, adSize is null and the banner is left untouched.
        val adSize = bannerView.adSize

        if (adSize != null) {
            val initialWidth = adSize.width
            val initialHeight = adSize.height
            val actualScreenWidth = getAdaptiveAdWidth(bannerView)
            // The banner is only ever shrunk and keeps its aspect ratio. For example, a 728x90
            // banner with a width of 360 gives a ratio of about 8.09, so the new size is 360x44.
            if (actualScreenWidth > 0 && initialWidth > actualScreenWidth) {
                val aspectRatio = initialWidth.toFloat() / initialHeight
                val computedHeight = (actualScreenWidth / aspectRatio).toInt()
                bannerView.setAdSizes(AdSize(actualScreenWidth, computedHeight))
            }
        }
    }

    /**
     * Returns a width in dp: the view's own pixel width if it has been laid out, otherwise the
     * screen width. For example, 1080 px at density 3.0 gives 360.
     */
    fun getAdaptiveAdWidth(bannerView: AdManagerAdView): Int {
        val displayMetrics = bannerView.context.resources.displayMetrics
        val deviceValueInPx = bannerView.width.toFloat()
        val adWidthPixels = if (deviceValueInPx == 0f) {
            displayMetrics.widthPixels.toFloat()
        } else {
            deviceValueInPx
        }
        return (adWidthPixels / displayMetrics.density).toInt()
    }

    fun loadInterstitial(context: Context, interstitialListener: OptimusInterstitialListener) {
        // If the ad unit resource is blank, nothing is loaded and no listener method is ever
        // called.
        val unitId = context.getString(R.string.KEY_DFP_HOME_ID)
        if (unitId.isBlank()) return
        val builder = AdManagerAdRequest.Builder()
        builder.addCustomTargeting(POSITION_TAG, TARGET_POSITION_INTERSTITIAL)
        builder.addCustomTargeting(THEATER_ID_TAG, THEATER_ID)
        Didomi.getInstance().onReady {
            if (!DidomiManager.userGrantedGoogle()) {
                val extras = Bundle()
                extras.putString("npa", "1")
                builder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            }
            val request = builder.build()
            // The load runs inside the Didomi ready callback, so it starts only after consent has
            // been read.
            loadInterstitialOnDidomiCallback(context, unitId, request, interstitialListener)
        }
    }

    private fun loadInterstitialOnDidomiCallback(
        context: Context,
        unitId: String,
        adRequest: AdManagerAdRequest,
        interstitialListener: OptimusInterstitialListener
    ) {
        // The blank unit id check is repeated here, so this method does nothing for a blank id
        // even if it is called from elsewhere.
        if (unitId.isNotBlank()) {
            // After 5000 ms without a result, the load counts as failed. The flag is set before
            // onAdFailed so the SDK callbacks below see it. This job runs on the main thread, like
            // the SDK callbacks, so a cancel from them takes effect before it resumes.
            val timeoutErrorJob = GlobalScope.launch(Dispatchers.Main) {
                delay(INTERSTITIAL_LOAD_TIMEOUT_MS)
                interstitialListener.adTimeout = true
                interstitialListener.onAdFailed()
                Log.d("OptimusAdsManager", "Interstitial : loading timeout, invoke onAdFailed")
            }
            // The timeout job, onAdFailedToLoad and onAdLoaded race each other, and adTimeout
            // decides which side reports the result.
            AdManagerInterstitialAd.load(
                context,
                unitId,
                adRequest,
                object : AdManagerInterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // When the timeout has already fired, onAdFailed was already called, so it
                        // is not called a second time. displayError logs the SDK error in both
                        // branches.
                        if (interstitialListener.adTimeout) {
                            Log.d(
                                "OptimusAdsManager",
                                "Interstitial : onAdFailedToLoad, already handled by timeout. Error details below:"
                            )
                        } else {
                            try {
                                timeoutErrorJob.cancel()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                Log.d("OptimusAdsManager", "Interstitial : timeoutError ${Unit}")
                            }
                            interstitialListener.onAdFailed()
                        }
                        interstitialListener.displayError(adError)
                    }

                    override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
                        // A load that arrives after the timeout is dropped without being shown,
                        // because the caller has already received onAdFailed.
                        if (interstitialListener.adTimeout) {
                            Log.d(
                                "OptimusAdsManager",
                                "Interstitial : late onAdLoaded, skipped by timeout"
                            )
                            return
                        } else {
                            try {
                                timeoutErrorJob.cancel()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                Log.d("OptimusAdsManager", "Interstitial : timeoutError ${Unit}")
                            }
                        }

                        (context as? SplashActivity)?.interstitialAd = interstitialAd
                        // The resolved deeplink follows the same adurl rule as banners, but it is
                        // stored on the listener instead of being opened here, so it can be passed
                        // to onAdClosed later.
                        interstitialAd.appEventListener = AppEventListener { _, data ->
                            var interstitialDeeplink = data

                            val adUrl = Uri.parse(data)?.getQueryParameter("adurl")
                            if (adUrl == null) {
                                Log.d("OptimusAdsManager", "Interstitial appEvent : standard deeplink : $data")
                            } else {
                                Log.d("OptimusAdsManager", "Interstitial appEvent : adurl deeplink : $adUrl")
                                interstitialDeeplink = adUrl
                            }

                            // An app event counts as a click even if the SDK never calls
                            // onAdClicked.
                            interstitialListener.adClicked = true
                            interstitialListener.deeplink = interstitialDeeplink
                            interstitialListener.onAppEvent(interstitialDeeplink)
                        }
                        interstitialAd.fullScreenContentCallback =
                            object : FullScreenContentCallback() {
                                override fun onAdClicked() {
                                    Log.d("OptimusAdsManager", "Interstitial : onAdClicked")
                                    interstitialListener.adClicked = true
                                }

                                override fun onAdDismissedFullScreenContent() {
                                    Log.d(
                                        "OptimusAdsManager",
                                        "Interstitial : onAdClosed. Clicked: " + interstitialListener.adClicked + ". deeplink: " + interstitialListener.deeplink
                                    )

                                    // The deeplink is null if no app event fired while the ad was
                                    // on screen.
                                    interstitialListener.onAdClosed(interstitialListener.deeplink)
                                }

                                override fun onAdImpression() {
                                    Log.d("OptimusAdsManager", "Interstitial : Ad recorded an impression")
                                }

                                override fun onAdShowedFullScreenContent() {
                                    Log.d("OptimusAdsManager", "Interstitial : onAdOpened")
                                    interstitialListener.onAdOpened()
                                }
                            }

                        // The ad is shown as soon as it loads, and the cast requires the context
                        // passed to loadInterstitial to be an Activity.
                        interstitialAd.show(context as Activity)
                    }
                })
        }
    }

}
