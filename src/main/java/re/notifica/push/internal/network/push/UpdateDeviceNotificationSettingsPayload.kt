package re.notifica.push.internal.network.push

import com.squareup.moshi.JsonClass

/**
 * Provides a wrapper for a request specifying if the notification settings have been granted.
 */
@JsonClass(generateAdapter = true)
internal data class UpdateDeviceNotificationSettingsPayload(
    val allowedUI: Boolean,
)
