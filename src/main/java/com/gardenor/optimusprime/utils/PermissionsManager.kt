/*
 * Checks and requests Android runtime permissions for location, notifications and camera with
 * storage, and hands grant results to one listener. A request method stores the listener weakly,
 * then either reports every permission as granted at once or asks the system with
 * PERMISSIONS_REQUEST_CODE. The hosting activity must forward its onRequestPermissionsResult here
 * so emitResult can reach that listener. Only one listener is held at a time, and it is dropped
 * once results are emitted. The location-update path uses its own request code, which is not
 * routed to the listener, and reads a flag on OptimusPrime.instance.
 */
package com.gardenor.optimusprime.utils

import android.Manifest
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.gardenor.optimusprime.OptimusPrime
import java.lang.ref.WeakReference

object PermissionsManager {

    const val CAMERA_PERMISSION = Manifest.permission.CAMERA
    const val LOCATION_PERMISSIONS_FINE = ACCESS_FINE_LOCATION
    const val LOCATION_PERMISSIONS_COARSE = ACCESS_COARSE_LOCATION
    const val WRITE_EXTERNAL_STORAGE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE
    const val NOTIFICATION_PERMISSION = Manifest.permission.POST_NOTIFICATIONS

    /**
     * onRequestPermissionsResult emits only for this code; results carrying any other code are
     * ignored.
     */
    const val PERMISSIONS_REQUEST_CODE = 123

    /**
     * Shared by all requests, so a newer request with a listener replaces the older one. Being
     * weak, it does not keep the listener reachable; if the listener has been collected, its
     * results are dropped.
     */
    private var permissionResultListener: WeakReference<OnPermissionsResult>? = null

    /* location permissions */
    val LOCATION_PERMISSIONS = arrayOf(
        LOCATION_PERMISSIONS_FINE,
        LOCATION_PERMISSIONS_COARSE
    )

    fun isLocationPermissionGranted(context: Context): Boolean {
        return isPermissionsGranted(context, *LOCATION_PERMISSIONS)
    }

    fun requestLocationPermission(activity: Activity, listener: OnPermissionsResult? = null) {
        requestPermissions(activity, listener, *LOCATION_PERMISSIONS)
    }

    /* notification permission */
    fun isNotificationPermissionGranted(context: Context): Boolean {
        return isPermissionsGranted(context, NOTIFICATION_PERMISSION)
    }

    fun requestNotificationPermission(activity: Activity, listener: OnPermissionsResult? = null) {
        requestPermissions(activity, listener, NOTIFICATION_PERMISSION)
    }

    /* camera and write into storage permission*/
    val CAMERA_AND_SAVE_PERMISSIONS = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) arrayOf(
        CAMERA_PERMISSION
    ) else arrayOf(
        CAMERA_PERMISSION,
        WRITE_EXTERNAL_STORAGE_PERMISSION
    )

    fun isCameraAndSavePermissionsGranted(context: Context): Boolean {
        return isPermissionsGranted(context, * CAMERA_AND_SAVE_PERMISSIONS)
    }

    fun requestCameraAndSavePermissions(activity: Activity, listener: OnPermissionsResult? = null) {
        requestPermissions(activity, listener, * CAMERA_AND_SAVE_PERMISSIONS)
    }

    /* common permissions logic */
    fun isPermissionsGranted(context: Context, vararg permissions : String): Boolean {
        // `all` is true for an empty array, so asking with no permissions counts as granted.
        return permissions.all { permission ->
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun requestPermissions(activity: Activity, listener: OnPermissionsResult? = null, vararg permissions: String) {
        // A null listener leaves any earlier stored listener in place, and that listener then
        // receives this request's results.
        listener?.let { permissionResultListener = WeakReference(listener) }

        /* permissions already granted */
        if (isPermissionsGranted(activity, * permissions)) {
            // Reports synchronously, before this method returns, and no system dialog is shown.
            emitResult(permissions.map { permission ->
                PermissionResult(permission, true)
            })
        }

        /* permissions not yet granted, so let's ask for them */
        else {
            // The answer arrives later through the activity's callback, which must call
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(
                activity, permissions,
                PERMISSIONS_REQUEST_CODE
            )
        }
    }

    /* to be called from the activity's onRequestPermissionsResult */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            PERMISSIONS_REQUEST_CODE -> {
                // grantResults is read in parallel with permissions. For example, [fine, coarse]
                // with [GRANTED, DENIED] gives (fine, true) and (coarse, false). Empty arrays emit
                // an empty list and still drop the listener.
                emitResult(permissions.mapIndexed { index, permission ->
                    PermissionResult(permission, grantResults[index] == PackageManager.PERMISSION_GRANTED)
                })
            }
        }
    }

    /* permission call result propagation */
    private fun emitResult(permissionsResults: List<PermissionResult>) {
        val listenerRef = permissionResultListener
        // The field is cleared before the callback runs, so each registration gets at most one
        // result. A listener that starts a new request inside its callback keeps that new
        // registration.
        permissionResultListener = null
        listenerRef?.get()?.onPermissionResult(permissionsResults)
        listenerRef?.clear()
    }

    /* no rationale to show for the fine location means it can't be asked again */
    fun isLocationPermanentlyDenied(activity: Activity): Boolean {
        // Below API 23 this always returns true. Otherwise it is true whenever the system offers
        // no rationale for fine location, and that is also the case before the first request.
        return Build.VERSION.SDK_INT < 23 ||
                !activity.shouldShowRequestPermissionRationale(LOCATION_PERMISSIONS_FINE)
    }

    /**
     * Results with this code fall outside PERMISSIONS_REQUEST_CODE and never reach the stored
     * listener.
     */
    const val UPDATE_LOCATION_REQUEST_CODE = 1121

    fun requestLocationPermissionUpdate(activity: Activity) {
        ActivityCompat.requestPermissions(
            activity,
            LOCATION_PERMISSIONS,
            UPDATE_LOCATION_REQUEST_CODE
        )
    }

    /**
     * Does nothing unless the settings flag is set. The flag is reset first, so it is acted on
     * once until it is set again.
     */
    fun handleLocationSettingsUpdate(activity: Activity, onGranted: () -> Unit) {
        if (OptimusPrime.instance?.hasOpenApplicationSettings == true) {
            OptimusPrime.instance?.hasOpenApplicationSettings = false
            if (isLocationPermissionGranted(activity)) {
                onGranted()
            } else {
                requestLocationPermissionUpdate(activity)
            }
        }
    }

    /**
     * Gets one list per emission, in the order of the permissions requested or reported by the
     * system.
     */
    interface OnPermissionsResult {
        fun onPermissionResult(permissionsResults: List<PermissionResult>)
    }
}
