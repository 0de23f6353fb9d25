package com.gardenor.optimusprime.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Looper

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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

object OptimusLocationManager : PermissionsManager.OnPermissionsResult {

    /** Represent the last location returned by Android Location Callback
     * Default value is null, a value is given when onLocationResult is called
     */
    private val lastLocation = MutableLiveData<LocationOrError>()

    /**
     * Built once when the object is first used. If OptimusPrime.instance is null then, the picked
     * location is never considered and only the device location is exposed.
     */
    private val lastPickedOrDeviceLocation = OptimusPrime.instance?.let { optimusPrime ->
        optimusPrime.selectedLocationType.switchMap { selectedType ->
            if (selectedType == OptimusPrime.PICKED_LOCATION) {
                optimusPrime.pickedLocation.map { pickedLocation ->
                    val location = if (pickedLocation != null) {
                        Location(OptimusPrime.PICKED_LOCATION).apply {
                            longitude = pickedLocation.longitude
                            latitude = pickedLocation.latitude
                        }
                    } else null
                    // A cleared pick yields a null location with NO_LOCATION_AVAILABLE, so
                    // observers never see a null location paired with NO_ERROR here.
                    val error = if (pickedLocation == null) LocationError.NO_LOCATION_AVAILABLE else LocationError.NO_ERROR
                    LocationOrError(location, error)
                }
            } else {
                // The identity map wraps lastLocation so switchMap gets a LiveData. Switching back
                // from the picked location re-emits the last device value.
                lastLocation.map { it }
            }
        }
    } ?: lastLocation

    private val lastLocationAddress = MutableLiveData<String>()

    /** Check if the user has granted Location permission ( Fine or Coarse )
     * @return True if Fine or Coarse location permission is granted, False otherwise
     */
    var isLocationUsed: Boolean = false

    /** Check if a location result has already been received and the updates were stopped
     * @return True if the location has already been updated, False otherwise
     */
    var stopListeningLocationUpdates = false

    /**
     * Weak so the singleton does not keep a finished activity alive. A cleared reference makes
     * callbacks no-ops.
     */
    var refActivity: WeakReference<Activity>? = null

    /**
     * Request code matched in onActivityResult for the settings resolution dialog.
     */
    private const val RESOLUTION_ACTIVITY_RESULT_CODE = 201

    /** Get the last Location or LocationError registered by Location update
     * @return LiveData<LocationOrError> containing the possible Location instance as well as possible Location error
     */
    fun getLastLocation(): LiveData<LocationOrError> = lastPickedOrDeviceLocation

    //TODO improve
    fun getAddressFromLocation(context: Context) {
        val geocoder = Geocoder(context, Locale.getDefault())
        // Geocoder is synchronous and may block. Only the device location is used, never the
        // picked one, and nothing happens without a fix.
        val addresses: List<Address>? = lastLocation.value?.location?.let {
            try {
                geocoder.getFromLocation(it.latitude, it.longitude, 1)
            } catch (e: IOException) {
                null
            }
        }

        addresses?.takeIf { it.isNotEmpty() }?.let {
            val address = addresses[0].getAddressLine(0) // If any additional address line present than only, check with max available address lines by getMaxAddressLineIndex()
            val city = addresses[0].locality
            val state = addresses[0].adminArea
            val country = addresses[0].countryName
            val postalCode = addresses[0].postalCode

            // Missing fields appear as "null" in the text.
            lastLocationAddress.value = "$address, $city $state $postalCode, $country"
        }
    }

    /**
     * From a starting activity, ask for Location permission and/or activate GPS
     * Then start Location Service and send Location result
     * @param activity : Start activity
     */
    fun requestLocation(activity: Activity) {
        stopListeningLocationUpdates = false
        refActivity = WeakReference(activity)
        if (PermissionsManager.isLocationPermissionGranted(activity)) {
            // When permission is already granted, don't ask for permission
            isLocationUsed = true
            onPermissionGranted(activity)
        } else {
            checkPermission(activity)
        }
    }

