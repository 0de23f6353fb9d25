// Stand-in for the Notificare/Actito push UI SDK (re.notifica.push.ui), which no registry serves: the accessor.
package re.notifica.push.ui.ktx

import re.notifica.Notificare
import re.notifica.push.ui.NotificarePushUI

fun Notificare.pushUI(): NotificarePushUI = NotificarePushUI
