/*
 * Shows the details of one event. onCreate puts a loading fragment in the container, reads the
 * event id from the intent and asks the repository for the event. A success swaps in EventFragment
 * and updates the title, and a failure sends the user to MainActivity. Location changes come from
 * observeLocationStates or from PickLocationActivity, and each one goes through selectedLocation
 * and fetches the event again. The title comes from the local database on the IO dispatcher.
 */
package com.gardenor.optimusprime.ui.event

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.features.metrics.OptimusAnalytics
import com.gardenor.optimusprime.ui.common.BaseActivity
import com.gardenor.optimusprime.ui.common.LoadingFragment
import com.gardenor.optimusprime.ui.home.MainActivity
import com.gardenor.optimusprime.ui.movie.PickLocationActivity
import com.gardenor.optimusprime.utils.activity.BundleManager
import com.gardenor.optimusprime.utils.core.IdListener
import com.gardenor.optimusprime.utils.core.InjectorUtils
import com.gardenor.optimusprime.utils.core.PermissionsManager
import com.gardenor.optimusprime.utils.core.optimus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EventActivity : BaseActivity() {

    /**
     * Set in onCreate from the intent extras. The selectedLocation observer reads it later, so
     * reading it before onCreate throws.
     */
    lateinit var eventId: String
    /**
     * Every new value fetches the event again through the observer added in onCreate. It is
     * written by the observeLocationStates callback and by a picker result.
     */
    val selectedLocation = MutableLiveData<String>()

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_basic)
        // The loading placeholder stays in R.id.container until fetchSingleEvent reports an id and
        // displayEventInfos replaces it.
        displayLoadingView()

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setBackgroundDrawable(
            ColorDrawable(
                DSTheme.colors.bgTransparentToolbar
            )
        )
        window.setBackgroundDrawable(ColorDrawable(DSTheme.colors.background)) // what the see-through bar shows

        OptimusAnalytics.sendScreenName(this, "Event Detail")

        // This reads back the id that newIntent attached, and it must run before fetchEvent and
        // updateTitle use eventId.
        eventId = BundleManager().from(this).extractEvent()

        observeLocationStates {
            selectedLocation.value = it
        }

        fetchEvent(eventId)

        // LiveData also delivers a value that is already set when the activity becomes active, so
        // one location value can lead to a second fetch after the one above.
        selectedLocation.observe(this) {
            fetchEvent(eventId)
        }

        // The title is first looked up with the id from the intent. A successful fetch looks it up
        // again with the internal id the repository returns.
        updateTitle(eventId)

    }

    private fun fetchEvent(eventId: String) {
        val eventRepository =
            eventId.let { InjectorUtils.provideRepository(this) }
        eventRepository.fetchSingleEvent(this, eventId, object : IdListener {
            override fun ongetId(internalId: String) {
                updateTitle(internalId)
                // Committing a transaction on a destroyed fragment manager throws, and this
                // callback can arrive after the activity is gone.
                if (!supportFragmentManager.isDestroyed) {
                    displayEventInfos(internalId)
                }
            }

            override fun onFailed() {
                // Finishing here keeps the Back button from returning to an event that could not
                // be loaded.
                startActivity(MainActivity.newIntent(applicationContext))
                finish()
            }
        })
    }


    private fun updateTitle(eventId: String) {
        // The query runs off the main thread and the title is set back on Main. lifecycleScope
        // cancels this work when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            val eventName = MyDatabase.get(this@EventActivity).eventDao().getEventName(eventId)
            withContext(Dispatchers.Main) {
                title = eventName
            }
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Location permission request
        if (requestCode == PermissionsManager.UPDATE_LOCATION_REQUEST_CODE) {
            // One granted entry is enough, so if two permissions are requested and only one is
            // granted, the location is still refreshed.
            val grants = grantResults.filter { it == PackageManager.PERMISSION_GRANTED }
            if (grants.isNotEmpty()) {
                refreshDeviceLocation()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A matching request code with any result other than RESULT_OK goes to super.
        if (requestCode == PickLocationActivity.REQUEST_DEVICE_LOCATION_CODE && resultCode == Activity.RESULT_OK) {
            val pickedLocation = data?.getStringExtra("pickedLocation")
            if (pickedLocation != null) {
                // Setting the value first triggers a refetch whichever location type is chosen
                // below.
                selectedLocation.value = pickedLocation
                if (pickedLocation == getString(R.string.current_location)) {
                    application.optimus().setTypeLocation(OptimusPrime.CURRENT_LOCATION)
                } else if (pickedLocation == "pickedLocation") {
                    application.optimus().setTypeLocation(OptimusPrime.PICKED_LOCATION)
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }


    private fun displayLoadingView() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, LoadingFragment.instance(), "loading")
            .commitAllowingStateLoss()
    }

    private fun displayEventInfos(eventId: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, EventFragment.instance(eventId), "event_details")
            .commitAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the foreground, so it also catches permission or settings
        // changes the user made elsewhere.
        optimus().manageLocationPermissionState(this)
        PermissionsManager.handleLocationSettingsUpdate(this){
            refreshDeviceLocation()
        }
    }

    companion object {
        /**
         * The attached id is what extractEvent reads in onCreate.
         */
        fun newIntent(context: Context, id: String): Intent {
            return Intent(context, EventActivity::class.java).also {
                BundleManager().attachEvent(
                    id
                ).into(it)
            }
        }
    }
}
