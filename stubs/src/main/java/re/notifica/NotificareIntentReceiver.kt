// Stand-in for the Notificare/Actito SDK (re.notifica), which no registry serves: the app's receiver of the SDK's
// events (set with Notificare.setIntentReceiver), called on the main thread.
package re.notifica

import android.content.Context
import re.notifica.models.NotificareApplication
import re.notifica.models.NotificareDevice

open class NotificareIntentReceiver {
    /** The SDK has launched. */
    open fun onReady(context: Context, application: NotificareApplication) {}

    /** Launch registered this device for the first time. */
    open fun onDeviceRegistered(context: Context, device: NotificareDevice) {}
}
