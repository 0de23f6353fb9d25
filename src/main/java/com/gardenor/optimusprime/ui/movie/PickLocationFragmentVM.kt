/*
 * Backs a location picker screen. Typed text drives a debounced Places autocomplete search limited
 * to French localities. The results, a loading flag and the stored recent searches are merged into
 * one list of rows for display. The init block wires both pipelines around the shared userInput,
 * isLoading and autocompletePredictions flows, and searchForAutocompletion writes predictions and
 * clears loading when its task ends. selectLocation runs after the user picks a row: it fetches
 * coordinates, stores the choice, starts a theater fetch and finishes the activity with an OK
 * result.
 */
package com.gardenor.optimusprime.ui.movie

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.util.Log
import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.model.LocationHistory
import com.gardenor.optimusprime.ui.common.BaseViewModel
import com.gardenor.optimusprime.utils.core.InjectorUtils
import com.gardenor.optimusprime.utils.core.OptimusLocationManager
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class PickLocationFragmentVM(application: Application, val placesClient: PlacesClient) :
    BaseViewModel(application) {

    val DEBOUNCE_DELAY = 2500L // 2500ms debounce delay
    val userInput = MutableStateFlow("")
    val autocompletePredictions = MutableStateFlow<List<AutocompletePrediction>>(emptyList())
    val hasPickedLocation = SingleLiveEvent<LocationHistory>()
    val waitForLocationAddress = SingleLiveEvent<Boolean>().apply { value = false }

    val isLoading = MutableStateFlow(false)

    private val historyItems: Flow<List<LocationHistory>> =
        MyDatabase.get(application).locationHistoryDao().getFlowLastLocationSearches()


    val items: StateFlow<List<LocationPickerItem>>

    init {
        // A single session token is created per view model and passed to every autocomplete
        // request typed on this screen; the fetchPlace call in selectLocation does not receive it.
        val token = AutocompleteSessionToken.newInstance()

        viewModelScope.launch(Dispatchers.IO) {
            // onEach sits before debounce, so isLoading changes on every keystroke while the
            // search waits for 2500 ms without edits. Typing "Pa" sets loading true at once.
            // Clearing the field sets it false, and filter drops the empty text so no request is
            // sent.
            userInput.onEach {
                isLoading.value = it.isNotEmpty()  // Show loading as soon as the user types
            }.debounce(DEBOUNCE_DELAY)// Wait for the user to stop typing
                .filter { it.isNotEmpty() }
                .collectLatest { query ->
                    searchForAutocompletion(query, token)
                }
        }

        // Combine the flows
        items = combine(
            historyItems,
            userInput,
            autocompletePredictions,
            isLoading
        ) { searchList, userInput, results, isloading ->
            val rows = mutableListOf<LocationPickerItem>()
            // Empty input gives the default layout, in order: the nearby title, the
            // current-location row, a blank item, the recent-searches title, then one row per
            // stored search or a single no-recent-searches row.
            if(userInput.isEmpty()) {
                rows.add(LocationPickerItem(0, application.getString(R.string.nearby)))
                rows.add(LocationPickerItem("", 2, application.getString(R.string.use_current_location), true))
                rows.add(LocationPickerItem())
                rows.add(LocationPickerItem(0, application.getString(R.string.recent_searches)))

                if(searchList.isNotEmpty()) {

                    for (item in searchList){
                        rows.add(LocationPickerItem(item.placeId, 3, item.label, isSeparator = true))
                    }
                }else{
                    rows.add(LocationPickerItem(3, application.getString(R.string.no_recent_searches)))
                }

            }else{
                // Predictions are never cleared here, so the rows from the previous query stay
                // visible until the next response replaces them.
                rows.add(LocationPickerItem(0, application.getString(R.string.results)))
                for(item in results){
                    rows.add(LocationPickerItem(item.placeId, 3, item.getFullText(null).toString(), isSeparator = true))
                }
                // The no-results row waits until loading ends, so no empty message flashes during
                // the debounce. Typing "zzz" shows only the results title until an empty response
                // arrives, then adds the message formatted with "zzz".
                if(results.isEmpty() && !isloading){
                    rows.add(LocationPickerItem(3, application.getString(R.string.places_autocomplete_no_results_for_query, userInput)))
                }
            }
            rows
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    }

    private fun searchForAutocompletion(query: String, token: AutocompleteSessionToken) {
        isLoading.value = true

        val requestBuilder = FindAutocompletePredictionsRequest.builder()
            .setTypesFilter(listOf("locality"))
            .setSessionToken(token)
            .setQuery(query)

        // Restrict results to France
        requestBuilder.setCountries("fr")

        val predictionsRequest = requestBuilder.build()

        // The call only starts the task and returns, so the collectLatest block finishes
        // immediately; the listeners set the state later.
        val predictionsTask = placesClient.findAutocompletePredictions(predictionsRequest)

        predictionsTask.addOnSuccessListener { response ->
            autocompletePredictions.value = response.autocompletePredictions
            isLoading.value = false
        }.addOnFailureListener { exception: Exception? ->
            if (exception is ApiException) {
                Log.e("PickLocationFragment", "Place not found: ${exception.statusCode}")
            }
            // Loading is cleared on any failure, not only ApiException, so an error leads to the
            // no-results row.
            isLoading.value = false
        }
    }


    fun selectLocation(activity: Activity, selectedLocation: LocationHistory) {
        val placeFields = listOf(Place.Field.ID, Place.Field.LAT_LNG)
        // Only the ID and coordinates are requested, and those are the fields the success listener
        // reads.
        val request = FetchPlaceRequest.newInstance(selectedLocation.placeId, placeFields)
        val fetchPlaceTask = placesClient.fetchPlace(request)
        fetchPlaceTask.addOnSuccessListener { response ->
            val place = response.place
            // The coordinates are written into the caller's object before it is stored and
            // published, so the caller sees the mutation.
            selectedLocation.latitude = place.latLng!!.latitude
            selectedLocation.longitude = place.latLng!!.longitude

            // Save the selected location to the repository
            val repository = InjectorUtils.provideRepository(activity)
            repository.addChoosenLocation(selectedLocation)

            OptimusPrime.instance?.pickedLocation?.value = selectedLocation

            val resultIntent = Intent()
            resultIntent.putExtra("pickedLocationId", selectedLocation.placeId)
            resultIntent.putExtra("pickedLocation", "pickedLocation")

            // The theater fetch runs on IO in viewModelScope while the activity is finished just
            // below.
            viewModelScope.launch(Dispatchers.IO) {
                InjectorUtils.provideRepository(activity).fetchTheaters(
                    activity,
                    place.latLng!!.latitude,
                    place.latLng!!.longitude
                )
            }

            OptimusLocationManager.isLocationUsed = false

            activity.setResult(Activity.RESULT_OK, resultIntent)
            activity.finish() // Close the activity and return the result
        }.addOnFailureListener { exception ->
            Log.e("PickLocationFragmentVM","fetchPlace: ${exception.message}")
        }
    }

}