    /** Private method to request permission for Location
     * Create pop up if necessary for Android 6.X +
     */
    private fun checkPermission(activity: Activity) {
        // Below M permissions are granted at install, and the rationale check does not exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                val builder = AlertDialog.Builder(activity, R.style.AlertDialog)
                builder.setMessage(activity.getString(R.string.message_notif_location))
                    .setTitle(activity.getString(R.string.popup_notif_title))
                    .setCancelable(false)
                    .setPositiveButton(activity.getString(R.string.ok)) { _, _ ->
                        PermissionsManager.requestLocationPermission(activity, this)
                    }
                builder.create().apply {
                    setOnShowListener {
                        // Buttons exist only once the dialog is shown, so the color is applied in
                        // the show listener.
                        getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(DSTheme.colors.textToolbar)
                    }
                }.show()

            } else {
                PermissionsManager.requestLocationPermission(activity, this)
            }
        } else {
            PermissionsManager.requestLocationPermission(activity, this)
        }
    }

    override fun onPermissionResult(permissionsResults: List<PermissionResult>) {
        // If the activity has been collected, the result is dropped and lastLocation is left
        // unchanged.
        refActivity?.get()?.let { activity ->
            if (permissionsResults.all { it.granted }) {
                isLocationUsed = true
                // Emits a null location with NO_ERROR so observers can leave the denied state
                // before a fix arrives.
                lastLocation.value = LocationOrError(null, LocationError.NO_ERROR)
                onPermissionGranted(activity)
            } else {
                isLocationUsed = false
                lastLocation.value = LocationOrError(null, LocationError.PERMISSION_DENIED)
            }
        }
    }

    /** Private method to continue location process when the permission is granted
     * We need to check if the Client Service location is active
     * then we start getting the position of the user
     */
    private fun onPermissionGranted(activity: Activity) {
        isLocationUsed = true
        checkLocationClientState(activity)
    }

    /** Private method to check the Location Client Service state
     * If the Service is already active, we can directly start Location Service State Listener
     * If a resolution is needed by the user ( such as GPS activation ) we have to handle result from [onActivityResult]
     */
    private fun checkLocationClientState(activity: Activity) {
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(createLocationRequest())

        val client: SettingsClient = LocationServices.getSettingsClient(activity)
        val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())

        // Location settings are satisfied, start listening to location updates
        val onLocationSettingsSatisfied: (LocationSettingsResponse) -> Unit = { updateLocation(activity) }
        task.addOnSuccessListener { onLocationSettingsSatisfied(it) }

        // Non-resolvable failures and a failed resolution intent emit GPS_INACTIVE.
        task.addOnFailureListener { exception ->
            if (exception is ResolvableApiException) {
                // Location settings are not satisfied, but this can be fixed by showing the user a dialog.
                try {
                    // The answer comes to the host activity's onActivityResult, which must forward
                    // it here with the same request code.
                    exception.startResolutionForResult(activity, RESOLUTION_ACTIVITY_RESULT_CODE)
                } catch (sendEx: IntentSender.SendIntentException) {
                    lastLocation.value = LocationOrError(null, LocationError.GPS_INACTIVE)
                }
            } else {
                lastLocation.value = LocationOrError(null, LocationError.GPS_INACTIVE)
            }
        }
    }

    /** Handle the result of the location settings resolution popup
     * Call [updateLocation] if the user accepted, otherwise listen to the GPS activation.
     */
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes and other result codes are ignored.
        when (requestCode) {
            RESOLUTION_ACTIVITY_RESULT_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> updateLocation(activity)
                    Activity.RESULT_CANCELED -> {
                        isLocationUsed = false
                        lastLocation.value = LocationOrError(null, LocationError.GPS_INACTIVE)
                        listenGpsActivation(activity)
                    }
                }
            }
        }
    }

    private fun listenGpsActivation(activity: Activity) {
        // TODO test
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var restarted = false
        var wasStopped = false
        var gpsObserver: DefaultLifecycleObserver? = null
        val gpsLocationListener = object : LocationListener {
            override fun onLocationChanged(location: Location) {}

            override fun onProviderEnabled(provider: String) {
                // Location has been turned on, restart the location process
                locationManager.removeUpdates(this)
                gpsObserver?.let { (activity as FragmentActivity).lifecycle.removeObserver(it) }
                if (restarted) return
                restarted = true
                // Requests all over again, including the permission check, for the activity given
                // here.
                requestLocation(activity)
            }
        }
        (activity as FragmentActivity).lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                if (restarted) return
                if (wasStopped && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    gpsLocationListener.onProviderEnabled(LocationManager.NETWORK_PROVIDER)
                } else {
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 2000, 0f, gpsLocationListener)
                }
            }

            override fun onStop(owner: LifecycleOwner) {
                wasStopped = true
                locationManager.removeUpdates(gpsLocationListener)
            }
        }.also { gpsObserver = it })
        // The activity must be a FragmentActivity or the cast above throws. Listening only starts
        // while STARTED, onStop removes it and onStart registers it again.
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            // Polls every 2000 ms with no minimum distance. Only a provider being enabled is acted
            // on.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 2000, 0f, gpsLocationListener)
        }
    }

    /** Start Location Service and listen to user Location updates
     * @param activity: The activity that will be notify when Location is changed
     */
    fun updateLocation(activity: Activity) {
        //remove previous requestLocationUpdate if called.
        refActivity?.get()?.let { LocationServices.getFusedLocationProviderClient(it).removeLocationUpdates(locationCallback) }
        // The main looper delivers callbacks on the main thread, where LiveData.value may be set.
        LocationServices.getFusedLocationProviderClient(activity).requestLocationUpdates(createLocationRequest(), locationCallback, Looper.getMainLooper())
    }

    /***** Location Process part *****/

    /** Create [LocationRequest] to start listening Location updates with necessary information
     * Such as : Interval or Priority
     */
    fun createLocationRequest(): LocationRequest {
        return LocationRequest.create().apply {
            // Interval in milliseconds at which the location services will try to obtain a location
            interval = 10000
            // Interval in milliseconds at which we can support our location
            fastestInterval = 1000
            // Use low power accuracy
            // TODO create a choice for this priority when creating OptimusLocationManager
            priority = LocationRequest.PRIORITY_LOW_POWER
        }
    }

    /** Listened when the user location changed
     * Notify the activity with the new location
     */
    val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)

            // Only the first result after requestLocation is used. The flag blocks any result that
            // is already queued, and requestLocation resets it.
            refActivity?.get()?.let { activity ->
                if (!stopListeningLocationUpdates) {
                    //remove request locationUpdate after the first callback.
                    LocationServices.getFusedLocationProviderClient(activity).removeLocationUpdates(this)
                    stopListeningLocationUpdates = true
                    lastLocation.value = LocationOrError(locationResult.lastLocation)
                    // Prefs store the first location of the batch, while lastLocation uses the
                    // result's lastLocation. Both are null when the batch is empty.
                    Prefs(activity).setLastGeolocationLatitude(locationResult.locations.firstOrNull()?.latitude)
                    Prefs(activity).setLastGeolocationLongitude(locationResult.locations.firstOrNull()?.longitude)
                }
            }
        }

        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            super.onLocationAvailability(locationAvailability)
            // Only loss of availability is emitted. Regaining it emits nothing until the next
            // result.
            if (!locationAvailability.isLocationAvailable) {
                /**
                 * Called when the availability of the location data source has changed.
                 */
                lastLocation.value = LocationOrError(null, LocationError.NO_LOCATION_AVAILABLE)
            }
        }
    }
}
