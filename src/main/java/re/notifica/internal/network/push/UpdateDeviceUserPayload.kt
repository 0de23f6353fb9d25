/*
 * Carries a device's optional user id and name; the id maps to the JSON key userID.
 */
package re.notifica.internal.network.push

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import re.notifica.utilities.moshi.EncodeNulls

@JsonClass(generateAdapter = true)
@EncodeNulls
internal data class UpdateDeviceUserPayload(
    @Json(name = "userID")
    val userId: String?,
    val userName: String?,
)
