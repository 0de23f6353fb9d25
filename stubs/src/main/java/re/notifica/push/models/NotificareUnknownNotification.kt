// Stand-in for the Notificare/Actito push SDK (re.notifica.push), which no registry serves: the platform
// notification part of a push that is not a Notificare one, as the first commit's
// NotificareUnknownNotification_NotificationJsonAdapter reads and writes it.
package re.notifica.push.models

import android.net.Uri
import com.squareup.moshi.JsonClass

/** Holds the notification part of an unknown push. */
class NotificareUnknownNotification private constructor() {
    @JsonClass(generateAdapter = true)
    data class Notification(
        val title: String?,
        val titleLocalizationKey: String?,
        val titleLocalizationArgs: List<String>?,
        val body: String?,
        val bodyLocalizationKey: String?,
        val bodyLocalizationArgs: List<String>?,
        val icon: String?,
        val imageUrl: Uri?,
        val sound: String?,
        val tag: String?,
        val color: String?,
        val clickAction: String?,
        val channelId: String?,
        val link: Uri?,
        val ticker: String?,
        val sticky: Boolean,
        val localOnly: Boolean,
        val defaultSound: Boolean,
        val defaultVibrateSettings: Boolean,
        val defaultLightSettings: Boolean,
        val notificationPriority: Int?,
        val visibility: Int?,
        val notificationCount: Int?,
        val eventTime: Long?,
        val lightSettings: List<Int>?,
        val vibrateSettings: List<Long>?,
    )
}
