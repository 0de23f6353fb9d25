/*
 * Obtains the device location on demand and publishes it, paired with an error code, through
 * LiveData. requestLocation stores the activity weakly, then either goes straight to the
 * location-settings check or asks for permission, whose answer returns through onPermissionResult.
 * The settings check either starts fused updates or asks the user to fix settings, and the host
 * must forward that answer to onActivityResult. Fused updates deliver one fix, then unregister
 * themselves. lastLocation shows either that device fix or the picked location, depending on the
 * selected location type.
 */
package com.gardenor.optimusprime.utils.core

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A singleton, so every field below is shared by all callers and activities; it also serves as its
 * own permission-result callback.
 */
object OptimusLocationManager : PermissionsManager.OnPermissionsResult {

    /**
     * Request code passed to startResolutionForResult; onActivityResult ignores any other code.
     */
    private const val RESOLUTION_ACTIVITY_RESULT_CODE = 201
    var isLocationUsed: Boolean = false
    val locationType = MutableStateFlow(OptimusPrime.NONE)
    /**
     * Held weakly so the singleton does not keep a destroyed activity alive; onPermissionResult
     * and the fused callback do nothing once it is cleared.
     */
    var refActivity: WeakReference<Activity>? = null
    /**
     * Starts as NO_LOCATION_AVAILABLE so observers get a value before any fix; only device-side
     * results are written here.
     */
    internal val mutableLastLocation = MutableLiveData(LocationOrError(null, LocationError.NO_LOCATION_AVAILABLE))
    /**
     * Evaluated once, when the object is first used; if OptimusPrime.instance is null then, only
     * the device location is ever exposed.
     */
    private val lastPickedOrDeviceLocation = OptimusPrime.instance?.let { optimus ->
        optimus.selectedLocationType.switchMap { locationType ->
            if (locationType == OptimusPrime.PICKED_LOCATION) {
                // Rebuilds a Location from the picked entry with PICKED_LOCATION as provider; a
                // null entry yields NO_LOCATION_AVAILABLE.
                optimus.pickedLocation.map { history ->
                    val location = history?.let {
                        Location(OptimusPrime.PICKED_LOCATION).apply {
                            longitude = it.longitude
                            latitude = it.latitude
                        }
                    }
                    val error =
                        if (history == null) LocationError.NO_LOCATION_AVAILABLE else LocationError.NO_ERROR
                    LocationOrError(location, error)
                }
            } else {
                // Identity map gives switchMap a LiveData view of the device location.
                mutableLastLocation.map { it }
            }
        }
    } ?: mutableLastLocation
    val lastLocation: LiveData<LocationOrError> = lastPickedOrDeviceLocation
    private val lastLocationAddress = MutableLiveData<String?>()
    /**
     * Set after the first fused fix so later results are ignored; requestLocation resets it.
     */
    var stopListeningLocationUpdates: Boolean = false

