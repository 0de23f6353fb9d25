/*
 * Wraps the Notificare push SDK so that it runs only while Didomi consent and the notification
 * permission both hold. Consent changes start IO coroutines that run optIn or optOut. Launch and
 * unlaunch share one mutex and the launched flag, so the two never interleave and a second launch
 * is skipped. Opened activity intents go through handleIntent, which tries the trampoline,
 * notification-opened and action-opened handlers in that order and stops at the first that claims
 * the intent. User identity and tag data go to the SDK device module, and failures are logged
 * rather than thrown.
 */
package com.gardenor.optimusprime.features.notifications

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.features.privacy.DidomiManager
import com.gardenor.optimusprime.model.PushNotificationProvider
import com.gardenor.optimusprime.utils.core.PermissionsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import re.notifica.Notificare
import re.notifica.models.NotificareApplication
import re.notifica.models.NotificareNotification
import re.notifica.ktx.device
import re.notifica.push.ktx.INTENT_ACTION_ACTION_OPENED
import re.notifica.push.ktx.INTENT_ACTION_NOTIFICATION_OPENED
import re.notifica.push.ktx.push
import re.notifica.push.ui.ktx.pushUI

object ActitoManager {
    /**
     * Holds the coroutine started by the most recent optIn, and each optIn call replaces it.
     */
    private var launchJob: Job? = null
    /**
     * Becomes true only after Notificare.launch() returns without throwing, and false only after
     * unlaunch succeeds. It is read and written only inside lifecycleMutex.
     */
    private var launched = false
    private val lifecycleMutex = Mutex()

    // Content type whose data holds the URL carried by a notification
    val ACTITO_CONTENT_URL = "re.notifica.content.URL"

    /**
     * The && chain short-circuits: consent is read only once DidomiManager reports ready, and the
     * permission is checked only after consent is granted.
     */
    fun isActitoGranted(context: Context): Boolean {
        return DidomiManager.isReady() &&
                DidomiManager.userGrantedActito() &&
                PermissionsManager.isNotificationPermissionGranted(context)
    }

    /**
     * Does nothing unless consent, permission and SDK readiness all hold. It never launches the
     * SDK and only turns on remote notifications.
     */
    fun onReady(context: Context, application: NotificareApplication) {
        CoroutineScope(Dispatchers.IO).launch {
            if (isActitoGranted(context) && Notificare.isReady()) {
                enableRemoteNotifications()
            }
        }
    }

