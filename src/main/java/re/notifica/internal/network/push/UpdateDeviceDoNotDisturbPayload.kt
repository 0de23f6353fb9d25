/*
 * Wraps a single nullable NotificareDoNotDisturb under the key dnd, whose adapter is requested
 * from Moshi by @JsonClass(generateAdapter = true).
 */
package re.notifica.internal.network.push

import com.squareup.moshi.JsonClass
import re.notifica.models.NotificareDoNotDisturb
import re.notifica.utilities.moshi.EncodeNulls

@JsonClass(generateAdapter = true)
@EncodeNulls
internal data class UpdateDeviceDoNotDisturbPayload(
    val dnd: NotificareDoNotDisturb?,
)
