/*
 * Builds the rows of a movie's showtime section for one event. The event's showtimes are first
 * narrowed to the selected day, then turned into item lists by one of two builders chosen by
 * BuildConfig.API_IS_NETWORK, and finally passed through the active attribute filters. Each
 * builder is a switchMap into a liveData coroutine that queries the repository and emits one
 * read-only list. A new date, new event showtimes, a new picked location (network build) or new
 * filters therefore produce a freshly built list rather than an edited one.
 */
package com.gardenor.optimusprime.ui.common

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.db.EmptyFilterItem
import com.gardenor.optimusprime.db.ShowtimeListItem
import com.gardenor.optimusprime.db.ShowtimesForTheaterGroupItem
import com.gardenor.optimusprime.db.TheaterItem
import com.gardenor.optimusprime.model.Attribute
import com.gardenor.optimusprime.model.FavouriteTheater
import com.gardenor.optimusprime.model.Grouping
import com.gardenor.optimusprime.model.Movie
import com.gardenor.optimusprime.model.Showtime
import com.gardenor.optimusprime.utils.core.DateTimeUtils
import com.gardenor.optimusprime.utils.core.InjectorUtils
import com.gardenor.optimusprime.utils.core.OptimusLocationManager
import com.gardenor.optimusprime.utils.core.Utils
import com.gardenor.optimusprime.utils.core.optimus
import java.util.Date
import kotlin.math.max

/**
 * The LiveData chains below are built from the constructor sources at construction, but as
 * switchMap and map transformations they only start pulling data once a chain such as
 * filteredShowtimeItems is observed.
 */
