/*
 * Builds the ranked list of theater rows shown for one event. A new value from the event's
 * theaters, or a new picked user location, starts a fresh build. Each build loads all theaters,
 * the event's theater ids and the favourite set from the repository, then pairs every theater with
 * its favourite flag and distance. It then ranks the event's theaters, trims them by distance and
 * emits one TheaterItem per kept theater.
 */
package com.gardenor.optimusprime.ui.common

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.gardenor.optimusprime.db.ShowtimeListItem
import com.gardenor.optimusprime.db.TheaterItem
import com.gardenor.optimusprime.model.FavouriteTheater
import com.gardenor.optimusprime.model.Showtime
import com.gardenor.optimusprime.model.Theater
import com.gardenor.optimusprime.utils.core.InjectorUtils
import com.gardenor.optimusprime.utils.core.OptimusLocationManager
import com.gardenor.optimusprime.utils.core.Utils
import com.gardenor.optimusprime.utils.core.optimus

class TheaterSectionVM(application: Application, val eventId: String) : ViewModel() {

    /**
     * Event theaters from the repository; each new value restarts the pipeline below.
     */
    val theaters: LiveData<List<Theater>> =
        InjectorUtils.provideRepository(application).getTheatersForEventId(eventId)

    /**
     * The outer and inner switchMap each drop their previous inner source when their trigger
     * changes, so rows are emitted only for the latest theaters and location pair.
     */
    val eventTheaters: LiveData<List<ShowtimeListItem>> =
        theaters.switchMap { showtimesFromDb ->
            optimus(application).pickedLocation.switchMap { currentUserLocation ->
                liveData {
                    val showtimesList: MutableList<ShowtimeListItem> = mutableListOf()

                    val theaterMap = mutableMapOf<Int, MutableMap<Any?, MutableList<Showtime>>>()
                    // One entry per theater with its favourite flag and distance; this is the list
                    // that is ranked and trimmed below.
                    val showtimesListSimple: MutableList<FavouriteTheater> = mutableListOf()
                    val theaters =
                        InjectorUtils.provideRepository(application).getTheaters()
                    val theatersIdForEvent =
                        InjectorUtils.provideRepository(application)
                            .getTheaterIdsForEventId(eventId)
                    // All theater ids are passed in, so the favourite check for each theater below
                    // is a simple membership test.
                    val favouriteTheaters =
                        InjectorUtils.provideRepository(application)
                            .getFavouriteTheaters(theaters.map { it.id })
                        theaters.forEach { theater ->
                            val theaterIdFavourite = favouriteTheaters.contains(theater.id)

                            // With no picked location the distance is -1.0, which later keeps the
                            // row's distance text empty.
                            val distance =
                                currentUserLocation?.let {
                                    var distance = Utils.getDistanceBetweenLocations(
                                            theater.latitude,
                                            theater.longitude,
                                            it.latitude,
                                            it.longitude
                                        )
                                    distance
                                } ?: -1.0

                            showtimesListSimple += FavouriteTheater(theater, theaterIdFavourite, distance, theater.id)
                        theaterMap[theater.id] = mutableMapOf()
                    }

                    // Keeps only the event's theaters, then orders favourites first, nearer before
                    // farther, then by name; with no location every distance is -1.0, so each
                    // favourite group ends up alphabetical.
                    val theatersFavDist =
                        showtimesListSimple.filter {
                            theatersIdForEvent.contains(it.id)
                        }.sortedWith(
                            compareByDescending<FavouriteTheater> { it.favourite }
                                .thenBy { it.distance }
                                .thenBy { it.theater.name }
                        )

                    // Without a location only the first theater is kept; otherwise the nearby ones
                    // (at least one) plus the distant favourites
                    val theatersFav =
                        if (currentUserLocation == null) {
                            theatersFavDist.take(1)
                        } else {
                            // Threshold is compared against distanceInMilesOrKilometer, not
                            // against the distance used for sorting.
                            val kmInside50Miles = 50.0

                            val favouriteTheatersMoreThan50mi =
                                theatersFavDist.filter {
                                    it.favourite && (it.distanceInMilesOrKilometer >= kmInside50Miles)
                                }

                            val theatersLessThan50mi =
                                theatersFavDist.filter {
                                    it.distanceInMilesOrKilometer <= kmInside50Miles
                                }

                            // take counts from the front of the ranked list rather than keeping
                            // the filtered rows themselves: 3 theaters within range plus 2 distant
                            // favourites take the first 5, and with none within range the first
                            // row is still kept.
                            theatersFavDist.take(theatersLessThan50mi.size.coerceAtLeast(1) + favouriteTheatersMoreThan50mi.size)
                        }

                    // The list was already limited to the event's theaters before the cut, so
                    // this filter keeps every row that was taken.
                    theatersFav.filter {
                        theatersIdForEvent.contains(it.id)
                    }.forEach {
                        // Distance text appears only when a real distance exists and
                        // OptimusLocationManager.isLocationUsed is true; otherwise the row gets an
                        // empty string.
                        val distanceTxt =
                            if (it.distance > -1.0 && OptimusLocationManager.isLocationUsed)
                                Utils.formatDistance(application, it.distance)
                            else
                                ""
                        val theaterItem =
                            TheaterItem(
                                it.theater.id,
                                it.theater.name.orEmpty(),
                                distanceTxt,
                                it.favourite
                            )
                        showtimesList += theaterItem
                    }

                    // Emits a read-only copy of the rows in ranked order.
                    emit(showtimesList.toList())
                }
            }
        }
}
