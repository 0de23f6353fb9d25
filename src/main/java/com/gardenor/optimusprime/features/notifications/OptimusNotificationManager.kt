/*
 * Builds and posts local booking reminder notifications, and starts the push provider chosen for
 * the build. displayLocalNotification turns a booking into a title, a poster URL, a ticket deep
 * link and a notification id. On API 33 and above it first checks the notification permission,
 * then calls displayNotification. displayNotification wraps an Intent for UriHandlerActivity in a
 * PendingIntent, loads the poster bitmap through a Targets instance that useTargets clears
 * afterwards, and picks a big-picture or big-text style. Everything depends on
 * OptimusPrime.instance, and when it is null nothing is posted.
 */
package com.gardenor.optimusprime.features.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.android.exoplayer2.util.Log
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.features.deeplinks.UriHandlerActivity
import com.gardenor.optimusprime.features.privacy.DidomiManager
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.model.PushNotificationProvider
import com.gardenor.optimusprime.utils.core.PermissionsManager

object OptimusNotificationManager {
    /**
     * Every content PendingIntent uses this request code, unlike the per-booking notification id
     * passed as requestCode.
     */
    private const val STATIC_REQUEST_CODE = 899
    const val NOTIFICATION_CHANNEL_INFOS = "channel_infos_id"
    const val NOTIFICATION_CHANNEL_REMINDER = "channel_reminder_id"

    const val DEEPLINK_TICKET = "cgr://open/ticket"

    /**
     * Starts the push provider of the build once consent and notification permission are asked
     */
    fun initPushNotificationsProviders(app: OptimusPrime) {
        // BuildConfig fixes the provider at build time, so each build takes only one branch, and
        // none does nothing.
        when (BuildConfig.FEATURE_PUSH_NOTIFICATIONS) {
            PushNotificationProvider.batch -> BatchManager.onConsentChange(DidomiManager.userGrantedBatch(), app)
            PushNotificationProvider.actito -> ActitoManager.consentChange(app, DidomiManager.userGrantedActito())
            PushNotificationProvider.none -> Unit
        }
    }

    fun displayLocalNotification(title: String, message: String, booking: Booking) {
        val image = booking.moviePoster
        val deeplink = "${DEEPLINK_TICKET}/${booking.bookingReference}"
        // Used as the notification id, so a later call whose booking has the same hash code
        // replaces the shown notification instead of adding one.
        val requestCode = booking.hashCode()

        OptimusPrime.instance?.also {
            // Below API 33 there is no runtime notification permission to check, so the
            // notification is posted directly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                displayNotification(title, message, image, deeplink, requestCode, NOTIFICATION_CHANNEL_REMINDER)
            }
            else if (PermissionsManager.isNotificationPermissionGranted(it)) {
                displayNotification_SDK_33(title, message, image, deeplink, requestCode, NOTIFICATION_CHANNEL_REMINDER)
            } else {
                Log.e("OptimusNotification", "displayLocalNotification: permission denied")
            }
        }
    }

    private fun displayNotification_SDK_33(title: String, message: String?, imageUrl: String?, deeplink: String?, requestCode: Int, channel: String) {
        displayNotification(title, message, imageUrl, deeplink, requestCode, channel)
    }

    private fun displayNotification(title: String, message: String?, imageUrl: String?, deeplink: String?, requestCode: Int, channel: String) {
        val app = OptimusPrime.instance
        // A null message skips the whole notification, even when a title is given.
        message?.let { msg ->
            app?.let {
                val intent = Intent(it, UriHandlerActivity::class.java).apply {
                    // NEW_TASK is needed because the activity is started from the application
                    // context. CLEAR_TOP and SINGLE_TOP reuse an existing UriHandlerActivity at
                    // the top of the task.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    deeplink?.let { deeplinkUrl ->
                        data = Uri.parse(deeplinkUrl)
                    }
                }
                // Because the request code is constant, FLAG_CANCEL_CURRENT cancels the
                // PendingIntent made by the previous call and creates a new one that carries this
                // deep link.
                val pendingIntent = PendingIntent.getActivity(
                    it,
                    STATIC_REQUEST_CODE,
                    intent,
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                useTargets(it) { targets ->
                    var style: NotificationCompat.Style? = null
                    NotificationCompat.Builder(it, channel).apply {
                        setSmallIcon(R.drawable.ic_notification)
                        priority = NotificationCompat.PRIORITY_DEFAULT

                        if (deeplink != null && !deeplink.contains("cgr://open/ticket/")) {
                            setAutoCancel(true)
                        }

                        setContentIntent(pendingIntent)

                        setContentTitle(title)
                        setContentText(msg)
                        setTicker(title)

                        if (!imageUrl.isNullOrEmpty()) {
                            // A null bitmap leaves the large icon unset.
                            val b = with(targets) { it.loadBitmapSync(imageUrl) }
                            if (b != null) {
                                setLargeIcon(b)
                            }
                        }
                        // When the poster loads, it becomes a big picture with the message as
                        // summary, and setting style skips the text fallback below.
                        if (!imageUrl.isNullOrEmpty()) {
                            val b = with(targets) { it.loadBitmapSync(imageUrl) }
                            if (b != null) {
                                NotificationCompat.BigPictureStyle()
                                    .bigPicture(b)
                                    .setBigContentTitle(title)
                                    .run {
                                        setSummaryText(msg)
                                        style = this
                                    }
                            }
                        }
                        // Reached when there is no image URL or the bitmap could not be loaded, so
                        // the full message shows as expanded text.
                        if (style == null) {
                            NotificationCompat
                                .BigTextStyle()
                                .bigText(msg)
                                .setBigContentTitle(title)
                                .run {
                                    // An empty message gets no summary line.
                                    if (msg.isNotEmpty()) {
                                        setSummaryText(msg)
                                    }
                                    style = this
                                }
                        }
                        setStyle(style)
                    }.run {
                        setContentIntent(pendingIntent)
                        this
                    }.also { n ->
                        with(NotificationManagerCompat.from(it)) {
                            notify(requestCode, n.build())
                        }
                    }
                }
            }
        }
    }

    // Runs the block and always clears the loaded targets afterwards
    private inline fun <R> useTargets(context: Context, block: (Targets) -> R): R {
        val targets = Targets()
        // Cleanup waits until block returns, so the loaded bitmaps stay available while the
        // notification is built and posted.
        val result = try {
            block(targets)
        } catch (e: Throwable) {
            // A failure during cleanup is swallowed, so the caller gets the exception thrown by
            // block rather than the cleanup one.
            try {
                targets.clearTargets(context)
            } catch (ignored: Throwable) {
            }
            throw e
        }
        targets.clearTargets(context)
        return result
    }
}
