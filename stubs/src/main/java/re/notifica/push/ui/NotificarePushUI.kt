// Stand-in for the Notificare/Actito push UI SDK (re.notifica.push.ui), which no registry serves: presents an
// opened notification. A notification with URL content opens its URL (an app link reaches the app's
// UriHandlerActivity); any other one is shown in a plain dialog with its actions as buttons.
package re.notifica.push.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.util.Log
import re.notifica.models.NotificareNotification

object NotificarePushUI {
    private const val CONTENT_URL = "re.notifica.content.URL"

    fun presentNotification(activity: Activity, notification: NotificareNotification) {
        val url = notification.content.firstOrNull { it.type == CONTENT_URL }?.data as? String
        if (!url.isNullOrBlank()) {
            open(activity, url)
            return
        }
        val dialog = AlertDialog.Builder(activity)
            .setTitle(notification.title)
            .setMessage(notification.message)
            .setNegativeButton(android.R.string.ok, null)
        notification.actions.firstOrNull()?.let { action ->
            dialog.setPositiveButton(action.label) { _, _ -> presentAction(activity, notification, action) }
        }
        dialog.show()
    }

    /** An action with a target opens it; one without has nothing to present. */
    fun presentAction(activity: Activity, notification: NotificareNotification, action: NotificareNotification.Action) {
        val target = action.target
        if (target.isNullOrBlank()) {
            Log.d("NotificarePushUI", "Action '${action.label}' of notification ${notification.id} has no target")
            return
        }
        open(activity, target)
    }

    private fun open(activity: Activity, url: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            Log.e("NotificarePushUI", "Nothing opens $url", e)
        }
    }
}
