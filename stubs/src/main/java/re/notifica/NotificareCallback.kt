// Stand-in for the Notificare/Actito SDK (re.notifica), which no registry serves: the callback of the callback-style
// calls.
package re.notifica

interface NotificareCallback<T> {
    fun onSuccess(result: T)
    fun onFailure(e: Exception)
}
