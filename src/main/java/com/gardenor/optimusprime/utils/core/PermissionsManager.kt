/*
 * Groups Android runtime permissions into named sets (location, notifications, camera plus storage
 * below Q) and offers a check and a request for each. Every request goes through
 * requestPermissions, which keeps the caller's listener weakly in one shared slot. Results reach
 * that listener either at once, when everything is already granted, or later, once the host
 * forwards the system callback to onRequestPermissionsResult. emitResult then delivers them once
 * and empties the slot, so each listener hears about one request only.
 */
package com.gardenor.optimusprime.utils.core

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference

object PermissionsManager {

    const val WRITE_EXTERNAL_STORAGE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE
    const val CAMERA_PERMISSION = Manifest.permission.CAMERA

    const val LOCATION_PERMISSIONS_FINE = Manifest.permission.ACCESS_FINE_LOCATION
    const val LOCATION_PERMISSIONS_COARSE = Manifest.permission.ACCESS_COARSE_LOCATION
    /**
     * Fine comes first; isPermissionsGranted needs both, so a coarse-only grant counts as not
     * granted.
     */
    val LOCATION_PERMISSIONS = arrayOf(LOCATION_PERMISSIONS_FINE, LOCATION_PERMISSIONS_COARSE)
    /**
     * Worked out once when the object first loads: on API 29 (Q) and above only the camera is
     * requested, and below it storage write access is requested too.
     */
    val CAMERA_AND_SAVE_PERMISSIONS = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) arrayOf(CAMERA_PERMISSION)
        else arrayOf(CAMERA_PERMISSION,WRITE_EXTERNAL_STORAGE_PERMISSION)
    const val NOTIFICATION_PERMISSION = Manifest.permission.POST_NOTIFICATIONS
    /**
     * Used only by requestLocationPermissionUpdate; onRequestPermissionsResult ignores this code,
     * so those answers never reach a listener.
     */
    const val UPDATE_LOCATION_REQUEST_CODE = 1121

    fun isLocationPermissionGranted(context: Context): Boolean {
        return isPermissionsGranted(context, *LOCATION_PERMISSIONS)
    }

    fun requestLocationPermission(activity: Activity, listener: OnPermissionsResult? = null) {
        requestPermissions(activity, listener, *LOCATION_PERMISSIONS)
    }

    fun isNotificationPermissionGranted(context: Context): Boolean {
        return isPermissionsGranted(context, NOTIFICATION_PERMISSION)
    }

    fun requestNotificationPermission(activity: Activity, listener: OnPermissionsResult? = null) {
        requestPermissions(activity, listener, NOTIFICATION_PERMISSION)
    }

    fun isCameraAndSavePermissionsGranted(context: Context): Boolean {
        return isPermissionsGranted(context, *CAMERA_AND_SAVE_PERMISSIONS)
    }

    fun requestCameraAndSavePermissions(activity: Activity, listener: OnPermissionsResult? = null) {
        requestPermissions(activity, listener, *CAMERA_AND_SAVE_PERMISSIONS)
    }


    /**
     * True only when every permission is granted, and it returns at the first one that isn't; an
     * empty vararg gives true.
     */
    fun isPermissionsGranted(
        context: Context,
        vararg permissions: String
    ): Boolean {
        permissions.forEach { permission ->
            val permissionState = ContextCompat.checkSelfPermission(context, permission)
            if (permissionState != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * One slot shared by all callers: a newer request with a listener replaces the older one. It
     * is weak so this reference alone does not keep the listener alive.
     */
    private var permissionResultListener: WeakReference<OnPermissionsResult>? = null
    /**
     * A null listener leaves any earlier listener in place, and that listener then receives this
     * request's results.
     */
    fun requestPermissions(
        activity: Activity,
        listener: OnPermissionsResult? = null,
        vararg permissions: String
    ) {
        if (listener != null) permissionResultListener = WeakReference(listener)
        // When all are already granted, no dialog appears and the listener is called right away,
        // with every entry true.
        if (isPermissionsGranted(activity, *permissions)) {
            emitResult(permissions.map { PermissionResult(it, true) })
            return
        }
        // The answer comes back asynchronously and reaches the listener only if the host passes it
        // to onRequestPermissionsResult.
        ActivityCompat.requestPermissions(
            activity, permissions, PERMISSIONS_REQUEST_CODE
        )
    }

    const val PERMISSIONS_REQUEST_CODE = 123
    /**
     * Call from the host's permission callback. Example: permissions [fine, coarse] with
     * grantResults [0, -1] gives (fine, true), (coarse, false), since PERMISSION_GRANTED is 0.
     */
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            val permissionsResults = ArrayList<PermissionResult>(permissions.size)
            permissions.forEachIndexed { index, pm ->
                permissionsResults.add(
                    PermissionResult(pm, grantResults[index] == PackageManager.PERMISSION_GRANTED)
                )
            }
            emitResult(permissionsResults)
        }
    }

    /**
     * The slot is cleared before the call, so a listener fires at most once, and a request made
     * inside the callback can register a new listener that is not wiped afterwards. If the
     * referent was collected, the results are dropped.
     */
    private fun emitResult(permissionsResults: List<PermissionResult>) {
        val listenerRef = permissionResultListener
        permissionResultListener = null
        listenerRef?.get()?.onPermissionResult(permissionsResults)
        listenerRef?.clear()
    }

    interface OnPermissionsResult {
        fun onPermissionResult(permissionsResults: List<PermissionResult>)
    }


    /**
     * Only fine location is consulted; returns true whenever the system says no rationale should
     * be shown.
     */
    fun isLocationPermanentlyDenied(activity: Activity): Boolean {
        return !activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
    }
    fun requestLocationPermissionUpdate(activity: Activity){
        ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, UPDATE_LOCATION_REQUEST_CODE)
    }

    /**
     * Does nothing unless the hasOpenApplicationSettings flag is set, and resets it first so this
     * runs once. It calls onGranted if both location permissions are now held, and otherwise asks
     * again under the update code.
     */
    fun handleLocationSettingsUpdate(activity: Activity, onGranted: () -> Unit) {
        if(activity.optimus().hasOpenApplicationSettings){
            activity.optimus().hasOpenApplicationSettings = false
            if(isLocationPermissionGranted(activity))
                onGranted()
            else requestLocationPermissionUpdate(activity)
        }
    }
}