    @SuppressLint("MissingPermission")
    fun getAddressFromLocation(context: Context) {
        val geocoder = Geocoder(context, Locale.getDefault())
        // Uses only the device fix, never the picked location.
        val location = mutableLastLocation.value?.location
        location?.let {
            val addresses = try {
                // Asks for at most one match; this Geocoder call blocks the calling thread, and an
                // IOException or no match leaves the previous address unchanged.
                geocoder.getFromLocation(it.latitude, it.longitude, 1)
            } catch (e: IOException) {
                null
            }
            if (!addresses.isNullOrEmpty()) {
                val address = addresses[0].getAddressLine(0)
                val city = addresses[0].locality
                val state = addresses[0].adminArea
                val country = addresses[0].countryName
                val postalCode = addresses[0].postalCode
                // Missing fields print as the text "null", e.g. a result without postal code gives
                // "1 Main St, Springfield IL null, USA".
                lastLocationAddress.value = "$address, $city $state $postalCode, $country"
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun requestLocation(activity: Activity) {
        // Reset so the next fused fix is published even after an earlier request stopped
        // listening.
        stopListeningLocationUpdates = false
        OptimusLocationManager.refActivity = WeakReference(activity)
        // With permission already granted, the dialog and request are skipped.
        if (PermissionsManager.isLocationPermissionGranted(activity)) {
            isLocationUsed = true
            onPermissionGranted(activity)
        } else {
            checkPermission(activity)
        }
    }

    private fun checkPermission(activity: Activity) {
        // The rationale dialog appears only when the system says to show one; it cannot be
        // cancelled, and its only button leads on to the permission request.
        if (activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            val builder = AlertDialog.Builder(activity, R.style.AlertDialog)
            builder.setMessage(activity.getString(R.string.message_notif_location))
                .setTitle(activity.getString(R.string.popup_notif_title))
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.ok)) { _, _ ->
                    PermissionsManager.requestLocationPermission(activity, this)
                }
            val dialog = builder.create()
            // The button exists only once the dialog is shown, so its colour is set in the show
            // listener.
            dialog.setOnShowListener {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(DSTheme.colors.textToolbar)
            }
            dialog.show()
        } else {
            PermissionsManager.requestLocationPermission(activity, this)
        }
    }

    override fun onPermissionResult(permissionsResults: List<PermissionResult>) {
        // If any location permission is refused, report the denial
        val activity: Activity = refActivity?.get() ?: return
        // A single refusal counts as denial; an empty result list counts as granted.
        if (permissionsResults.any {
                !it.granted
            }) {
            isLocationUsed = false
            mutableLastLocation.value = LocationOrError(null, LocationError.PERMISSION_DENIED)
            return
        }
        isLocationUsed = true
        // Replaces an earlier PERMISSION_DENIED before the settings check runs.
        mutableLastLocation.value = LocationOrError(null, LocationError.NO_ERROR)
        onPermissionGranted(activity)
    }

    @SuppressLint("MissingPermission")
    private fun onPermissionGranted(activity: Activity) {
        isLocationUsed = true
        checkLocationClientState(activity)
    }

    /**
     * Makes android device check itself the location settings we need
     * (GPS status, etc..)
     */
    @SuppressLint("MissingPermission")
    private fun checkLocationClientState(activity: Activity) {
        // Checks settings against the same request later used for updates, so success means that
        // request can be served.
        val builder: LocationSettingsRequest.Builder = LocationSettingsRequest.Builder().addLocationRequest(createLocationRequest())
        val client: SettingsClient = LocationServices.getSettingsClient(activity)
        val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())
        // On a failure that is not resolvable, or an intent that cannot be sent, nothing is
        // published and the last value stays.
        task.addOnSuccessListener { updateLocation(activity) }
        task.addOnFailureListener { e ->
            if (e is ResolvableApiException) {
                try {
                    // Prompt the user to enable GPS
                    e.startResolutionForResult(activity, RESOLUTION_ACTIVITY_RESULT_CODE) // will trigger onActivityResult our end
                } catch (sendEx: IntentSender.SendIntentException) {
                }
            }
        }
    }

