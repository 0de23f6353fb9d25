/*
 * Sets a single flag whenever any of three watched sources emits: the favourite theaters, the last
 * location stored in the database, or the location manager's last location. Each observer is tied
 * to the activity's lifecycle.
 */
package com.gardenor.optimusprime.utils

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.gardenor.optimusprime.db.MyDatabase

internal class DataObserver(activity: Activity) {

    /**
     * Only ever set to true here. Nothing in this class resets it to false.
     */
    var eventsFetchRequired = false

    init {
        InjectorUtils.provideRepository(activity)
            .liveFavouriteTheaters
            .observe(
                activity as LifecycleOwner, {
                    eventsFetchRequired = true
                }
            )
        MyDatabase.get(activity)
            .locationHistoryDao()
            .getLastLocation()
            .observe(
                activity as LifecycleOwner, {
                    eventsFetchRequired = true
                }
            )
        OptimusLocationManager.getLastLocation()
            .observe(
                activity as LifecycleOwner, {
                    eventsFetchRequired = true
                }
            )
    }
}