class ShowtimeSectionVM(
    application: Application,
    val eventId: String,
    val movie: Movie,
    val eventShowtimes: LiveData<List<Showtime>>,
    val selectedDate: LiveData<Date>,
    val activeFilters: LiveData<List<Attribute>>
) : ViewModel() {

    val appContext = application.applicationContext
    val repository = InjectorUtils.provideRepository(application)

    /**
     * Treats the duration, converted with toInt, as minutes and returns an empty string for a null
     * or zero value.
     */
    fun movieDuration(): String {
        val time = movie.duration?.toInt() ?: 0

        if (time == 0)
            return ""
        // Integer division gives whole hours and the remainder gives minutes, padded to two
        // digits: 125 gives 2h05 and 135 gives 2h15.
        return (time / 60).let { hours ->
            (time - hours * 60).let { mins ->
                if (mins < 10) "${hours}h0$mins" else "${hours}h$mins"
            }
        }
    }

    // Showtime sections

    val showtimesforSelectedDate = selectedDate.switchMap {
        // A null date falls back to the current time, and the date is rendered in roomDayFormat so
        // it can be compared as a string with Showtime.day.
        val dayString = DateTimeUtils.roomDayFormat.format(
            it ?: Date(System.currentTimeMillis())
        )
        // The inner map refilters whenever eventShowtimes changes, while switchMap drops the
        // previous day's source when the date changes.
        eventShowtimes.map { showtimes -> showtimes.filter { it.day == dayString } }
    }

    /**
     * Chosen once from the build flag and used to format the alternative dates shown in empty
     * theater rows.
     */
    val dateFormat =
        if (BuildConfig.HAS_FRENCH_KEYSTORE) DateTimeUtils.displayDateWithDashFRFormatLightYear
        else DateTimeUtils.displayDateWithDashFormatLightYear

    /**
     * Groups the day's showtimes of this movie by grouping, ordered by grouping priority, under a single theater
     * id 0; an empty day emits an empty list.
     */
    private val showtimesForSingleTheater = showtimesforSelectedDate.switchMap { showtimesFromDb ->
        // generate ShowtimeListItems
        liveData {
            val result: MutableList<ShowtimeListItem> = mutableListOf()

            val groupings = mutableListOf<Grouping>()
            val groupToShowtime: MutableMap<String, MutableList<Showtime>> = mutableMapOf()
            // Only this movie's showtimes count, and a grouping is fetched the first time its id
            // appears in the loop.
            for (showtime in showtimesFromDb.filter { it.movieId == movie.id }) {
                if (groupings.filter { it.id == showtime.groupingId }.isEmpty()) {
                    val repository = InjectorUtils.provideRepository(application)
                    repository.getGroupingById(showtime.groupingId)?.let { groupings.add(it) }
                    // If getGroupingById returns null the grouping is never added, so its
                    // showtimes get a map entry but never reach the result.
                    groupToShowtime[showtime.groupingId] = mutableListOf()
                }
                groupToShowtime[showtime.groupingId]?.add(showtime)
            }
            // Ascending priority decides row order; each grouping becomes one row holding all of
            // its showtimes for the day.
            for (group in groupings.sortedBy { it.priority }) {
                groupToShowtime[group.id]?.let { showtimesGroup ->
                    result.add(
                        ShowtimesForTheaterGroupItem(
                            theaterId = 0,
                            showtimesIds = showtimesGroup.toMutableList(),
                            showtimeGroupLabel = group.groupLabel,
                            showtimeGroupId = group.id
                        )
                    )
                }
            }
            emit(result.toList())
        }
    }

    /**
     * Three nested switchMaps rebuild the list when the day's showtimes, the event's showtimes for
     * all days, or the picked location change. showtimesFromDb holds only the selected day, while
     * allShowtimesForEvent is used for the alternative dates.
     */
    private val showtimesForNetworkTheater: LiveData<List<ShowtimeListItem>> =
        showtimesforSelectedDate.switchMap { showtimesFromDb ->
            eventShowtimes.switchMap { allShowtimesForEvent ->
                application.optimus().pickedLocation.switchMap { currentUserLocation ->
                    // generate ShowtimeListItems
                    liveData {
                        val result: MutableList<ShowtimeListItem> = mutableListOf()

                        // A day without showtimes skips all theater work and ends at the generic
                        // empty row added further down.
                        if (showtimesFromDb.isNotEmpty()) {

                            // All theaters are loaded, not just this event's, so ranking and the
                            // distance cut run over every theater before the event filter is
                            // applied.
                            val theaters = InjectorUtils.provideRepository(application).getTheaters()

                            val theaterIds = InjectorUtils.provideRepository(application).getTheaterIdsForEventId(eventId)
                            val isSingleTheater = theaterIds.count() == 1

                            // Favourite status is looked up for the ids of every loaded theater.
                            val favoriteIds = InjectorUtils.provideRepository(application)
                                .getFavouriteTheaters(ids = theaters.map { it.id })


                            val groupings = mutableListOf<Grouping>()
                            // Maps theater id to grouping id to showtimes; theaterShowtimeCount
                            // counts only this movie's showtimes per theater.
                            val theaterGroupToShowtime: MutableMap<Int, MutableMap<String, MutableList<Showtime>>> =
                                mutableMapOf()
                            val theaterShowtimeCount: MutableMap<Int, Int> = mutableMapOf()
                            val listFavourite = mutableListOf<FavouriteTheater>()

                            // A theater's distance is -1.0 when no location has been picked, which
                            // the display step uses to hide the distance text.
                            theaters.forEach { theater ->
                                val favouriteTheater = favoriteIds.contains(theater.id)
                                val distance =
                                    if (currentUserLocation != null) currentUserLocation?.latitude.run {
                                        Utils.getDistanceBetweenLocations(
                                            theater.latitude,
                                            theater.longitude,
                                            currentUserLocation.latitude,
                                            currentUserLocation.longitude
                                        )
                                    } else -1.0
                                val fav = FavouriteTheater(theater, favouriteTheater, distance, theater.id)
                                listFavourite.add(fav)
                                // Every loaded theater gets an empty inner map up front, so the
                                // safe calls below ignore showtimes whose theater is not among the
                                // loaded theaters.
                                theaterGroupToShowtime[theater.id] = mutableMapOf()
                            }

                            showtimesFromDb.forEach {
                                // Groupings are fetched for every showtime of the day, including
                                // other movies, so some groupings may have only empty lists here;
                                // the emptiness check when building rows skips those.
                                if (groupings.filter { grouping -> grouping.id == it.groupingId }
                                        .isEmpty()) {
                                    InjectorUtils.provideRepository(application).getGroupingById(it.groupingId)
                                        ?.let { grouping -> groupings.add(grouping) }
                                }

                                if (theaterGroupToShowtime[it.theaterId]?.containsKey(it.groupingId) == false) {
                                    theaterGroupToShowtime[it.theaterId]?.put(
                                        it.groupingId,
                                        mutableListOf()
                                    )
                                }

                                // Only showtimes of this movie are stored and counted; other
                                // movies only create empty grouping lists.
                                if (movie.id == it.movieId) {
                                    theaterGroupToShowtime[it.theaterId]?.get(it.groupingId)?.add(it)
                                    theaterShowtimeCount.put(
                                        it.theaterId,
                                        (theaterShowtimeCount[it.theaterId] ?: 0) + 1
                                    )
                                }
                            }

                            // Favourites with showtimes first, then favourites without, then the others
                            val sortedTheatersWithShowtimes =
                                listFavourite.filter { it.favourite && (theaterShowtimeCount[it.id] ?: 0) != 0 }.sortedBy { it.distance }
                            val sortedTheatersWithoutShowtimes =
                                listFavourite.filter { it.favourite && (theaterShowtimeCount[it.id] ?: 0) == 0 }.sortedBy { it.distance }
                            // Non-favourites are ordered by distance, with ties broken by theater
                            // name.
                            val nonFavoriteTheaters = listFavourite.filter { it.favourite == false }
                                .sortedWith(compareBy<FavouriteTheater> { it.distance }.thenBy { it.theater.name })

                            val theatersSortedCorrectly: MutableList<FavouriteTheater> =
                                mutableListOf()
                            theatersSortedCorrectly.addAll(sortedTheatersWithShowtimes)
                            theatersSortedCorrectly.addAll(sortedTheatersWithoutShowtimes)
                            theatersSortedCorrectly.addAll(nonFavoriteTheaters)

                            // With no picked location every distance is -1.0, so only the first
                            // event theater of the sorted order is kept.
                            val theatersWithLimitedOrAllList = if(currentUserLocation == null){
                                theatersSortedCorrectly.filter { theaterIds.contains(it.id) }.take(1)
                            } else {
                                // Favourites at 50 or more are added on top of the theaters within
                                // 50, so a favourite at exactly 50 counts twice. For example, 3
                                // theaters within 50 plus 1 favourite at 80 gives 4, and the first
                                // 4 of the favourite-first order are kept.
                                val numberFavouriteTheatersFrom50 = theatersSortedCorrectly.filter { it.favourite && it.distanceInMilesOrKilometer >= 50 }.size
                                val numberTheatersWithin50 = theatersSortedCorrectly.filter { it.distanceInMilesOrKilometer <= 50}.size
                                // max keeps at least one slot when no theater is within 50.
                                val smallListSize = max(numberTheatersWithin50,1) + numberFavouriteTheatersFrom50
                                if(smallListSize < theatersSortedCorrectly.size){
                                    // The cut counts all loaded theaters and only then filters by
                                    // event, so fewer than smallListSize theaters may be
                                    // displayed.
                                    theatersSortedCorrectly.subList(0,smallListSize)
                                }else theatersSortedCorrectly
                            }

                            // Restricts the kept theaters to those linked to this event,
                            // preserving the sorted order.
                            val theatersToDisplay = theatersWithLimitedOrAllList.filter { theaterIds.contains(it.id) }

                            // Each theater yields a header row, followed by either its grouping
                            // rows or one empty-state row.
                            theatersToDisplay.forEach { theater ->
                                result.add(
                                    TheaterItem(theater.theater.id,
                                        theater.theater.name ?: "",
                                        if(theater.distance > -1 && OptimusLocationManager.isLocationUsed) {
                                            Utils.formatDistance(
                                                application,
                                                theater.distance
                                            )
                                        } else {
                                            ""
                                        },
                                        theater.favourite)
                                )

                                var noShowtimeForThisTheater = true
                                // Groupings are walked in ascending priority, and a theater gets
                                // one row per non-empty grouping.
                                for (group in groupings.sortedBy { it.priority }) {
                                    val showtimesGroup =
                                        theaterGroupToShowtime[theater.theater.id]?.get(group.id)
                                    showtimesGroup?.let {
                                        if (showtimesGroup.isNotEmpty()) {
                                            result.add(
                                                ShowtimesForTheaterGroupItem(
                                                    theaterId = theater.theater.id,
                                                    showtimesIds = it.toMutableList(),
                                                    showtimeGroupLabel = group.groupLabel,
                                                    showtimeGroupId = group.id
                                                )
                                            )
                                            noShowtimeForThisTheater = false
                                        }
                                    }

                                }
                                if (noShowtimeForThisTheater) {
                                    // Collects up to three distinct formatted days, across all of
                                    // the event's days, for this theater and movie, in the order
                                    // they first appear. Days that are missing or fail to parse
                                    // become null and are removed before display.
                                    allShowtimesForEvent.apply {
                                        val dates = filter { it.theaterId == theater.theater.id && it.movieId == movie.id }
                                            .run {
                                                map {
                                                    it.day?.let { day ->
                                                        DateTimeUtils.roomDayFormat.parse(day)
                                                    }?.let { date ->
                                                        dateFormat.format(date)
                                                    }
                                                }.distinct().take(3)
                                            }
                                        // Every displayed theater belongs to the event, so a
                                        // non-favourite gets the generic message whenever the
                                        // event has several theaters. Favourites, and the lone
                                        // theater of a single-theater event, get the
                                        // no-showtime-for-this-day message with alternative dates.
                                        if (theater.favourite == false && (!isSingleTheater || (isSingleTheater && !theaterIds.contains(theater.id)))) {
                                            result.add(
                                                EmptyFilterItem(
                                                    application.getString(
                                                        R.string.no_showtimes_for_theater
                                                    )
                                                )
                                            )
                                        } else {
                                            result.add(
                                                EmptyFilterItem(
                                                    application.getString(R.string.no_showtime_for_this_day),
                                                    dates.filterNotNull()
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        // Covers an empty day and the case where no event theater survived the
                        // cut, so the list always has at least one row.
                        if (result.isEmpty()) {
                            result.add(
                                EmptyFilterItem(
                                    application.getString(
                                        R.string.no_showtimes_for_theater
                                    )
                                )
                            )
                        }

                        emit(result.toList())
                    }
                }
            }
        }

    /**
     * Fixed at construction by the build flag; only one of the two builders is ever observed.
     */
    val showtimeItems =
        if (BuildConfig.API_IS_NETWORK) showtimesForNetworkTheater else showtimesForSingleTheater

    /**
     * Filters are reapplied to the current item list whenever the items or the active filters
     * change, using the application context rather than an activity.
     */
    val filteredShowtimeItems: LiveData<List<ShowtimeListItem>> = showtimeItems.switchMap { showtimes ->
        activeFilters.map { filters ->
            ShowtimeFiltersVM.filterItems(showtimes, filters, appContext)
        }
    }
}
