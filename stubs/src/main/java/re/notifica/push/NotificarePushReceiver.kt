// Stand-in for the Notificare/Actito push SDK (re.notifica.push), which no registry serves: receives a push as the
// platform delivers it (the com.google.android.c2dm.intent.RECEIVE broadcast; the app's manifest declares this
// receiver for it). The push carries the notification as JSON under the "notification" key, in the form the first
// commit's NotificareNotificationJsonAdapter reads. While the SDK is launched with remote notifications on, it is
// shown as a system notification whose tap sends INTENT_ACTION_REMOTE_MESSAGE_OPENED to the app (see
// NotificarePush.handleTrampolineIntent).
package re.notifica.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import re.notifica.internal.notificareMoshi
import re.notifica.models.NotificareNotification

class NotificarePushReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (!NotificarePush.hasRemoteNotificationsEnabled) {
            Log.d("NotificarePush", "Remote notifications are off; push dropped")
            return
        }
        val json = intent.getStringExtra("notification") ?: return
        val notification = try {
            notificareMoshi.adapter(NotificareNotification::class.java).fromJson(json) ?: return
        } catch (e: Exception) {
            Log.e("NotificarePush", "Unreadable push", e)
            return
        }
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL, "Notifications", NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val opened = Intent(NotificarePush.INTENT_ACTION_REMOTE_MESSAGE_OPENED)
            .setPackage(context.packageName)
            .putExtra(NotificarePush.INTENT_EXTRA_NOTIFICATION, notification)
        val tap = PendingIntent.getActivity(
            context, notification.id.hashCode(), opened,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val icon = context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.stat_notify_chat
        manager.notify(
            notification.id.hashCode(),
            NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(icon)
                .setContentTitle(notification.title)
                .setSubText(notification.subtitle)
                .setContentText(notification.message)
                .setAutoCancel(true)
                .setContentIntent(tap)
                .build()
        )
    }

    private companion object {
        const val CHANNEL = "re.notifica.push.default"
    }
}
