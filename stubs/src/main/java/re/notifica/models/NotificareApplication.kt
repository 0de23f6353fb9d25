// Stand-in for the Notificare/Actito SDK (re.notifica), which no registry serves: the app as the SDK knows it,
// with the inbox and region settings the first commit's JSON adapters read and write.
package re.notifica.models

import com.squareup.moshi.JsonClass

data class NotificareApplication(val id: String) {
    @JsonClass(generateAdapter = true)
    data class InboxConfig(
        val useInbox: Boolean = false,
        val useUserInbox: Boolean = false,
        val autoBadge: Boolean = false,
    )

    @JsonClass(generateAdapter = true)
    data class RegionConfig(val proximityUUID: String?)
}
