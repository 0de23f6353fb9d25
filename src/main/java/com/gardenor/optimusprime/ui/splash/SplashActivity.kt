/*
 * Shows the splash screen while it runs the startup steps in order: Didomi consent, notification
 * permission and push setup, location (a picked location from the database or the device
 * location), an optional interstitial ad, and finally MainActivity. The steps are linked by
 * callbacks, LiveData observers and private flags. onResume is called both by the system and
 * directly from initNotifications to move the chain forward. Every path ends in openMainActivity,
 * which starts MainActivity and finishes this activity.
 */
package com.gardenor.optimusprime.ui.splash

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.batch.android.Batch
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.features.ads.OptimusAdsManager
import com.gardenor.optimusprime.features.ads.OptimusInterstitialListener
import com.gardenor.optimusprime.features.dday.DdayManager
import com.gardenor.optimusprime.features.notifications.OptimusNotificationManager
import com.gardenor.optimusprime.features.privacy.DidomiManager
import com.gardenor.optimusprime.ui.common.BaseActivity
import com.gardenor.optimusprime.ui.home.MainActivity
import com.gardenor.optimusprime.utils.core.LocationError
import com.gardenor.optimusprime.utils.core.OptimusLocationManager
import com.gardenor.optimusprime.utils.core.PermissionsManager
import com.gardenor.optimusprime.utils.core.Prefs
import com.gardenor.optimusprime.utils.core.optimus
import io.didomi.sdk.Didomi
import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.EventListener
import io.didomi.sdk.exceptions.DidomiNotReadyException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity() {

    /**
     * Set when the notification permission is already granted or its result arrives. onResume
     * resets it so that push setup and initGeoloc run once per grant.
     */
    private var hasSetNotificationsPermission = false
    /**
     * Set by a location permission result, or by a GPS_INACTIVE or NO_LOCATION_AVAILABLE error. It
     * makes onResume observe the device location and lets later location errors still go on to the
     * interstitial.
     */
    private var hasSetLocationPermissions = false
    /**
     * Guards initInterstitial, because the LiveData observers below can emit many times.
     */
    private var hasAskedForIntersitial = false

    /**
     * The values are in milliseconds. requestOpenMainActivity only waits when isItDday is true, so
     * only the D-day value ever causes a delay.
     */
    private val DDAY_MIN_SPLASH_DURATION = 1800L
    private val DEFAULT_MIN_SPLASH_DURATION = 800L
    var timerStart = 0L

    var interstitialAd: AdManagerInterstitialAd? = null
        set(value) {
            interstitialAd?.fullScreenContentCallback = null
            field = value
        }

    /**
     * Set when the interstitial opens. When the user comes back from the ad, onResume sees it and
     * opens the main screen.
     */
    private var hasShownInterstitial = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the reference time for the minimum splash duration checked in
        // requestOpenMainActivity.
        timerStart = System.currentTimeMillis()
        WindowCompat.setDecorFitsSystemWindows(window, false)
        DSTheme.updateCurrentTheme(application.optimus)
        setContent {
            SplashScreen()
        }
        // The Didomi UI is attached to this activity before startDidomi so that the consent notice
        // can be shown here.
        Didomi.getInstance().setupUI(this)
        // Batch in-app messages are held back during the splash and allowed again in onDestroy.
        Batch.Messaging.setDoNotDisturbEnabled(true)
        startDidomi()
    }

    override fun onDestroy() {
        super.onDestroy()
        interstitialAd = null
        Batch.Messaging.setDoNotDisturbEnabled(false)
    }

    override fun onResume() {
        super.onResume()
        if (hasSetNotificationsPermission) {
            hasSetNotificationsPermission = false
            OptimusNotificationManager.initPushNotificationsProviders(optimus)
            initGeoloc()
        }
        if (hasSetLocationPermissions) {
            observeLastLocation()
        }
        if (hasShownInterstitial) {
            requestOpenMainActivity()
        }
    }

    private fun startDidomi() {
        val didomi: Didomi = Didomi.getInstance()
        val context = this
        // If consent must be collected, initApp waits for consentChanged. The listener removes
        // itself first, so one consent change starts the app once.
        didomi.onReady {
            try {
                if (didomi.shouldUserStatusBeCollected()) {
                    didomi.addEventListener(object : EventListener() {
                        override fun consentChanged(event: ConsentChangedEvent) {
                            didomi.removeEventListener(this)
                            DidomiManager.consentChanged(context, context.application.optimus)

                            context.initApp()
                        }
                    })

                } else {
                    initApp()
                }
            } catch (exc: DidomiNotReadyException) {
                exc.printStackTrace()
            }
        }
    }

    private fun initApp() {
        initNotifications()
    }

    private fun initNotifications() {
        // Below Android 13 (TIRAMISU) there is no runtime notification permission, so the flag is
        // set and onResume is called directly. Otherwise the permission result sets the flag, and
        // the resume after the system dialog runs the same step.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || PermissionsManager.isNotificationPermissionGranted(this)) {
            hasSetNotificationsPermission = true
            onResume()
        } else {
            if (!hasSetNotificationsPermission) {
                PermissionsManager.requestNotificationPermission(this)
            }
        }
    }

    private fun initGeoloc() {
        // When API_IS_NETWORK is false, location is skipped and the code goes straight to the ad
        // step.
        if (BuildConfig.API_IS_NETWORK) {
            if (optimus.selectedLocationType.value == OptimusPrime.PICKED_LOCATION) {
                observeLastPickedLocation()
            } else {
                // If location is already granted, the device location is observed now. Otherwise
                // the permission result sets hasSetLocationPermissions and onResume starts
                // observing.
                OptimusLocationManager.requestLocation(this)
                if (PermissionsManager.isLocationPermissionGranted(this)) {
                    observeLastLocation()
                }
            }
        } else {
            initInterstitial()
        }
    }

    private fun observeLastPickedLocation() {
        // A null result keeps the current picked location but still moves on to the interstitial.
        MyDatabase.get(this).locationHistoryDao().getLastLocation()
            .observe(this) {
                if (it != null) {
                    application.optimus.setPickedLocation(it)
                }
                if (!hasAskedForIntersitial) {
                    initInterstitial()
                }
            }
    }

    private fun observeLastLocation() {
        OptimusLocationManager.lastLocation.observe(this) {
            // For example, a GPS_INACTIVE error before any permission result skips the second
            // branch, then the third sets hasSetLocationPermissions and loads the interstitial.
            // Once that flag is true, any error goes to the second branch instead.
            if (it.error == LocationError.NO_ERROR) {
                if (it.location != null) {
                    application.optimus.deviceLocation = it

                    // ad
                    if (!hasAskedForIntersitial) {
                        initInterstitial()
                    }
                }
            } else if (!hasAskedForIntersitial && hasSetLocationPermissions) {
                initInterstitial()
            } else if (it.error == LocationError.GPS_INACTIVE || it.error == LocationError.NO_LOCATION_AVAILABLE) {
                hasSetLocationPermissions = true
                if (!hasAskedForIntersitial) {
                    initInterstitial()
                }
            }
        }
    }

    private fun initInterstitial() {
        Log.d("SplashActivity", "initInterstitial")
        hasAskedForIntersitial = true
        // If ads are disabled or the ad unit id resource is blank, no ad is requested.
        if (BuildConfig.FEATURE_HAS_ADS && !getString(R.string.KEY_DFP_HOME_ID).isNullOrBlank()) {
            val prefs = Prefs(this)
            // Clearing the pref means only the first launch with ads skips the interstitial.
            if (prefs.isFirstLaunchWithAds) {
                // no interstitial on first launch
                prefs.isFirstLaunchWithAds = false
                requestOpenMainActivity()
            } else {
                OptimusAdsManager.loadInterstitial(this, object : OptimusInterstitialListener() {
                    // This only records that the ad was shown. Navigation happens in onResume when
                    // the activity comes back to the foreground.
                    override fun onAdOpened() {
                        hasShownInterstitial = true
                    }

                    override fun onAdClosed(deeplink: String?) {
                    }

                    override fun onAdFailed() {
                        requestOpenMainActivity()
                    }

                    // An app event carrying a deeplink opens the main screen at once with that
                    // deeplink, without the D-day wait.
                    override fun onAppEvent(deeplink: String?) {
                        openMainActivity(deeplink)
                    }
                })

            }
        } else {
            requestOpenMainActivity()
        }
    }

    private fun requestOpenMainActivity() {
        val minSplashDuration =
            if (DdayManager.isItDday()) DDAY_MIN_SPLASH_DURATION else DEFAULT_MIN_SPLASH_DURATION
        val timerEnd = System.currentTimeMillis()
        // The minimum duration is enforced only on D-day. For example, if 500 ms have passed, the
        // coroutine waits 1300 ms before opening the main screen.
        if (DdayManager.isItDday() && timerEnd - timerStart < minSplashDuration) {
            // lifecycleScope cancels the delayed open if the activity is destroyed first.
            lifecycleScope.launch(Dispatchers.Main) {
                delay(
                    minSplashDuration - (timerEnd - timerStart)
                )
                openMainActivity()
            }
        } else {
            openMainActivity()
        }
    }

    private fun openMainActivity(deeplink: String? = null) {
        startActivity(
            if (deeplink.isNullOrEmpty()) {
                MainActivity.newIntent(this)
            } else {
                MainActivity.newIntent(this, deeplink)
            }
        )
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        // finish removes the splash from the back stack, so Back does not return to it.
        finish()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // The permissions array can be empty when the request was interrupted, so nothing is
        // recorded.
        if (permissions.isEmpty()) {
            return
        }

        // Only the first requested permission is checked. Fine and coarse location both set the
        // same flag.
        when (permissions[0]) {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION -> {
                hasSetLocationPermissions = true
            }
            Manifest.permission.POST_NOTIFICATIONS -> {
                hasSetNotificationsPermission = true
            }
        }
    }
}
