package com.gardenor.optimusprime

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.annotation.RequiresApi
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner

import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.features.dday.DdayManager
import com.gardenor.optimusprime.features.notifications.BatchManager
import com.gardenor.optimusprime.features.privacy.DidomiManager
import com.gardenor.optimusprime.model.LocationHistory
import com.gardenor.optimusprime.ui.common.BaseActivity
import com.gardenor.optimusprime.ui.widget.MovieOnDisplayWidget
import com.gardenor.optimusprime.utils.core.DateTimeUtils
import com.gardenor.optimusprime.utils.core.InjectorUtils
import com.gardenor.optimusprime.utils.core.LocationOrError
import com.gardenor.optimusprime.utils.core.OptimusLocationManager
import com.gardenor.optimusprime.utils.core.PermissionsManager
import com.gardenor.optimusprime.utils.core.Prefs

import io.didomi.sdk.Didomi
import io.didomi.sdk.DidomiInitializeParameters
import io.didomi.sdk.events.EventListener

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

//Main application class. Holds current and static data, like instance and current activity.
//Also holds data that should last across the whole app lifecycle (mostly locations)
class OptimusPrime : Application(), LifecycleObserver {

    companion object {
        //The unique instance of OptimusPrime which is used across the whole app lifecycle
        var instance: OptimusPrime? = null

        //Constants storing locations
        val NONE = "none"
        /**
         * These strings are written to prefs.pickedLocation through setTypeLocation and read back
         * in onCreate, so changing one leaves selections stored under the old value unmatched.
         */
        val PICKED_LOCATION = "picked_location"
        val CURRENT_LOCATION = "current_location"

        val TICKETING_MODE_WEBVIEW = "webview"
    }

    //The current activity launched by the user
    var currentActivity: Activity? = null

    //The currently selected location, updated from location picker or device geolocation
    var pickedLocation = MutableLiveData<LocationHistory?>(null)

    //The location selected by the user: either the location from the device, or the location picked by
    //the user in LocationPicker.
    var selectedLocationType = MutableLiveData<String?>()

    //Current device location, from last refresh
    lateinit var currentLocation: LocationOrError

    //Device location as the screens assign it; see setDeviceLocation
    var deviceLocation: LocationOrError
        get() = currentLocation
        @JvmName("assignDeviceLocation") set(location) = setDeviceLocation(location)

    //List of favorite theaters id
    lateinit var listOfFavouriteIds: LiveData<List<Int>>

    //Whether the application settings screen has been opened
    var hasOpenApplicationSettings = false

    lateinit var prefs : Prefs

    private val didomiEventListener = DidomiManager.buildDidomiListener(this)

    override fun onCreate() {
        super.onCreate()

        // The observer reaches the app only through instance and skips its check while instance is
        // null.
        ProcessLifecycleOwner.get().lifecycle.addObserver(OptimusLifecycleObserver())

        //DSTheme initialisation
        DSTheme.updateCurrentTheme(this)

        instance = this

        // Get access to the repository
        val repository = InjectorUtils.provideRepository(this)
        // Observe changes in the favourites' list from anywhere in the application
        listOfFavouriteIds = repository.liveFavouriteTheaters

        // Create notification channels for Oreo and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannels()
        }

        //Create the preferences manager to save some datas
        prefs = Prefs(this)

        //Set the current selected location from preferences
        selectedLocationType.value = prefs.pickedLocation
        // The app value and OptimusLocationManager.locationType are kept equal; setTypeLocation
        // updates both.
        OptimusLocationManager.locationType.value = prefs.pickedLocation

        //Create the lifecycle callbacks for the whole app.
        //Used to monitor current activity.
        this.registerActivityLifecycleCallbacks(lifecycleCallbacks())

        try {
            // The listener is added before initialize so that events raised during initialization
            // reach it.
            Didomi.getInstance().addEventListener(didomiEventListener)
            Didomi.getInstance()
                .initialize(
                    this, DidomiInitializeParameters(
                        apiKey = getString(R.string.didomi_api_key),
                        noticeId = "YOUR_DIDOMI_NOTICE_ID"
                    )
                )
        } catch (e: Exception) {
            // A failure is only logged, and startup continues without the consent SDK initialized.
            Log.e("ExampleCinema", "Error while initializing the Didomi SDK", e)
        }

