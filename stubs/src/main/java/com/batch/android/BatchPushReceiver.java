// Stand-in for the Batch push SDK (com.batch.android), which no registry serves: receives a push as the platform
// delivers it (the com.google.android.c2dm.intent.RECEIVE broadcast; the app's manifest declares this receiver for
// it), with the extras "title", "body" and "deeplink". Unless the installation opted out, it is shown as a system
// notification whose tap opens the deep link (an app link reaches the app's UriHandlerActivity).
package com.batch.android;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public final class BatchPushReceiver extends BroadcastReceiver {
    private static final String CHANNEL = "com.batch.android.default";

    @Override
    public void onReceive(Context context, Intent intent) {
        String body = intent.getStringExtra("body");
        if (Batch.isOptedOut(context) || body == null) return;
        String deeplink = intent.getStringExtra("deeplink");
        Intent open = deeplink != null
                ? new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)).setPackage(context.getPackageName())
                : context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (open == null) return;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }
        int id = (String.valueOf(intent.getStringExtra("title")) + body + deeplink).hashCode();
        PendingIntent tap = PendingIntent.getActivity(context, id, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        int icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat;
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(icon)
                .setContentTitle(intent.getStringExtra("title"))
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(tap)
                .build());
    }
}
