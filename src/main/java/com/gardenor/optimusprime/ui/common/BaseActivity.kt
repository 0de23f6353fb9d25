/*
 * Base activity that keeps the app-wide picked location and device location in step, forwards
 * activity and permission results to the location and permission managers, and restarts the app
 * through the splash screen when Utils reports the instance as deprecated. observeLocationStates
 * wires two observers that share requireLocationUpdate. The database observer applies the last
 * saved location and, when current location is chosen but unknown, sets the flag and requests a
 * fix. The device-location observer then stores the fix and reports the current-location label
 * once. onStart registers the activity with the application, and onPause records the pause time.
 */
package com.gardenor.optimusprime.ui.common

import android.content.Intent
import android.util.Log
import android.view.Menu
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.features.deeplinks.UriHandlerActivity
import com.gardenor.optimusprime.ui.splash.SplashActivity
import com.gardenor.optimusprime.utils.core.LocationError
import com.gardenor.optimusprime.utils.core.OptimusLocationManager
import com.gardenor.optimusprime.utils.core.PermissionsManager
import com.gardenor.optimusprime.utils.core.Prefs
import com.gardenor.optimusprime.utils.core.Utils
import com.gardenor.optimusprime.utils.core.optimus

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Set by the database observer and cleared by the device-location observer, so the label
     * callback fires once per pending request.
     */
    var requireLocationUpdate = false

    fun observeLocationStates(onPickedLocationUpdate: (label: String) -> Unit) {
        MyDatabase.get(this).locationHistoryDao().getLastLocation().observe(this, Observer {
            // A null last location skips the label update, but the missing-location check below
            // still runs.
            it?.let {
                application.optimus().setPickedLocation(it)
                onPickedLocationUpdate(it.label)
            }
            if (missingCurrentLocation()) {
                requireLocationUpdate = true
                refreshDeviceLocation()
            }
        })

        OptimusLocationManager.lastLocation.observe(this, Observer {
            // Only error-free fixes with a latitude are stored; failed fixes leave the previous
            // deviceLocation in place.
            if (it.error == LocationError.NO_ERROR && it.location?.latitude != null) {
                application.optimus().deviceLocation = it
                // A fix that arrives with no pending request updates deviceLocation without
                // calling the label callback.
                if (requireLocationUpdate) {
                    requireLocationUpdate = false
                    val label = getString(R.string.current_location)
                    onPickedLocationUpdate(label)
                }
            }
        })
    }

    /**
     * True only when prefs select CURRENT_LOCATION and either pickedLocation has no value or the
     * current location lacks a latitude. Any exception is logged and counts as false, so no
     * refresh is started.
     */
    fun missingCurrentLocation() = try {
        if (optimus().prefs.pickedLocation == OptimusPrime.CURRENT_LOCATION) {
            optimus().pickedLocation.value == null || optimus().currentLocation.location?.latitude == null
        } else false
    } catch (e: Exception) {
        Log.e("BaseActivity", "couldn't eval missingCurrentLocation")
        false
    }

    fun refreshDeviceLocation() {
        // Marks the picked location type as current location before asking for a fix.
        application.optimus().setTypeLocation(OptimusPrime.CURRENT_LOCATION)
        OptimusLocationManager.requestLocation(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        OptimusLocationManager.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionsManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (BuildConfig.DISPLAY_LOGO_IN_TABBAR) {
            menuInflater.inflate(R.menu.menu_with_logo, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        // Splash and UriHandler activities are excluded because restartApp itself launches
        // SplashActivity, and checking there could restart again.
        if (this !is SplashActivity && this !is UriHandlerActivity && Utils.isInstanceDeprecated(this)) {
            restartApp()
        }
    }

    override fun onStart() {
        super.onStart()
        // Set on every start so the application object points at the activity that became visible.
        application.optimus().currentActivity = this
    }

    override fun onPause() {
        super.onPause()
        // Stores the wall-clock time in milliseconds on each pause.
        Prefs(this).lastPause = System.currentTimeMillis()
    }

    fun restartApp() {
        Log.d("BaseActivity", "RESTART APP ($localClassName)")
        Intent(this, SplashActivity::class.java).apply {
            // These flags clear the existing task so the splash screen opens a fresh task with no
            // old activities behind it.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            addCategory(Intent.CATEGORY_LAUNCHER)
            action = Intent.ACTION_MAIN
        }.also(::startActivity)
    }
}
