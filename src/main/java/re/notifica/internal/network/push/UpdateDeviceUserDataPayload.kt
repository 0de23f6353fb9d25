/*
 * Wraps a map of user data whose values may be null, for JSON encoding.
 */
package re.notifica.internal.network.push

import com.squareup.moshi.JsonClass
import re.notifica.utilities.moshi.EncodeNulls

@JsonClass(generateAdapter = true)
@EncodeNulls
internal data class UpdateDeviceUserDataPayload(
    val userData: Map<String, String?>,
)
