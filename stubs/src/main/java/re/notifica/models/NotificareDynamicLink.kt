// Stand-in for the Notificare/Actito SDK (re.notifica), which no registry serves: the target of a dynamic link.
package re.notifica.models

data class NotificareDynamicLink(val target: String)
