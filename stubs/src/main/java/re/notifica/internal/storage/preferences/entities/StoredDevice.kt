// Stand-in for the Notificare/Actito SDK (re.notifica), which no registry serves: the device record the SDK keeps
// on the device, stored as JSON through the first commit's StoredDeviceJsonAdapter.
package re.notifica.internal.storage.preferences.entities

import com.squareup.moshi.JsonClass
import re.notifica.models.NotificareDoNotDisturb

@JsonClass(generateAdapter = true)
data class StoredDevice(
    val id: String,
    val userId: String?,
    val userName: String?,
    val timeZoneOffset: Double,
    val osVersion: String,
    val sdkVersion: String,
    val appVersion: String,
    val deviceString: String,
    val language: String,
    val region: String,
    val transport: String? = "Notificare",
    val dnd: NotificareDoNotDisturb?,
    val userData: Map<String, String>,
)
