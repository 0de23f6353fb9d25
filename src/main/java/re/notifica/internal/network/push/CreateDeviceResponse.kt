/*
 * Models the device-creation response, whose device object carries its ID under the JSON key
 * deviceID.
 */
package re.notifica.internal.network.push

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateDeviceResponse(
    val device: Device,
) {
    @JsonClass(generateAdapter = true)
    data class Device(
        @Json(name = "deviceID") val deviceId: String,
    )
}
