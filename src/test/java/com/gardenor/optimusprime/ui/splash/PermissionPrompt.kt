package com.gardenor.optimusprime.ui.splash

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * The user answers the system permission prompt in front of the splash: the activity is paused behind it and resumed
 * with the answer. Returns the permissions that were asked.
 */
fun answerPermission(controller: ActivityController<SplashActivity>, allow: Boolean): List<String> {
    val asked = shadowOf(controller.get()).lastRequestedPermission
    if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.requestedPermissions)
    val prompt = shadowOf(controller.get()).nextStartedActivityForResult
    val result = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
    controller.pause()
    shadowOf(controller.get()).receiveResult(prompt.intent, Activity.RESULT_OK, Intent()
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(asked.requestedPermissions.size) { result }))
    controller.resume()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    return asked.requestedPermissions.toList()
}
