/*
 * Requests Google Ad Manager interstitials and banners with fixed position and theater targeting.
 * Each request is built only once the Didomi consent SDK is ready, and the "npa" extra is added
 * when Google has not been granted consent. Interstitial loading races a coroutine timeout against
 * the load callback, and the listener's adTimeout flag decides which side reports the outcome. A
 * loaded interstitial is shown at once on the caller's context. App events from either ad type
 * become an in-app deeplink, using the "adurl" query parameter when present and the raw event
 * string otherwise. Banners are resized after loading to fit the available width in dp.
 */
package com.gardenor.optimusprime.utils

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.exoplayer2.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.utils.cmp.DidomiManager
import io.didomi.sdk.Didomi
import io.didomi.sdk.functionalinterfaces.DidomiCallable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object OptimusAdsManager {

    /**
     * Delay before the timeout coroutine gives up on an interstitial, marks the listener as timed
     * out and reports failure through onAdFailed.
     */
    const val INTERSTITIAL_LOAD_TIMEOUT_MS = 5_000L
    const val POSITION_TAG = "position"
    const val TARGET_POSITION_HEADER = "header"

    const val APP_TEST = "app_test"


    const val THEATER_ID_TAG = "theaterID"
    const val THEATER_ID = "cgr"



    /*INTERSTITIAL*/

    const val TARGET_POSITION_INTERSTITIAL = "interstitial"

    /**
     * Returns without any listener callback when the ad unit string is blank. Targeting is added
     * right away, but the builder is captured by the Didomi callback and finished only when that
     * callback runs.
     */
    fun loadInterstitial(context: Context, interstitialListener: OptimusInterstitialListener) {

        val optiDfpHomeAdUnit = context.getString(R.string.KEY_DFP_HOME_ID)

        if (optiDfpHomeAdUnit.isBlank()) return

        val adRequestBuilder = AdManagerAdRequest.Builder()
        adRequestBuilder.addCustomTargeting (
            POSITION_TAG,
            TARGET_POSITION_INTERSTITIAL
        )
        adRequestBuilder.addCustomTargeting (
            THEATER_ID_TAG,
            THEATER_ID
        )
        // The request is built inside onReady, so nothing loads until Didomi is ready, and the npa
        // extra is added before build() so the request carries it.
        Didomi.getInstance().onReady(DidomiCallable {
            if (!DidomiManager.userGrantedGoogle()) {
                val extras = Bundle()
                extras.putString("npa", "1")
                adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            }

            val adRequest = adRequestBuilder.build()

            loadInterstitialOnDidomiCallback (
                context = context,
                optiDfpHomeAdUnit = optiDfpHomeAdUnit,
                adRequest = adRequest,
                interstitialListener = interstitialListener
            )

        })
    }

    /**
     * The ad unit is checked again because this parameter is nullable; a blank value returns
     * before the timeout coroutine starts.
     */
    private fun loadInterstitialOnDidomiCallback(
        context: Context,
        optiDfpHomeAdUnit: String?,
        adRequest: AdManagerAdRequest,
        interstitialListener: OptimusInterstitialListener
    ){

        if(optiDfpHomeAdUnit.isNullOrBlank()) return

        // Reports a failure if the ad has not loaded within the timeout
        val timeout: Job = GlobalScope.launch(Dispatchers.Main) {
            delay(INTERSTITIAL_LOAD_TIMEOUT_MS)

            // adTimeout is set before onAdFailed, so a load result that arrives later sees the
            // flag and does not report a second outcome.
            interstitialListener.adTimeout = true
            interstitialListener.onAdFailed()

            Log.d("OptimusAdsManager", "Interstitial : loading timeout, invoke onAdFailed")
            return@launch

        }


        AdManagerInterstitialAd.load(context, optiDfpHomeAdUnit, adRequest, object : AdManagerInterstitialAdLoadCallback() {

            override fun onAdFailedToLoad(adError: LoadAdError) {
                // When the timeout has already fired, onAdFailed is not called again. Otherwise
                // the timer is cancelled first, so it cannot also report failure.
                if (interstitialListener.adTimeout) {
                    Log.d("OptimusAdsManager", "Interstitial : onAdFailedToLoad, already handled by timeout. Error details below:")

                }else{
                    try {
                        timeout.cancel()
                    }
                    catch (e: Exception){
                        e.printStackTrace()
                        Log.d("OptimusAdsManager", "Interstitial : timeoutError ${Unit}")

                    }

                    interstitialListener.onAdFailed()

                }

                // displayError receives the load error on both branches, including failures that
                // arrive after the timeout.
                interstitialListener.displayError(adError)

            }



            override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {

                // An ad that loads after the timeout is dropped and never shown. The timer has
                // already finished, so there is nothing to cancel.
                if (interstitialListener.adTimeout) {
                    Log.d("OptimusAdsManager", "Interstitial : late onAdLoaded, skipped by timeout")
                    return
                }

                try {
                    timeout.cancel()
                }
                catch (e: Exception){
                    e.printStackTrace()
                    Log.d("OptimusAdsManager", "Interstitial : timeoutError ${Unit}")

                }


                interstitialAd.setAppEventListener {p0, p1 ->

                    val deeplinkRaw:String = p1

                    /* Parse deeplink to get final URL */
                    val deeplinkFromParameter = Uri.parse(deeplinkRaw).getQueryParameter("adurl")

                    val deeplinkInsideApp: String?
                    if (deeplinkFromParameter == null ) { // Catégorie 1, on utilise le deeplink standard
                        deeplinkInsideApp = deeplinkRaw
                        Log.d ("OptimusAdsManager", "Interstitial appEvent : standard deeplink : $deeplinkRaw")
                    } else { // Catégorie 2, on redirige vers le champs "adurl", on obtient l'URL finale
                        deeplinkInsideApp = deeplinkFromParameter
                        Log.d ("OptimusAdsManager", "Interstitial appEvent : adurl deeplink : $deeplinkFromParameter")

                    }

                    interstitialListener.adClicked = true
                    interstitialListener.deeplink = deeplinkInsideApp
                    interstitialListener.onAppEvent(deeplinkInsideApp)
                }
                interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback(){

                    override fun onAdClicked() {
                        Log.d ("OptimusAdsManager", "Interstitial : onAdClicked")
                        // A plain click only sets adClicked and leaves the stored deeplink
                        // unchanged.
                        interstitialListener.adClicked = true
                    }

                    override fun onAdImpression() {
                        Log.d ("OptimusAdsManager", "Interstitial : Ad recorded an impression")
                    }

                    override fun onAdShowedFullScreenContent() {
                        Log.d ("OptimusAdsManager", "Interstitial : onAdOpened")
                        interstitialListener.onAdOpened()

                    }
                    override fun onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.d ("OptimusAdsManager", "Interstitial : onAdClosed. Clicked: ${interstitialListener.adClicked}. deeplink: ${interstitialListener.deeplink}")
                        // Passes on whatever deeplink the app event handler stored on the
                        // listener.
                        interstitialListener.onAdClosed(interstitialListener.deeplink)
                    }
                }

                // The context is cast to Activity, so a non-Activity context throws
                // ClassCastException here instead of showing the ad.
                interstitialAd.show(context as Activity)

            }


        })

    }

    /*IMPACT BANNER (use with AdManagerAdView)*/

    const val TARGET_POSITION_ORDER_CONFIRMATION = "banner_confirmation"

    /**
     * The ad unit comes from the view itself, and the method does nothing when it is blank. Unlike
     * the interstitial path, there is no timeout: failures are only logged, and app events
     * redirect at once instead of going through a listener.
     */
    fun loadImpactBanner(
        adView: AdManagerAdView,
        target: String,
        context: Context,
        visible: Boolean = true
    ) {
        val adUnitId = adView.adUnitId
        if (adUnitId.isNullOrBlank()) return

        adView.let {

            val adRequestBuilder = AdManagerAdRequest.Builder()
            adRequestBuilder.addCustomTargeting(
                POSITION_TAG,
                target
            )
            adRequestBuilder.addCustomTargeting (
                THEATER_ID_TAG,
                THEATER_ID
            )
            // loadAd runs only once Didomi is ready, with the same npa rule as the interstitial
            // request.
            Didomi.getInstance().onReady(DidomiCallable {
                if (!DidomiManager.userGrantedGoogle()) {
                    val extras = Bundle()
                    extras.putString("npa", "1")
                    adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                }
                val adRequest = adRequestBuilder.build()
                adView.loadAd(adRequest)
            })


            // Applies the same adurl-or-raw rule as the interstitial handler, but sends the user
            // straight into the app through UriHandlerActivity.redirectInsideApp.
            adView.setAppEventListener { p0, p1 ->
                Log.d("OptimusAdsManager", "AppEvent: p0: $p0 / p1: $p1")

                val deeplinkFromParameter = Uri.parse(p1).getQueryParameter("adurl")
                if (deeplinkFromParameter == null) { // Catégorie 1, on utilise le deeplink standard
                    Log.d("OptimusAdsManager", "AppEvent: banner standard deeplink : $p1")
                    val deeplinkInsideApp = Uri.parse(p1)
                    UriHandlerActivity.redirectInsideApp(context, deeplinkInsideApp, true)
                } else { // Catégorie 2, on redirige vers le champs "adurl", on obtient l'URL finale
                    Log.d("OptimusAdsManager", "AppEvent: banner adurl deeplink : $deeplinkFromParameter")
                    val deeplinkInsideApp = Uri.parse(deeplinkFromParameter)
                    UriHandlerActivity.redirectInsideApp(context, deeplinkInsideApp, true)
                }
            }

            adView.setAdListener(object : AdListener() {

                override fun onAdLoaded() {
                    // Resizing happens before the view is made visible, so the banner is shown at
                    // its fitted size.
                    adaptDirectBannerWidth(adView)
                    // With visible set to false, the banner still loads and is resized but stays
                    // GONE.
                    if (visible) adView.visibility = View.VISIBLE
                    else adView.visibility = View.GONE

                }

                // A failed load is only logged, and the view's visibility is left as it was.
                override fun onAdFailedToLoad(p0: LoadAdError) {
                    Log.d("OptimusAdsManager", "loadImpactBanner failed: ${p0.message}")
                }
            })
        }

    }


    /**
     * Shrinks the banner to the available width, keeping its aspect ratio.
     */
    fun adaptDirectBannerWidth(bannerView: AdManagerAdView) {

        // Does nothing when the view has no ad size set.
        val bannerSize: com.google.android.gms.ads.AdSize = bannerView.adSize?: return

        val newWidth = getAdaptiveAdWidth(bannerView)

        // Only shrinks the banner. A banner already narrower than the available width, or a zero
        // width, leaves the size unchanged.
        if (newWidth > 0 && bannerSize.width > newWidth) {
            // Keeps the aspect ratio. For example, a 320x100 banner with 300 dp available gives a
            // ratio of 3.2, so the height becomes 300 / 3.2 = 93.75, truncated to 93.
            val newBannerHeight: Int = (newWidth / (bannerSize.width.toFloat() / bannerSize.height)).toInt()
            bannerView.setAdSizes(AdSize(newWidth, newBannerHeight))
        }

    }

    /**
     * Returns the width in dp: the view's own pixel width, or the screen width when the view has
     * not been laid out yet (width 0), divided by density. For example, 1080 px at density 3.0
     * gives 360.
     */
    fun getAdaptiveAdWidth(bannerView: AdManagerAdView): Int {
        val displayMetrics: DisplayMetrics = bannerView.context.resources.displayMetrics
        val adWidth: Float = if (bannerView.width.toFloat() == 0f) {
            displayMetrics.widthPixels.toFloat()
        } else {
            bannerView.width.toFloat()
        }
        return (adWidth / displayMetrics.density).toInt()
    }

}
