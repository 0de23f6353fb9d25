// Stand-in for the Notificare/Actito SDK (re.notifica), which no registry serves: the device module. The device
// record is kept in SharedPreferences as JSON, through the first commit's StoredDeviceJsonAdapter.
package re.notifica

import android.os.Build
import android.os.Handler
import android.os.Looper
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import re.notifica.internal.notificareMoshi
import re.notifica.internal.storage.preferences.entities.StoredDevice
import re.notifica.internal.storage.preferences.ktx.asPublic
import re.notifica.models.NotificareDevice

object NotificareDeviceModule {
    private const val KEY_DEVICE = "device"
    private val adapter by lazy { notificareMoshi.adapter(StoredDevice::class.java) }

    private var storedDevice: StoredDevice?
        get() = Notificare.preferences.getString(KEY_DEVICE, null)?.let { adapter.fromJson(it) }
        set(value) {
            Notificare.preferences.edit().putString(KEY_DEVICE, value?.let { adapter.toJson(it) }).apply()
        }

    val currentDevice: NotificareDevice?
        get() = storedDevice?.asPublic()

    /** The stored device, or a new one stored now (second: true when new). */
    @Synchronized
    internal fun registerDevice(): Pair<StoredDevice, Boolean> {
        storedDevice?.let { return it to false }
        val context = Notificare.context
        val locale = Locale.getDefault()
        val device = StoredDevice(
            id = UUID.randomUUID().toString(),
            userId = null,
            userName = null,
            timeZoneOffset = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3_600_000.0,
            osVersion = Build.VERSION.RELEASE ?: "",
            sdkVersion = "stand-in",
            appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "",
            deviceString = "${Build.MANUFACTURER} ${Build.MODEL}",
            language = locale.language,
            region = locale.country,
            dnd = null,
            userData = mapOf(),
        )
        storedDevice = device
        return device to true
    }

    @Synchronized
    private fun update(change: (StoredDevice) -> StoredDevice) {
        Notificare.checkReady()
        val device = storedDevice ?: throw IllegalStateException("No device registered.")
        storedDevice = change(device)
    }

    /** Binds the device to a user; null id and name make it anonymous. */
    suspend fun updateUser(userId: String?, userName: String?) {
        update { it.copy(userId = userId, userName = userName) }
    }

    /** Sets the user data; a null value removes its key. */
    suspend fun updateUserData(data: Map<String, String?>) {
        update { device -> device.copy(userData = mergeUserData(device.userData, data)) }
    }

    fun register(userId: String?, userName: String?, callback: NotificareCallback<Unit>) {
        answer(callback) { update { it.copy(userId = userId, userName = userName) } }
    }

    fun updateUserData(data: Map<String, String?>, callback: NotificareCallback<Unit>) {
        answer(callback) { update { device -> device.copy(userData = mergeUserData(device.userData, data)) } }
    }

    private fun mergeUserData(current: Map<String, String>, changes: Map<String, String?>): Map<String, String> {
        val merged = current.toMutableMap()
        for ((key, value) in changes) if (value == null) merged.remove(key) else merged[key] = value
        return merged
    }

    /** Runs the change and reports on the main thread, as the SDK's callbacks are. */
    private fun answer(callback: NotificareCallback<Unit>, change: () -> Unit) {
        val error = try {
            change()
            null
        } catch (e: Exception) {
            e
        }
        Handler(Looper.getMainLooper()).post {
            if (error == null) callback.onSuccess(Unit) else callback.onFailure(error)
        }
    }
}
