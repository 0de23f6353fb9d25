/*
 * Reads per-vendor consent from the Didomi SDK and forwards consent changes to the push provider
 * chosen at build time, either Batch or Actito; other providers are ignored. It also injects
 * Didomi's consent JavaScript into each WebView once, after the SDK is ready, and can add a URL
 * parameter that turns the notice off.
 */
package com.gardenor.optimusprime.features.privacy

import android.app.Activity
import android.util.Log
import android.webkit.WebView
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.features.notifications.ActitoManager
import com.gardenor.optimusprime.features.notifications.BatchManager
import com.gardenor.optimusprime.model.PushNotificationProvider
import com.gardenor.optimusprime.utils.core.WebviewUtils
import io.didomi.sdk.Didomi
import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.EventListener
import io.didomi.sdk.models.CurrentUserStatus

internal object DidomiManager {

    fun isReady(): Boolean = Didomi.getInstance().isReady()

    fun userGrantedGoogle(): Boolean = isVendorGranted(GOOGLE_VENDOR_ID)

    fun userGrantedBatch(): Boolean = isVendorGranted(BATCH_VENDOR_ID)

    /**
     * Actito counts as granted only when both its own vendor and the Notificare vendor are
     * enabled.
     */
    fun userGrantedActito(): Boolean =
        isVendorGranted(ACTITO_VENDOR_ID) && isVendorGranted(NOTIFICARE_VENDOR_ID)

    /**
     * A vendor that is missing from the current status map counts as not granted.
     */
    private fun isVendorGranted(id: String): Boolean {
        val status: CurrentUserStatus.VendorStatus? = Didomi.getInstance().getCurrentUserStatus().vendors[id]
        return status != null && status.enabled
    }

    /**
     * Didomi invokes this listener; unlike consentChanged below, it calls
     * BatchManager.onConsentChange and passes no activity.
     */
    fun buildDidomiListener(app: OptimusPrime) = object : EventListener() {
        override fun consentChanged(event: ConsentChangedEvent) {
            when (BuildConfig.FEATURE_PUSH_NOTIFICATIONS) {
                PushNotificationProvider.batch -> BatchManager.onConsentChange(userGrantedBatch(), app)
                PushNotificationProvider.actito -> ActitoManager.consentChange(app, userGrantedActito())
                else -> Unit
            }
        }
    }

    fun consentChanged(activity: Activity, app: OptimusPrime) {
        when (BuildConfig.FEATURE_PUSH_NOTIFICATIONS) {
            PushNotificationProvider.batch -> BatchManager.consentChange(userGrantedBatch(), activity, app)
            PushNotificationProvider.actito -> ActitoManager.consentChange(activity, userGrantedActito())
            else -> Unit
        }
    }

    /**
     * Keyed by System.identityHashCode, so a WebView instance is matched by identity, not by
     * equals().
     */
    private val injectedWebViews = mutableSetOf<Int>()

    fun WebView?.injectDidomiConsentInformation(): Unit? = this?.let { webView ->
        val webViewId = System.identityHashCode(webView)

        if (injectedWebViews.contains(webViewId)) {
            Log.d("DidomiManager", "Didomi already injected for this WebView, skipping.")
        } else {
            Didomi.getInstance().apply {
                // Injection waits until the SDK is ready, and the WebView is marked as injected
                // only at that point, not when the call is made.
                onReady {
                    val javascriptToInject = getJavaScriptForWebView()

                    webView.evaluateJavascript(javascriptToInject) {
                        // The callback gets the script's result as a string; any value other than
                        // 1 or 2 is logged as a failure.
                        when (it) {
                            "1" -> Log.w("DidomiManager", "DidomiConsentInformation success but might not be up to date.")
                            "2" -> Log.d("DidomiManager", "DidomiConsentInformation shared with success.")
                            else -> Log.e("DidomiManager", "DidomiConsentInformation failed, code:$it")
                        }
                    }
                    injectedWebViews.add(webViewId)
                }
            }
        }
        // The call yields Unit for a WebView and null when the receiver is null.
        Unit
    }

    /**
     * Returns this URL string with didomiConfig.notice.enable set to false, appended through
     * WebviewUtils.appendParam.
     */
    fun String.hideDidomiNoticeInTheWebView(): String {
        return with(WebviewUtils) { appendParam("didomiConfig.notice.enable", "false") }
    }

    /**
     * Keys looked up in the current user status vendor map.
     */
    val BATCH_VENDOR_ID = "batch-4ncPr3DD"

    val ACTITO_VENDOR_ID = "actito-NQFWy24n"

    val NOTIFICARE_VENDOR_ID = "notificare-GqA2q76W"

    val GOOGLE_VENDOR_ID = "google"
}
