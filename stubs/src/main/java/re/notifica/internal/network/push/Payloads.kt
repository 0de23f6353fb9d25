// Stand-in for the Notificare/Actito SDK (re.notifica), which no registry serves: the request and response
// payloads of the SDK's device API that the first commit's JSON adapters (src/main/java/re/notifica/**) read and
// write. There is no Notificare server here; the classes are what those adapters need.
package re.notifica.internal.network.push

import com.squareup.moshi.JsonClass
import java.util.Date
import re.notifica.models.NotificareDoNotDisturb
import re.notifica.models.NotificareDynamicLink
import re.notifica.models.NotificareNotification

@JsonClass(generateAdapter = true)
data class CreateDevicePayload(
    val language: String,
    val region: String,
    val platform: String,
    val osVersion: String,
    val sdkVersion: String,
    val appVersion: String,
    val deviceString: String,
    val timeZoneOffset: Double,
    val backgroundAppRefresh: Boolean,
)

@JsonClass(generateAdapter = true)
data class CreateNotificationReplyPayload(
    val notificationId: String,
    val deviceId: String,
    val userId: String?,
    val label: String,
    val data: Data,
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        val target: String?,
        val message: String?,
        val media: String?,
        val mimeType: String?,
    )
}

@JsonClass(generateAdapter = true)
data class DeviceDoNotDisturbResponse(val dnd: NotificareDoNotDisturb?)

@JsonClass(generateAdapter = true)
data class DeviceTagsPayload(val tags: List<String>)

@JsonClass(generateAdapter = true)
data class DeviceTagsResponse(val tags: List<String>)

@JsonClass(generateAdapter = true)
data class DeviceUpdateLanguagePayload(val language: String, val region: String)

@JsonClass(generateAdapter = true)
data class DeviceUpdateTimeZonePayload(val language: String, val region: String, val timeZoneOffset: Double)

@JsonClass(generateAdapter = true)
data class DeviceUserDataResponse(val userData: Map<String, String?>?)

@JsonClass(generateAdapter = true)
data class DynamicLinkResponse(val link: NotificareDynamicLink)

@JsonClass(generateAdapter = true)
data class NotificareUploadResponse(val filename: String)

/** Holds the notification of a notification response. */
class NotificationResponse private constructor() {
    @JsonClass(generateAdapter = true)
    data class Notification(
        val id: String,
        val partial: Boolean = false,
        val type: String,
        val time: Date,
        val title: String?,
        val subtitle: String?,
        val message: String,
        val content: List<NotificareNotification.Content> = listOf(),
        val actions: List<Action> = listOf(),
        val attachments: List<NotificareNotification.Attachment> = listOf(),
        val extra: Map<String, Any> = mapOf(),
    ) {
        @JsonClass(generateAdapter = true)
        data class Action(
            val type: String,
            val label: String?,
            val target: String?,
            val camera: Boolean?,
            val keyboard: Boolean?,
            val destructive: Boolean?,
            val icon: NotificareNotification.Action.Icon?,
        )
    }
}

@JsonClass(generateAdapter = true)
data class TestDeviceRegistrationPayload(val deviceId: String)

@JsonClass(generateAdapter = true)
data class UpgradeToLongLivedDevicePayload(
    val deviceId: String,
    val transport: String,
    val subscriptionId: String?,
    val language: String,
    val region: String,
    val platform: String,
    val osVersion: String,
    val sdkVersion: String,
    val appVersion: String,
    val deviceString: String,
    val timeZoneOffset: Double,
)
