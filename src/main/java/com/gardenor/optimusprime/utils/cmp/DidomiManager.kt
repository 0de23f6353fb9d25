/*
 * Reads per-vendor consent from the Didomi SDK and passes it to the push provider chosen by the
 * build flag FEATURE_PUSH_NOTIFICATIONS. The vendor ids are keys into Didomi's current user
 * status. The event listener and the activity-based method route consent the same way. Batch
 * receives the app, and the activity when one is given. Actito receives only the combined grant,
 * and any other provider gets nothing.
 */
package com.gardenor.optimusprime.utils.cmp

import android.app.Activity
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.model.PushNotificationProvider
import com.gardenor.optimusprime.utils.notifications.ActitoManager
import com.gardenor.optimusprime.features.notifications.BatchManager
import io.didomi.sdk.Didomi
import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.EventListener

object DidomiManager {
    val BATCH_VENDOR_ID = "batch-4ncPr3DD"
    val ACTITO_VENDOR_ID = "actito-NQFWy24n"
    val NOTIFICARE_VENDOR_ID = "notificare-GqA2q76W"
    val GOOGLE_VENDOR_ID = "google"

    /**
     * Queried from the SDK on every read, so it is never cached.
     */
    val isReady: Boolean
        get() = Didomi.getInstance().isReady

    fun userGrantedGoogle(): Boolean = isVendorGranted(GOOGLE_VENDOR_ID)

    fun userGrantedBatch(): Boolean = isVendorGranted(BATCH_VENDOR_ID)

    // Actito notifications rely on both the Actito and the Notificare vendors
    fun userGrantedActito(): Boolean =
        isVendorGranted(ACTITO_VENDOR_ID) && isVendorGranted(NOTIFICARE_VENDOR_ID)

    /**
     * A vendor missing from the status map, or with a null enabled value, counts as not granted.
     */
    private fun isVendorGranted(id: String): Boolean {
        val instance = Didomi.getInstance()
        return instance.currentUserStatus.vendors.get(id)?.enabled == true
    }

    /**
     * The listener holds no activity, so it calls BatchManager.onConsentChange rather than the
     * consentChange variant that needs one.
     */
    fun buildDidomiListener(app: OptimusPrime): EventListener = object : EventListener() {
        override fun consentChanged(event: ConsentChangedEvent) {
            if (BuildConfig.FEATURE_PUSH_NOTIFICATIONS == PushNotificationProvider.batch)
                BatchManager.onConsentChange(userGrantedBatch(), app)
            else if (BuildConfig.FEATURE_PUSH_NOTIFICATIONS == PushNotificationProvider.actito)
                ActitoManager.consentChange(userGrantedActito())
        }
    }

    /**
     * Evaluates consent at call time, so it reflects whatever the SDK currently holds.
     */
    fun consentChanged(activity: Activity, app: OptimusPrime) {
        if (BuildConfig.FEATURE_PUSH_NOTIFICATIONS == PushNotificationProvider.batch)
            BatchManager.consentChange(userGrantedBatch(), activity, app)
        else if (BuildConfig.FEATURE_PUSH_NOTIFICATIONS == PushNotificationProvider.actito)
            ActitoManager.consentChange(userGrantedActito())
    }
}
