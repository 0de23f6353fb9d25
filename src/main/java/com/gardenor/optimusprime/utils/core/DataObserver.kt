/*
 * Sets eventsFetchRequired whenever the favourite theaters, the last stored location or the live
 * last location emits. All three are observed for as long as the activity's lifecycle lasts. The
 * activity must implement LifecycleOwner, or the cast throws ClassCastException.
 */
package com.gardenor.optimusprime.utils.core

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.gardenor.optimusprime.db.MyDatabase

class DataObserver(activity: Activity) {

    /**
     * Only ever set to true here; nothing in this class resets it.
     */
    var eventsFetchRequired = false

    init {
        // Any change in favourite theaters or location requires fetching events again
        val observer = androidx.lifecycle.Observer<Any?> {
            eventsFetchRequired = true
        }
        val lifeCycleOwner = activity as LifecycleOwner

        InjectorUtils.provideRepository(activity).liveFavouriteTheaters.observe(lifeCycleOwner, observer)
        MyDatabase.get(activity).locationHistoryDao().getLastLocation().observe(lifeCycleOwner, observer)
        OptimusLocationManager.lastLocation.observe(lifeCycleOwner, observer)
    }

}
