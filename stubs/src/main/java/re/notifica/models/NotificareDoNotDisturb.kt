// Stand-in for the Notificare/Actito SDK (re.notifica), which no registry serves: a device's quiet hours.
package re.notifica.models

/** Quiet hours, from start to end ("HH:mm"). */
data class NotificareDoNotDisturb(val start: String, val end: String)