    /**
     * @param resultCode: Value of Activity.RESULT_OK, Activity.RESULT_CANCELED
     */
    @SuppressLint("MissingPermission")
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        // 1. If the user is asked to activate GPS feature, this method will get callback
        if (requestCode == RESOLUTION_ACTIVITY_RESULT_CODE) {
            // Any other result code is ignored.
            when (resultCode) {
                RESULT_OK -> updateLocation(activity) // GPS has been activated
                RESULT_CANCELED -> {
                    isLocationUsed = false
                    mutableLastLocation.value = LocationOrError(null, LocationError.GPS_INACTIVE)
                    // The user refused to activate his GPS: wait for it to be turned on.
                    listenGpsActivation(activity)
                }
            }
        }
    }

    /**
     * After the user declines to enable location, waits on network-provider updates every 2000 ms
     * with no minimum distance, bound to the activity lifecycle; the activity must be a
     * FragmentActivity or the cast throws.
     */
    private fun listenGpsActivation(activity: Activity) {
        val lm: LocationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Declared before the listener so its callbacks can remove the observer that is created
        // afterwards.
        var gpsObserver: LifecycleObserver? = null

        val locationListener: LocationListener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                // The network fix is published at once, and a fused request is started as well.
                mutableLastLocation.value = LocationOrError(location)
                Prefs(activity).lastGeolocationLatitude = location.latitude
                Prefs(activity).lastGeolocationLongitude = location.longitude
                getAddressFromLocation(activity)
                updateLocation(activity);
                // Removing both the listener and the observer ends the wait after the first event,
                // so a later ON_START does not register again.
                lm.removeUpdates(this)
                gpsObserver?.let { (activity as FragmentActivity).lifecycle.removeObserver(it) }
            }

            @Deprecated("Deprecated in Java")
            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) { }

            // An enabled provider starts fused updates without waiting for a network fix.
            override fun onProviderEnabled(provider: String) {
                // Pour forcer à récupérer la lat et lng dès que le gps s'active
                updateLocation(activity)
                lm.removeUpdates(this)
                gpsObserver?.let { (activity as FragmentActivity).lifecycle.removeObserver(it) }
            }

            override fun onProviderDisabled(provider: String) {

            }
        }

        val fragmentActivity = activity as FragmentActivity
        val observer = object : LifecycleObserver {

            // The stop/start pair keeps network updates off while the activity is not visible.
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onStop() {
                lm.removeUpdates(locationListener)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onStart() {
                lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 2000, 0F, locationListener);
            }
        }
        gpsObserver = observer
        fragmentActivity.lifecycle.addObserver(observer)

        if (fragmentActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            // Starts updates at once if the activity is already started; LocationManager replaces
            // an earlier request made with the same listener rather than adding one.
            lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 2000, 0F, locationListener);
        }
    }

    @SuppressLint("MissingPermission")
    fun updateLocation(activity: Activity) {
        // Removes the shared callback from the stored activity's client first, so repeated calls
        // do not stack registrations.
        refActivity?.get()?.let { fusedLocationProviderClient ->
            LocationServices.getFusedLocationProviderClient(fusedLocationProviderClient).removeLocationUpdates(locationCallback)
        }
        // Results arrive on the main looper, which lets the callback set LiveData values directly.
        LocationServices.getFusedLocationProviderClient(activity).requestLocationUpdates(
            createLocationRequest(), locationCallback, Looper.getMainLooper()
        )
    }

    /**
     * Shared by every fused request; handles only the first result after each requestLocation.
     */
    val locationCallback = object : LocationCallback() {

        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            refActivity?.get()?.let { activity ->
                if (!stopListeningLocationUpdates) {
                    LocationServices.getFusedLocationProviderClient(activity)
                        .removeLocationUpdates(this)
                    stopListeningLocationUpdates = true
                    // The published fix is the batch's newest, while the stored coordinates come
                    // from its first entry; the two match only for a single-fix batch.
                    mutableLastLocation.value = LocationOrError(locationResult.lastLocation)
                    Prefs(activity).lastGeolocationLatitude = locationResult.locations.firstOrNull()?.latitude
                    Prefs(activity).lastGeolocationLongitude = locationResult.locations.firstOrNull()?.longitude
                }
            }
        }

        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            super.onLocationAvailability(locationAvailability)
            // Only loss of availability is reported; regaining it publishes nothing until a fix
            // arrives.
            if (!locationAvailability.isLocationAvailable) {
                mutableLastLocation.value = LocationOrError(null, LocationError.NO_LOCATION_AVAILABLE)
            }
        }
    }

    /**
     * Preferred interval 10 s, fastest 1 s, low-power priority; used both for the settings check
     * and for the updates.
     */
    fun createLocationRequest(): LocationRequest {
        val mLocationRequest = LocationRequest.create()
        mLocationRequest.interval = 10000
        mLocationRequest.fastestInterval = 1000
        mLocationRequest.priority = LocationRequest.PRIORITY_LOW_POWER

        return mLocationRequest
    }
}
