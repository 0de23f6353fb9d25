// Stand-in for the Notificare/Actito SDK (re.notifica), which no registry serves: the registered device.
package re.notifica.models

data class NotificareDevice(
    val id: String,
    val userId: String?,
    val userName: String?,
    val timeZoneOffset: Double,
    val dnd: NotificareDoNotDisturb?,
    val userData: Map<String, String>,
)