        // For batch users, update theater IDs
        listOfFavouriteIds.observeForever { it ->
            BatchManager.setFavoriteTheaterBatchUser(this, it!!)
            //Mettre a jour le widget favoris
            UpdateWidgetFavouriteId()
        }

        // Clean Database from old showdates
        val today = Calendar.getInstance()
        cleanShowdatesRepository(today)

    }

    /**
     * Using the current Activity's context, retrieves location permission status from
     * stored preferences and compare it to the latest status. If the status is different
     * then it either restarts the application or updates the info in the sharedPrefs.
     */
    fun manageLocationPermissionState(activity: Activity) {
        val lastPermissionStatus = Prefs(activity).lastGeolocationPermission
        val currentPermissionStatus = PermissionsManager.isLocationPermissionGranted(activity)

        // The stored status is read above before being overwritten here, so each call compares
        // against the status seen by the previous call.
        Prefs(activity).lastGeolocationPermission = currentPermissionStatus

        if (lastPermissionStatus != currentPermissionStatus) {
            when {
                // Only a revoked permission restarts the app, and only from a BaseActivity; a
                // newly granted permission just refreshes the widget.
                !currentPermissionStatus && activity is BaseActivity -> activity.restartApp()
            }
            //Mettre a jour le widget favoris
            UpdateWidgetFavouriteId()
        }
    }

    private fun UpdateWidgetFavouriteId() {

        try {
            val intent = Intent(this, MovieOnDisplayWidget::class.java).apply {
                action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            }
            val widgetManager = AppWidgetManager.getInstance(this)
            // The id array may be empty when no widget is placed; the broadcast is still sent with
            // that empty array.
            val widgetIds = widgetManager.getAppWidgetIds(
                ComponentName(
                    this,
                    MovieOnDisplayWidget::class.java
                )
            )

            //Update id list
            val firstWidget = widgetIds.firstOrNull()
            val listsize = widgetIds.size
            Log.d("WIDGET_UPDATE_FAV", "first: $firstWidget list size:$listsize")
            intent
                .putExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_IDS,
                    widgetIds
                )
            sendBroadcast(intent)
        } catch (e: Exception) {
            // Any failure here is only logged, so a widget problem never interrupts the caller.
            Log.e("WIDGET_UPDATE_FAV_ERR", e.stackTraceToString())
            e.printStackTrace()
        }
    }

    private fun cleanShowdatesRepository(today: Calendar) {
        GlobalScope.launch {
            withContext(Dispatchers.IO) {

                // DAO calls block, so they run on the IO dispatcher; onCreate returns before old
                // showdates are deleted.
                val database = InjectorUtils.provideRepository(this@OptimusPrime).database.showdateDao()

                //Get distinct dates from current db showlist excluding today
                val dates = database.getAllDistinctShowdates().map {
                    // Dates are parsed and re-formatted with the same roomDayFormat so the strings
                    // passed to deleteOldShowdates match the stored ones.
                    DateTimeUtils.roomDayFormat.parse(it)
                }.filter {
                    with(DateTimeUtils) { it.isBeforeAndNotToday() }
                }.map {
                    DateTimeUtils.roomDayFormat.format(it)
                }

                //Delete only passed dates in database
                database.deleteOldShowdates(dates)
            }
        }
    }

    /**
     * Returns the same listener instance registered in onCreate, so callers can remove or reuse
     * exactly that object.
     */
    fun getDidomiEventListener(): EventListener {
        return didomiEventListener
    }

    /**
     * Create the notification channel for notifications
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannels() {
        val name: String
        val descrptionText: String
        val channel: NotificationChannel

        // Create channel for info
        name = getString(R.string.channel_name_infos)
        descrptionText = getString(R.string.channel_description_infos)
        // Channel ids are the keys notifications are posted under. For an id that already exists,
        // Android keeps the user's settings, so importance, lights and vibration set here only
        // apply the first time the channel is created.
        channel = buildNotificationChannel(
            "channel_infos_id",
            name,
            descrptionText,
            NotificationManager.IMPORTANCE_DEFAULT,
            Color.BLUE
        )
        val reminderChannel = getString(R.string.channel_name_reminder).let { name ->
            val descriptionText = getString(R.string.channel_description_reminder)
            buildNotificationChannel(
                "channel_reminder_id", name, descriptionText,
                NotificationManager.IMPORTANCE_HIGH, Color.GREEN)
        }


        // Register the channels with the system
        val notificationManager: NotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Runs on every launch; channels that already exist are left in place rather than
        // duplicated.
        notificationManager.createNotificationChannels(listOf(channel, reminderChannel))
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun buildNotificationChannel(
        channelId: String,
        channelName: String,
        channelDescrption: String,
        channelImportance: Int,
        color: Int
    ):NotificationChannel {
        return NotificationChannel(
            channelId,
            channelName,
            channelImportance
        ).apply {
            description = channelDescrption
            enableLights(true)
            lightColor = color
            enableVibration(true)
        }
    }

    /**
     * Updates selectedLocationType with the type of location: current device location or
     * location chosen by the user.
     * @param type the type of location.
     */
    fun setTypeLocation(type: String) {
        selectedLocationType.value = type
        OptimusLocationManager.locationType.value = type

        // Update the location picked in preferences
        prefs.pickedLocation = type
    }

    /**
     * Update last known location picked by the user if there is the location picker
     * one selected.
     * @param locationHistory the last LocationHistory picked by the user.
     */
    fun setPickedLocation(locationHistory: LocationHistory) {
        // A first pick with no type selected switches to PICKED_LOCATION, so the check below then
        // passes and the location is applied. If the device location is selected, the pick is
        // ignored.
        if (selectedLocationType.value == NONE)
            setTypeLocation(
                PICKED_LOCATION
            )
        if (selectedLocationType.value == PICKED_LOCATION)
            pickedLocation.value = locationHistory
    }

    /**
     * Update current device location if there is the geolocation one selected.
     * @param location A LocationOrError with information of current location.
     */
    fun setDeviceLocation(location: LocationOrError) {
        // Stored even when it holds an error; pickedLocation only changes when a location is
        // present.
        currentLocation = location
        currentLocation.location?.let {

            // Mirrors setPickedLocation: with no type selected, the first usable device fix
            // selects CURRENT_LOCATION.
            if (selectedLocationType.value == NONE)
                setTypeLocation(
                    CURRENT_LOCATION
                )
            if (selectedLocationType.value == CURRENT_LOCATION) {
                // The entry is built from the device coordinates, so observers of pickedLocation
                // read one type for both sources.
                pickedLocation.value = LocationHistory(
                    placeId = "x",
                    latitude = it.latitude,
                    longitude = it.longitude,
                    timestamp = 0,
                    label = this@OptimusPrime.getString(R.string.current_location)
                )
            }
        }
    }

    /**
     * Opens application settings.
     * @param activity The activity to start this intent.
     */
    fun openApplicationSettings(activity: Activity) {
        activity.startActivity(Intent().apply {
            action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // Targets this app's own details page through its package name.
            data = Uri.fromParts("package", packageName, null)
        })
    }

    /**
     * Kill the repository job and clear current instance of OptimusPrime.
     */
    override fun onTerminate() {
        // Android calls onTerminate only in emulated processes, so on real devices this cleanup
        // never runs and instance is never cleared.
        super.onTerminate()

        // Get an instance of the repository
        val repository =
            InjectorUtils.provideRepository(applicationContext)

        repository.killJob()

        instance = null
    }

    /**
     * Handles the Activities lifecycle
     */
    private inner class lifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityStarted(activity: Activity) {
            // Tracked on start rather than resume, so an activity that is visible but not focused
            // still counts as current.
            currentActivity = activity
        }

        override fun onActivityDestroyed(activity: Activity) {
            // Only the tracked activity clears the field, so destroying an older activity in the
            // back stack does not drop the one currently started.
            if (currentActivity == activity) currentActivity = null
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityStopped(activity: Activity) {
        }
    }


    class OptimusLifecycleObserver : DefaultLifecycleObserver {

        override fun onPause(owner: LifecycleOwner) {
        }

        /**
         * Fires each time the whole process comes to the foreground, not for every activity start;
         * nothing runs while instance is null.
         */
        override fun onStart(owner: LifecycleOwner) {
            // Check for dday update
            instance?.let {
                DdayManager.checkUpdate(it)
            }
        }
    }


}