    /**
     * A true flag alone never launches anything, because optIn checks isActitoGranted again. A
     * false flag leads to an unlaunch attempt whatever the current state.
     */
    fun consentChange(context: Context, granted: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            if (granted) {
                optIn(context)
            } else {
                optOut()
            }
        }
    }

    fun optIn(context: Context) {
        if (!isActitoGranted(context)) {
            return
        }

        // The intent receiver is registered before any launch, so it is set by the time the SDK
        // starts.
        Notificare.setIntentReceiver(ActitoIntentReceiver::class.java)

        launchJob = CoroutineScope(Dispatchers.IO).launch {
            lifecycleMutex.withLock {
                // For example, if the SDK is not ready and launched is false, it launches and then
                // enables push. If it is not ready but launched is already true, it returns
                // without acting. If it is ready, it only enables push.
                if (!Notificare.isReady()) {
                    // Launch the SDK only once; launch and unlaunch run one at a time
                    if (launched) {
                        return@withLock
                    }

                    try {
                        Notificare.launch()
                        // If launch throws, launched stays false, so the next optIn tries again.
                        launched = true
                        enableRemoteNotifications()
                    } catch (e: Exception) {
                        Log.e("ActitoManager", "Failed to launch Notificare", e)
                    }
                    return@withLock
                }

                enableRemoteNotifications()
            }
        }
    }

    /**
     * The launched flag is not checked first. If unlaunch throws, the error is logged and launched
     * keeps its value.
     */
    private fun optOut() {
        CoroutineScope(Dispatchers.IO).launch {
            lifecycleMutex.withLock {
                try {
                    Notificare.unlaunch()
                    launched = false
                    Log.d("ActitoManager", "Notificare unlaunched")
                } catch (e: Exception) {
                    Log.e("ActitoManager", "Failed to unlaunch Notificare", e)
                }
            }
        }
    }

    /**
     * Returns early when push is already enabled, so repeated calls are harmless. All exceptions
     * are caught here, so the calling coroutines do not fail.
     */
    private suspend fun enableRemoteNotifications() {
        try {
            if (Notificare.push().hasRemoteNotificationsEnabled) {
                Log.d(
                    "ActitoManager",
                    "Push notifications already enabled (${Notificare.push().hasRemoteNotificationsEnabled})"
                )
                return
            }

            Notificare.push().enableRemoteNotifications()
            Log.d(
                "ActitoManager",
                "Push notifications enabled: ${Notificare.push().hasRemoteNotificationsEnabled}"
            )
        } catch (e: Exception) {
            Log.e("ActitoManager", "Failed to enable remote notifications", e)
        }
    }

    fun onConnectUser(email: String?) {
        // A null email is ignored, and no user name is ever sent from here.
        email?.let { registerUser(it, null) }
    }

    fun onDisconnectUser() {
        // Clears the device's user by sending null for both id and name.
        setUserAnonymous()
    }

    fun handleIntent(activity: Activity, intent: Intent): Boolean {
        // Claims nothing unless the build's push provider is actito. The || chain then stops at
        // the first handler that returns true.
        if (BuildConfig.FEATURE_PUSH_NOTIFICATIONS != PushNotificationProvider.actito) {
            return false
        }

        return handleTrampolineIntent(intent) || handleNotificationIntent(activity, intent) || handleActionIntent(activity, intent)
    }

    fun handleTrampolineIntent(intent: Intent): Boolean {
        if (Notificare.push().handleTrampolineIntent(intent)) {
            Log.d("ActitoManager", "Trampoline intent handled.")
            return true
        } else {
            return false
        }
    }

    /**
     * Returns true for any action-opened intent, even when an extra is missing or presentAction
     * throws, so the caller treats the intent as consumed.
     */
    fun handleActionIntent(activity: Activity, intent: Intent): Boolean {
        if (intent.action == Notificare.INTENT_ACTION_ACTION_OPENED) {
            Log.d("ActitoManager", "Action intent opened")
            try {
                val notification: NotificareNotification = requireNotNull(
                    intent.getParcelableExtra(
                        "re.notifica.intent.extra.Notification"
                    )
                )
                val action: NotificareNotification.Action = requireNotNull(
                    intent.getParcelableExtra(
                        "re.notifica.intent.extra.Action"
                    )
                )

                Notificare.pushUI().presentAction(activity, notification, action)
            } catch (e: Exception) {
                Log.e("ActitoManager", "Action intent error: ${e.message}")
                return true
            }
            return true
        }
        return false
    }

    /**
     * The notification is presented first. The result is true only if the notification carries
     * non-blank URL content, and it is false when the extra is missing or presentation throws.
     */
    fun handleNotificationIntent(activity: Activity, intent: Intent): Boolean {
        if (intent.action == Notificare.INTENT_ACTION_NOTIFICATION_OPENED) {
            Log.d("ActitoManager", "Notification intent opened")
            try {
                val notification: NotificareNotification = requireNotNull(
                    intent.getParcelableExtra(
                        "re.notifica.intent.extra.Notification"
                    )
                )
                Notificare.pushUI().presentNotification(activity, notification)

                return extractContentAsUri(notification) != null
            } catch (e: Exception) {
                Log.e("ActitoManager", "Notification intent error: ${e.message}")

                return false
            }
        }
        return false
    }
    private fun extractContentAsUri(notification: NotificareNotification): Uri? {
        try {
            // If no content entry has the URL type, the null reaches the String cast and throws.
            // The catch below then turns that into null, and so does data that is not a String.
            val source = notification.content
                .find { it.type == ACTITO_CONTENT_URL }
                .let { it?.data as String }

            val normalized = source
                .takeIf { it.isNotBlank() }
                ?.also { Log.d("ActitoManager", "content url: $it") }

            return normalized?.let { Uri.parse(it) }
        } catch (e: Exception) {
            Log.e("ActitoManager", "Couldn't extract url: ${e.message}")
            return null
        }
    }

    /**
     * The update runs on its own IO coroutine, and the returned Job lets a caller wait for it.
     */
    private fun registerUser(userId: String, userName: String?): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            updateUser(userId, userName)
        }
    }

    private fun setUserAnonymous(): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            updateUser(null, null)
        }
    }

    /**
     * Errors are logged and not rethrown, so registerUser and setUserAnonymous jobs always
     * complete normally.
     */
    private suspend fun updateUser(userId: String?, userName: String?) {
        try {
            Notificare.device().updateUser(userId, userName)
        } catch (e: Exception) {
            Log.e("ActitoManager", "updateUser failed", e)
        }
    }

    /**
     * This is a suspend function, so the caller supplies the scope. Failures are only logged, so
     * the caller cannot tell whether the tags were stored.
     */
    suspend fun registerCustomTags(tags: Map<String, String>) {
        try {
            Notificare.device().updateUserData(tags)
            Log.d("ActitoManager", "Custom tags registered: $tags")
        } catch (e: Exception) {
            Log.e("ActitoManager", "Failed to register custom tags", e)
        }
    }

    fun getDeviceId(): String? {
        // Returns null while the SDK has no current device.
        return Notificare.device().currentDevice?.id
    }

    fun logConfigInformations() {
        Log.d(
            "ActitoManager",
            "device Id: ${Notificare.device().currentDevice?.id}\n" +
                    "        device userId: ${Notificare.device().currentDevice?.userId}\n" +
                    "        device userName:${Notificare.device().currentDevice?.userName}"
        )
    }

    fun logSDKInfo(application: NotificareApplication) {
        Log.d(
            "ActitoManager",
            "SDK app Id: ${application.id}\n        "
        )
    }

    /**
     * Gathers the push flag, the permission, Didomi readiness and the Actito consent into a single
     * log entry, which helps explain why isActitoGranted returned false.
     */
    fun logPermissionStatus() {
        Log.d(
            "ActitoManager",
            "Permission status:\n" +
                    "            push: ${Notificare.push().hasRemoteNotificationsEnabled}\n" +
                    "            permission: ${PermissionsManager.isNotificationPermissionGranted(OptimusPrime.instance!!.applicationContext)}\n" +
                    "            didomi ready: ${DidomiManager.isReady()}\n" +
                    "            didomi granted actito: ${DidomiManager.userGrantedActito()}"
        )
    }
}
