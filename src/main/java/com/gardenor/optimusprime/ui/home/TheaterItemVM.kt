/*
 * Prepares one favourite-theater row for a list: its name with an optional distance, its address,
 * its favourite icon, and events the screen observes for taps. Toggling the favourite launches
 * repository writes as background jobs, each waiting for the one before it. pendingFavourite holds
 * the last state asked for, so quick repeated taps alternate between remove and add.
 */
package com.gardenor.optimusprime.ui.home

import android.app.Application
import android.graphics.drawable.Drawable

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.model.FavouriteTheater
import com.gardenor.optimusprime.ui.common.list.ItemViewModel
import com.gardenor.optimusprime.utils.core.InjectorUtils
import com.gardenor.optimusprime.utils.core.OptimusLocationManager
import com.gardenor.optimusprime.utils.core.UserManager
import com.gardenor.optimusprime.utils.core.Utils
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent
import com.gardenor.optimusprime.utils.livedata.call

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TheaterItemVM(
    val application: Application,
    item: FavouriteTheater,
    index: Int
) : ItemViewModel<FavouriteTheater>(item, index) {
    val premium      = item.theater.premium
    val openIceEmphasis = SingleLiveEvent<Unit>()
    val openPreferredCinemaDialog = SingleLiveEvent<Unit>()
    private val theater = item.theater
    val distance = item.distance
    val isFavouriteTheater = item.favourite
    /**
     * Picks one of four icons: heart or star by build flag, on or off by item.favourite. It is set
     * once at construction, and toggleFavorite does not update it.
     */
    var drawableFavourite: Drawable? = if (isFavouriteTheater) {
        if (BuildConfig.FEATURE_DISPLAY_FAVOURITE_AS_HEART) {
            AppCompatResources.getDrawable(
                application,
                R.drawable.ic_heart_on
            )
        } else {
            AppCompatResources.getDrawable(
                application,
                R.drawable.ic_star_on
            )
        }
    } else {
        if (BuildConfig.FEATURE_DISPLAY_FAVOURITE_AS_HEART) {
            AppCompatResources.getDrawable(
                application,
                R.drawable.ic_heart_off
            )
        } else {
            AppCompatResources.getDrawable(
                application,
                R.drawable.ic_star_off
            )
        }
    }
    val openTheaterInfos  = SingleLiveEvent<Int>()
    /**
     * distanceSuffix runs during construction and reads distance, so distance must stay declared
     * above this line or it would not be set yet.
     */
    val name     = theater.name + distanceSuffix()
    val address  = if(BuildConfig.HAS_FRENCH_KEYSTORE) Utils.getFRAdresse(theater) else Utils.getUSAddress(theater)
    val image    = theater.image
    val gradient = ContextCompat.getDrawable(application, R.drawable.gradient_for_item)
    val textColor= ContextCompat.getColor(application, R.color.textOnGradient)


    /**
     * Adds " - " and the formatted distance only when a last location with a non-null location
     * exists and location use is on; otherwise it adds an empty string.
     */
    private fun distanceSuffix(): String {
        return if (OptimusLocationManager.lastLocation.value != null &&
            OptimusLocationManager.lastLocation.value?.location != null &&
            OptimusLocationManager.isLocationUsed)
            " - " + Utils.formatDistance(application, distance)
        else
            ""
    }

    fun clickIceIcon() = openIceEmphasis.call()

    fun onSelected() {
        openTheaterInfos.value = theater.id
    }

    /**
     * Null until the first toggle, then the favourite state most recently asked for.
     */
    private var pendingFavourite: Boolean? = null
    private var favouriteJob: Job? = null

    fun toggleFavorite() {
        // When sync is on and this theater is the profile's preferred cinema, the dialog opens
        // instead and no favourite changes.
        if (BuildConfig.FEATURE_SYNCHRO_FAVORITE && !theater.boxofficeId.isNullOrBlank() && theater.boxofficeId == UserManager.getInstance(application).profile?.preferredCinema) {
            openPreferredCinemaDialog.call()
        } else {
            // Example: a favourite theater tapped twice quickly. First tap: pending is null,
            // wanted = !true = false, so remove. Second tap: pending is false, wanted = true, so
            // add.
            val wanted = !(pendingFavourite ?: isFavouriteTheater)
            pendingFavourite = wanted
            val previous = favouriteJob
            // GlobalScope is not tied to any lifecycle, so the write goes on even if this row is
            // dropped.
            favouriteJob = GlobalScope.launch(Dispatchers.IO) {
                // Applies the state chosen at tap time, after any earlier toggle has finished.
                previous?.join()
                if (!wanted) {
                    InjectorUtils.provideRepository(application).removeFavorite(application, theater)
                } else {
                    InjectorUtils.provideRepository(application).addFavorite(application, theater)
                }
            }
        }
    }
}
