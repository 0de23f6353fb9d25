package com.gardenor.optimusprime.utils.notifications

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.features.notifications.ActitoIntentReceiver
import com.gardenor.optimusprime.model.PushNotificationProvider
import com.gardenor.optimusprime.utils.PermissionsManager
import com.gardenor.optimusprime.utils.cmp.DidomiManager
import re.notifica.Notificare
import re.notifica.NotificareCallback
import re.notifica.ktx.device
import re.notifica.models.NotificareApplication
import re.notifica.models.NotificareNotification
import re.notifica.push.ktx.INTENT_ACTION_ACTION_OPENED
import re.notifica.push.ktx.INTENT_ACTION_NOTIFICATION_OPENED
import re.notifica.push.ktx.push
import re.notifica.push.ui.ktx.pushUI

/**
 * Actito SDK interaction manager. All the features related to the SDK
 * are handled by the manager
 *
 * @see Notificare
 */
object ActitoManager {

    val ACTITO_CONTENT_URL = "re.notifica.content.URL"

    /**
     * Launch Actito SDK
     *
     */
    fun launchActito() {
        // The receiver is registered even when consent is missing, so it is already in place when
        // a later optIn launches the SDK.
        Notificare.setIntentReceiver(ActitoIntentReceiver::class.java)

        // Launches only when the notification permission, Didomi readiness and the Didomi actito
        // consent all hold.
        if (isActitoGranted()) {
            Notificare.launch()
        }
    }

    /**
     * Ensure Actito SDK is launched, if not will call [launchActito]
     *
     */
    fun isReadyCheck() {
        // Does nothing in builds whose push provider is not actito.
        if (BuildConfig.FEATURE_PUSH_NOTIFICATIONS == PushNotificationProvider.actito &&
            !Notificare.isReady()) {
            launchActito()
        }
    }

    /**
     * Called after the SDK is launched
     */
    fun onReady(context: Context, application: NotificareApplication) {
        Log.d("ActitoManager", "onReady")

        // Consent may have changed while the SDK was launching. Since the SDK is ready here, optIn
        // enables remote notifications directly.
        checkActitoPermissions()
    }

    /**
     * Enable or disable push notifications depending on the notification permission
     * and the Didomi consent
     */
    fun checkActitoPermissions() {
        if (isActitoGranted()) {
            optIn()
        } else {
            optOut()
        }
    }

    /**
     * Opt in if the consent is granted, otherwise opt out
     *
     * @see isActitoGranted
     * @see optIn
     * @see optOut
     */
    fun consentChange(granted: Boolean) {
        if (granted) {
            optIn()
        } else {
            optOut()
        }
    }

    /**
     * Launch the SDK if it's not ready and enable push notifications
     */
    fun optIn() {
        // Only used for the log line below.
        val actitoHasPushNotifications: Boolean

        // An SDK that is not ready is only launched here. Remote notifications get enabled later
        // through onReady. launchActito checks isActitoGranted again, so consentChange(true)
        // without the Android permission launches nothing.
        if (!Notificare.isReady()) {
            launchActito()
        } else {
            Notificare.push().enableRemoteNotifications()
            actitoHasPushNotifications = Notificare.push().hasRemoteNotificationsEnabled

            Log.d("ActitoManager", "Subscribing for push notifications: $actitoHasPushNotifications")
        }
    }

    /**
     * Disable push notifications
     */
    fun optOut() {
        Log.d("ActitoManager", "optOut")
        // This unlaunches the whole SDK, not just push, so a later optIn has to launch it again.
        Notificare.unlaunch()
    }

    /**
     * Called on a successful user login in Optimus
     *
     * @param email The user email
     * @see registerUser
     */
    fun onConnectUser(email: String?) {
        // A null email is ignored; logout goes through onDisconnectUser instead.
        email?.let {
            val deviceUserId = Notificare.device().currentDevice?.userId
            // Skips the register call when the device is already bound to this email.
            if (deviceUserId != email) {
                registerUser(email, null)
            }
        }
    }

    /**
     * Called on a successful user disconnected event
     *
     * @see setUserAnonymous
     */
    fun onDisconnectUser() {
        setUserAnonymous()
    }

    /**
     * Check if all the conditions are filled:
     * - Android permission for notifications
     * - Didomi ready
     * - Didomi actito consent granted
     *
     * @see checkActitoPermissions
     * @see consentChange
     */
    fun isActitoGranted() =
        OptimusPrime.instance?.run {
            // False when OptimusPrime.instance is null. The checks stop at the first failing one.
            PermissionsManager.isNotificationPermissionGranted(applicationContext) &&
            DidomiManager.isReady() &&
            DidomiManager.userGrantedActito()
        } ?: false

    /**
     * Handle actito push notifications intents
     *
     * @return true if the provided intent was handled
     */
    fun handleIntent(activity: Activity, intent: Intent): Boolean {
        return if (BuildConfig.FEATURE_PUSH_NOTIFICATIONS != PushNotificationProvider.actito) {
            false
        } else {
            // Order matters: the trampoline is tried first, then a notification open, then an
            // action open. The first handler returning true ends the chain.
            handleTrampolineIntent(intent) || handleNotificationIntent(activity, intent) || handleActionIntent(activity, intent)
        }
    }

    /**
     * Receiving trampoline intent is important for handling the presentation of the notification.
     */
    fun handleTrampolineIntent(intent: Intent): Boolean {
        return if (Notificare.push().handleTrampolineIntent(intent)) {
            Log.d("ActitoManager", "Trampoline intent handled.")
            true
        } else false
    }

