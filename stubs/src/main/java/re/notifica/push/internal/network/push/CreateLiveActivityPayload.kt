// Stand-in for the Notificare/Actito push SDK (re.notifica.push), which no registry serves: the payload the first
// commit's CreateLiveActivityPayloadJsonAdapter reads and writes.
package re.notifica.push.internal.network.push

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateLiveActivityPayload(
    val activity: String,
    val token: String,
    val deviceID: String,
    val topics: List<String>,
)
