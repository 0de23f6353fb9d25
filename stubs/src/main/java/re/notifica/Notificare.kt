// Stand-in for the Notificare/Actito SDK (re.notifica), which no registry serves. There is no Notificare server:
// launch registers the device on the device itself (SharedPreferences), user and user data are kept there, and
// pushes come in as the platform delivers them (push/NotificarePushReceiver).
package re.notifica

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import re.notifica.internal.storage.preferences.ktx.asPublic
import re.notifica.models.NotificareApplication

object Notificare {
    /** The application launch ran in; a new application (a new process, or the next test) is not launched. */
    @Volatile private var launchedIn: Context? = null
    private var intentReceiver: Class<out NotificareIntentReceiver> = NotificareIntentReceiver::class.java

    /** The running application, found the way a library without an init call must find it. */
    internal val context: Context
        get() = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application

    internal val preferences: SharedPreferences
        get() = context.getSharedPreferences("re.notifica.preferences", Context.MODE_PRIVATE)

    fun setIntentReceiver(receiver: Class<out NotificareIntentReceiver>) {
        intentReceiver = receiver
    }

    fun isReady(): Boolean = launchedIn != null && launchedIn === context

    /** Registers the device (once; later launches find it stored), becomes ready and tells the intent receiver. */
    fun launch() {
        val (stored, created) = NotificareDeviceModule.registerDevice()
        launchedIn = context
        val receiver = intentReceiver.getDeclaredConstructor().newInstance()
        val application = NotificareApplication(id = context.packageName)
        Handler(Looper.getMainLooper()).post {
            receiver.onReady(context, application)
            if (created) receiver.onDeviceRegistered(context, stored.asPublic())
        }
    }

    /** Stops the SDK and removes the device's registration and data. */
    fun unlaunch() {
        launchedIn = null
        preferences.edit().clear().apply()
    }

    internal fun checkReady() {
        if (!isReady()) throw IllegalStateException("Notificare is not ready. Call Notificare.launch() first.")
    }
}
