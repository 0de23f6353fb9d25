// Stand-in for the Notificare/Actito push SDK (re.notifica.push), which no registry serves: the push module.
// There is no push server or FCM token: enabling remote notifications is kept on the device, and
// NotificarePushReceiver shows the pushes the platform hands over while it is on.
package re.notifica.push

import android.content.Intent
import android.util.Log
import re.notifica.Notificare

object NotificarePush {
    /** The intent of a tapped push notification, sent to the app's activity that handles it. */
    const val INTENT_ACTION_REMOTE_MESSAGE_OPENED = "re.notifica.intent.action.RemoteMessageOpened"
    const val INTENT_ACTION_NOTIFICATION_OPENED = "re.notifica.intent.action.NotificationOpened"
    const val INTENT_ACTION_ACTION_OPENED = "re.notifica.intent.action.ActionOpened"
    const val INTENT_EXTRA_NOTIFICATION = "re.notifica.intent.extra.Notification"
    const val INTENT_EXTRA_ACTION = "re.notifica.intent.extra.Action"

    private const val KEY_ENABLED = "remote_notifications_enabled"

    val hasRemoteNotificationsEnabled: Boolean
        get() = Notificare.isReady() && Notificare.preferences.getBoolean(KEY_ENABLED, false)

    fun enableRemoteNotifications() {
        Notificare.checkReady()
        Notificare.preferences.edit().putBoolean(KEY_ENABLED, true).apply()
    }

    /**
     * A tapped notification's intent (INTENT_ACTION_REMOTE_MESSAGE_OPENED) becomes an
     * INTENT_ACTION_NOTIFICATION_OPENED intent with the same extras, started in the app; any other intent is not
     * handled (false).
     */
    fun handleTrampolineIntent(intent: Intent): Boolean {
        if (intent.action != INTENT_ACTION_REMOTE_MESSAGE_OPENED) return false
        val context = Notificare.context
        val opened = Intent(INTENT_ACTION_NOTIFICATION_OPENED)
            .setPackage(context.packageName)
            .putExtras(intent)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(opened)
        } catch (e: Exception) {
            Log.e("NotificarePush", "No activity handles $INTENT_ACTION_NOTIFICATION_OPENED", e)
        }
        return true
    }
}
