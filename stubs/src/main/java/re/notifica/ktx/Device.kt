// Stand-in for the Notificare/Actito SDK (re.notifica), which no registry serves: the device module accessor.
package re.notifica.ktx

import re.notifica.Notificare
import re.notifica.NotificareDeviceModule

fun Notificare.device(): NotificareDeviceModule = NotificareDeviceModule