    /**
     * Handling an interactive notification action.
     * The presence of a NotificareNotification and NotificareNotification.Action will determine
     * if it's a notification action or not.
     */
    fun handleActionIntent(activity: Activity, intent: Intent): Boolean {
        // Once the action matches, the intent counts as handled even when an extra is missing;
        // that failure is only logged.
        if (intent.action != Notificare.INTENT_ACTION_ACTION_OPENED) return false
        Log.d("ActitoManager", "Action intent opened")
        try {
            val notification = requireNotNull(intent.getParcelableExtra<NotificareNotification>(
                "re.notifica.intent.extra.Notification"
            ))

            val action = requireNotNull(intent.getParcelableExtra<NotificareNotification.Action>(
                "re.notifica.intent.extra.Action"
            ))

            Notificare.pushUI().presentAction(activity, notification, action)
        } catch (e: java.lang.Exception) {
            Log.e("ActitoManager", "Action intent error: ${e.message}")
        }
        return true
    }


    /**
     * Handling notification intent is important for presenting the notification.
     *
     * The presence of a NotificareNotification will determine if it's a notification or not.
     */
    fun handleNotificationIntent(activity: Activity, intent: Intent): Boolean {
        if (intent.action != Notificare.INTENT_ACTION_NOTIFICATION_OPENED) return false
        Log.d("ActitoManager", "Notification intent opened")
        try {
            val notification = requireNotNull(intent.getParcelableExtra<NotificareNotification>(
                "re.notifica.intent.extra.Notification"
            ))
            // The notification is always presented. The result only says whether it also carries a
            // URL content, so the caller may keep handling the intent when it does not.
            Notificare.pushUI().presentNotification(activity, notification)

            // Handled only if the notification carries an actito Url
            return extractContentAsUri(notification) != null
        } catch (e: java.lang.Exception) {
            Log.e("ActitoManager", "Notification intent error: ${e.message}")
        }
        return false
    }

    /**
     * Extract the URL content from Actito if present
     */
    private fun extractContentAsUri(notification: NotificareNotification) =
        try {
            // With no URL content, casting null to String throws. The catch below turns that into
            // null.
            val url = notification.content
                .firstOrNull { it.type == ACTITO_CONTENT_URL }
                ?.data as String

            // A blank URL gives null, the same as a missing one.
            if (url.isNotBlank()) {
                Log.d("ActitoManager", "content url: $url")
                Uri.parse(url)
            } else {
                null
            }
        } catch (e: java.lang.Exception) {
            Log.e("ActitoManager", "Couldn't extract url: ${e.message}")
            null
        }

    /**
     * Register the given user through the object : NotificareCallback<Unit>
     * @param userId The user id
     * @param userName The user name
     *
     * @see onConnectUser
     */
    fun registerUser(userId: String?, userName: String?) {
        Notificare.device()
            .register(
                userId = userId,
                userName = userName,
                callback = object : NotificareCallback<Unit> {
                    override fun onSuccess(result: Unit) {
                        Log.d("ActitoManager", "completed user registration")
                    }

                    override fun onFailure(e: Exception) {
                        Log.e("ActitoManager", "failed user registration")
                    }
                }
            )
    }

    /**
     * Set the user anonymous
     *
     * @see onDisconnectUser
     */
    fun setUserAnonymous() {
        // Registering with null userId and userName detaches the user from this device.
        Notificare.device().register(
            userId = null,
            userName = null,
            callback = object : NotificareCallback<Unit> {
                override fun onSuccess(result: Unit) {
                    Log.d("ActitoManager", "succes User is Anonymous")
                }

                override fun onFailure(e: Exception) {
                    Log.e("ActitoManager", "failed User might not be Anonymous")
                }
            }
        )
    }

    /**
     * Register custom user tags
     */
    fun exampleRegisterCustomTags(key: String, value: String) {
        // Each call sends a single key/value pair.
        val tags = mapOf(key to value)

        Notificare.device()
            .updateUserData(
                data = tags,
                callback = object : NotificareCallback<Unit> {
                    override fun onSuccess(result: Unit) {
                        Log.d("ActitoManager", "completed register custom tags")
                    }

                    override fun onFailure(e: Exception) {
                        Log.e("ActitoManager", "failed register custom tags")
                    }
                }
            )
    }

    /**
     * Null while the SDK has no current device.
     */
    fun getDeviceId(): String? {
        return Notificare.device().currentDevice?.id
    }

    // -- Debug logs
    fun logConfigInformations() {
        Log.d("ActitoManager", """device Id: ${Notificare.device().currentDevice?.id}
        device userId: ${Notificare.device().currentDevice?.userId}
        device userName:${Notificare.device().currentDevice?.userName}""")
    }

    fun logSDKInfo(application: NotificareApplication) {
        Log.d("ActitoManager", """SDK app Id: ${application.id}
        """)
    }

    fun logPermissionStatus() {
        val actitoHasPushNotifications =  Notificare.push().hasRemoteNotificationsEnabled
        // Requires OptimusPrime.instance to be set; the !! throws otherwise.
        OptimusPrime.instance!!.also {
            val permission = PermissionsManager.isNotificationPermissionGranted(it.applicationContext)
            val didomiReady = DidomiManager.isReady()
            val didomi = DidomiManager.userGrantedActito()
            Log.d("ActitoManager", """Permission status:
            push: $actitoHasPushNotifications
            permission: $permission
            didomi ready: $didomiReady
            didomi granted actito: $didomi""")
        }
    }
}
