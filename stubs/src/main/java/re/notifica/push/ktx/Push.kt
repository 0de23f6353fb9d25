// Stand-in for the Notificare/Actito push SDK (re.notifica.push), which no registry serves: the push module
// accessor and its intent actions.
package re.notifica.push.ktx

import re.notifica.Notificare
import re.notifica.push.NotificarePush

fun Notificare.push(): NotificarePush = NotificarePush

val Notificare.INTENT_ACTION_NOTIFICATION_OPENED: String
    get() = NotificarePush.INTENT_ACTION_NOTIFICATION_OPENED

val Notificare.INTENT_ACTION_ACTION_OPENED: String
    get() = NotificarePush.INTENT_ACTION_ACTION_OPENED
