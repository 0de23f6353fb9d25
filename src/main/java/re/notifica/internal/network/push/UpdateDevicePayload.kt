/*
 * Holds a device's language, region, platform, versions, device string and time zone offset, all
 * non-null, as JSON.
 */
package re.notifica.internal.network.push

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class UpdateDevicePayload(
    val language: String,
    val region: String,
    val platform: String,
    val osVersion: String,
    val sdkVersion: String,
    val appVersion: String,
    val deviceString: String,
    val timeZoneOffset: Double,
)
