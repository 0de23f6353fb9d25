/*
 * Builds one display state for a location widget as a StateFlow, from repository flows and
 * app-wide location LiveData. A build constant picks one of two pipelines when the object is
 * constructed. In the first, the state comes from the theaters list alone. In the second, five
 * sources are combined and one state is chosen in priority order: favourites, then current device
 * location, then a picked location, then a default that prompts the user to choose a location.
 * Each state carries a lambda that takes an Activity and navigates from it.
 */
package com.gardenor.optimusprime.ui.common.viewmodel

import android.app.Activity
import android.app.Application
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.GpsFixed
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.model.LocationHistory
import com.gardenor.optimusprime.ui.common.BaseViewModel
import com.gardenor.optimusprime.utils.activity.openPickLocation
import com.gardenor.optimusprime.utils.activity.openTheatersFragment
import com.gardenor.optimusprime.utils.core.InjectorUtils
import com.gardenor.optimusprime.utils.core.LocationError
import com.gardenor.optimusprime.utils.core.LocationOrError
import com.gardenor.optimusprime.utils.core.OptimusLocationManager
import com.gardenor.optimusprime.utils.core.optimus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class LocationComponentVM(app: Application) : BaseViewModel(app) {
    private val repository = InjectorUtils.provideRepository(app)

    /**
     * The LiveData is turned into a StateFlow seeded with its current value, falling back to
     * OptimusPrime.NONE, so that combine always has a value for it. WhileSubscribed(5000) keeps
     * the upstream alive for five seconds after the last collector leaves.
     */
    private val selectedLocationType = optimus(app).selectedLocationType.asFlow()
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            optimus(app).selectedLocationType.value ?: OptimusPrime.NONE
        )

    /**
     * The defaults give title "CGR", no icon, no favourite button and no description.
     * actionFunction receives the Activity at call time, so the state itself holds no Activity.
     */
    data class LocationComponentState(
        val titleText: String = "CGR",
        val titleIcon: ImageVector? = null,
        val addFavoriteButton: Boolean = false,
        val description: String? = null,
        val actionText: String? = null,
        val actionFunction: ((Activity) -> Unit)? = null
    )

    private val favouriteIds = repository.flowFavouriteIds
    private val locationHistoryFlow: Flow<LocationHistory?> = repository.flowLastLocationHistory
    /**
     * When there is no last location yet, the seed carries NO_LOCATION_AVAILABLE. This keeps the
     * current-location branch closed until a result with NO_ERROR arrives.
     */
    private val deviceLocationFlow: StateFlow<LocationOrError?> =
        OptimusLocationManager.lastLocation.asFlow()
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000),
                OptimusLocationManager.lastLocation.value ?: LocationOrError(
                    null,
                    LocationError.NO_LOCATION_AVAILABLE
                )
            )
    val theaters = repository.flowTheaters

    /**
     * BuildConfig.API_IS_NETWORK is read only here, so each instance runs exactly one of the two
     * pipelines for its whole lifetime.
     */
    val widgetState = if (!BuildConfig.API_IS_NETWORK) {
        // Single-theater build: show the first theater's name with an info action
        theaters.map {
            LocationComponentState(
                titleText = it.firstOrNull()?.name ?: "CGR",
                actionText = getString(
                    app,
                    if (BuildConfig.FEATURE_ENGLISH_WORDING) {
                        R.string.location_widget_theatre_info
                    } else {
                        R.string.location_widget_theater_info
                    }
                ),
                actionFunction = { it.openTheatersFragment() }
            )
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            singleCinemaState(app)
        )
    } else {
        // combine emits only after every one of the five sources has emitted at least once. Until
        // then widgetState keeps its initial defaultLocationState. Favourites are checked first,
        // so any favourite hides location information.
        combine(
            favouriteIds,
            selectedLocationType,
            locationHistoryFlow,
            deviceLocationFlow,
            theaters
        ) { favouriteIdList, locationType, locationHistory, deviceLocation, theaters ->

            if (favouriteIdList.size == 1) {
                // If the favourite id is not found in the current theaters list, for example
                // before the theaters have loaded, the title is an empty string.
                val theaterTitle = theaters.firstOrNull { it.id == favouriteIdList[0] }?.name ?: ""
                LocationComponentState(
                    titleText = theaterTitle,
                    titleIcon = Icons.Default.Favorite,
                    actionText = getString(app, R.string.manage_favorites),
                    actionFunction = { it.openTheatersFragment() }
                )
            } else if (favouriteIdList.size > 1) {
                // The favourite count is passed as the format argument. With three favourites, the
                // string is formatted with 3.
                val titleText = getString(
                    app,
                    if (BuildConfig.FEATURE_ENGLISH_WORDING) {
                        R.string.location_widget_my_favorites_theatres
                    } else {
                        R.string.location_widget_my_favorites_theaters
                    }, favouriteIdList.size
                )
                LocationComponentState(
                    titleText = titleText,
                    titleIcon = Icons.Default.Favorite,
                    actionText = getString(app, R.string.manage_favorites),
                    actionFunction = { it.openTheatersFragment() }
                )
            } else {
                // Both conditions must hold. A selected CURRENT_LOCATION with any error falls
                // through to the default state, not to the picked-location branch.
                if (locationType == OptimusPrime.CURRENT_LOCATION && deviceLocation?.error == LocationError.NO_ERROR) {
                    LocationComponentState(
                        titleText = getString(app, R.string.nearby),
                        titleIcon = Icons.Default.GpsFixed,
                        actionText = getString(
                            app,
                            if (BuildConfig.FEATURE_ENGLISH_WORDING) {
                                R.string.location_widget_add_favorite_theatre_description
                            } else {
                                R.string.location_widget_add_favorite_theater_description
                            }
                        ),
                        actionFunction = { it.openTheatersFragment() }
                    )
                } else if (locationType == OptimusPrime.PICKED_LOCATION && locationHistory != null) {
                    // PICKED_LOCATION with no stored history also falls through to the default
                    // state.
                    LocationComponentState(
                        titleText = locationHistory.label,
                        titleIcon = Icons.Default.LocationOn,
                        actionText = getString(
                            app,
                            if (BuildConfig.FEATURE_ENGLISH_WORDING) R.string.location_widget_add_favorite_theatre_description else R.string.location_widget_add_favorite_theater_description
                        ),
                        actionFunction = { it.openTheatersFragment() }
                    )
                } else {
                    defaultLocationState(app)
                }
            }

        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            defaultLocationState(app)
        )
    }


    /**
     * titleText is left at its default "CGR", the favourite button is shown, and the action opens
     * the location picker. In this pipeline, every other state's action opens the theaters screen
     * instead.
     */
    private fun defaultLocationState(app: Application) = LocationComponentState(
        addFavoriteButton = true,
        description = getString(
            app,
            if (BuildConfig.FEATURE_ENGLISH_WORDING) R.string.location_widget_add_favorite_theatre_description else R.string.location_widget_add_favorite_theater_description
        ),
        actionText = getString(
            app,
            if (BuildConfig.FEATURE_ENGLISH_WORDING) R.string.location_widget_location_settings_theatre else R.string.location_widget_location_settings_theater
        ),
        actionFunction = { it.openPickLocation() }
    )

    /**
     * This is the seed for the single-theater pipeline. It matches what the map step produces for
     * an empty theaters list.
     */
    private fun singleCinemaState(app: Application) = LocationComponentState(
        titleText = "CGR",
        actionText = getString(
            app,
            if (BuildConfig.FEATURE_ENGLISH_WORDING) {
                R.string.location_widget_theatre_info
            } else {
                R.string.location_widget_theater_info
            }
        ),
        actionFunction = { it.openTheatersFragment() }
    )
}
