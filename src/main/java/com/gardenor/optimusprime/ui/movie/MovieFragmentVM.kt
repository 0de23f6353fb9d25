/*
 * Backs the movie details screen by turning a selected day into a list of showtime rows and
 * turning the stored movie row into display values. The inherited selectedDate feeds showtimes,
 * which sets the shared day field and queries the repository. Attributes and both row builders
 * react to each new showtimes list. The network builder also reacts to the picked location, and a
 * build flag fixes which builder becomes showtimeItems. The remaining properties map the movie,
 * crew and gallery queries into fields, texts and visibility flags for the view.
 */
package com.gardenor.optimusprime.ui.movie

import android.app.Application
import android.os.Build
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.db.EmptyFilterItem
import com.gardenor.optimusprime.db.EmptyItem
import com.gardenor.optimusprime.db.EmptyLocationIsNeeded
import com.gardenor.optimusprime.db.HeaderItem
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.db.ShowtimeListItem
import com.gardenor.optimusprime.db.ShowtimesForTheaterGroupItem
import com.gardenor.optimusprime.db.TheaterItem
import com.gardenor.optimusprime.db.WarningItem
import com.gardenor.optimusprime.model.FavouriteTheater
import com.gardenor.optimusprime.model.Grouping
import com.gardenor.optimusprime.model.Movie
import com.gardenor.optimusprime.model.Showtime
import com.gardenor.optimusprime.ui.common.BaseShowtimeFragmentVM
import com.gardenor.optimusprime.ui.common.views.asLongRatingText
import com.gardenor.optimusprime.ui.common.views.shouldDisplayRatingText
import com.gardenor.optimusprime.utils.core.DateTimeUtils
import com.gardenor.optimusprime.utils.core.InjectorUtils
import com.gardenor.optimusprime.utils.core.OptimusLocationManager
import com.gardenor.optimusprime.utils.core.Utils
import com.gardenor.optimusprime.utils.core.optimus
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent
import com.gardenor.optimusprime.utils.livedata.call
import java.util.Calendar
import java.util.Date

/**
 * nextShowdate is parsed with roomDayFormat and an empty value means no known next date; tabToOpen
 * is handed to the base class unchanged.
 */
class MovieFragmentVM(application: Application, val movieId: String, val nowPlaying: Boolean,
                      val nextShowdate: String, tabToOpen: Int):
        BaseShowtimeFragmentVM(application, tabToOpen) {

    /**
     * Assigned only inside the showtimes switchMap, before either row builder runs, so both
     * builders read the day matching the showtimes they receive; reading it before the first query
     * result throws.
     */
    lateinit var day: Date

    init {
        // Upcoming movies open on their next show date
        if (!nowPlaying && nextShowdate.isNotEmpty()) {
            // The parsed next show date is the same value later compared with day.time, so an
            // upcoming movie opened this way matches the warning check exactly.
            selectedDate.value = DateTimeUtils.roomDayFormat.parse(nextShowdate)
        } else {
            selectedDate.value = Date(System.currentTimeMillis())
        }
    }

    val openPickLocation = SingleLiveEvent<Int>()
    val openPickDate = SingleLiveEvent<Int>()

    /**
     * Each new selectedDate value starts a new repository query for this movie and day, and the
     * previous query source is dropped by switchMap.
     */
    private val showtimes: LiveData<List<Showtime>> = Transformations.switchMap(
            this.selectedDate) {
        day = it
        // The query key is the day in roomDayFormat, so only the date part of the selected value
        // reaches the repository.
        val date = day.run { DateTimeUtils.roomDayFormat.format(this) }
        return@switchMap InjectorUtils.provideRepository(application).getShowtimesForMovieAndDay(movieId, date)
    }

    override val attributes = Transformations.switchMap(showtimes) {
        // Ids are taken one per showtime without removing duplicates, so a grouping with several
        // showtimes appears several times in the request.
        val groupingIds = it.map { it.groupingId }
        InjectorUtils.provideRepository(getApplication<Application>()).getLiveAttributesForGroupingIds(groupingIds)
    }

    private val showtimesForSingleTheater = Transformations.switchMap(showtimes) {showtimesFromDb ->
        liveData {
            // The header is always the first row, and the empty check further down relies on that
            // position.
            val items = mutableListOf<ShowtimeListItem>(HeaderItem(day))
            val linkedShowtimes = mutableListOf<Grouping>()
            val showtimesMapSingleTheater = mutableMapOf<String, MutableList<Showtime>>()

            if (!nowPlaying && nextShowdate.isNotEmpty()) {
                val nextDate = DateTimeUtils.roomDayFormat.parse(nextShowdate).time
                // A warning is added only for a movie not now playing whose next show date is
                // still in the future and equals the displayed day to the millisecond.
                if (nextDate > System.currentTimeMillis() && nextDate == day.time) {
                    items.add(WarningItem())
                }
            }

            for (s in showtimesFromDb) {
                // Count and cache linked showtimes
                if (linkedShowtimes.filter { it.id ==  s.groupingId }.isEmpty()) {
                    // When the grouping is not found, continue skips this showtime and creates no
                    // map entry, so later showtimes of that grouping retry the lookup and are
                    // dropped the same way.
                    linkedShowtimes.add(InjectorUtils.provideRepository(getApplication<Application>()).getGroupingById(s.groupingId) ?: continue)
                    showtimesMapSingleTheater[s.groupingId] = mutableListOf()
                }
                // The safe call is needed because the map has an entry only for groupings that
                // were found.
                showtimesMapSingleTheater[s.groupingId]?.add(s)
            }

            for (group in linkedShowtimes.sortedWith(compareBy { it.groupLabel })) {
                val showtimesForGroup = showtimesMapSingleTheater[group.id]

                if (showtimesForGroup != null) {
                    // Theater id 0 is used because this list covers a single theater; groups
                    // appear in groupLabel order.
                    items.add(ShowtimesForTheaterGroupItem(0, showtimesForGroup.toMutableList(), group.groupLabel, group.id))
                }
            }

            // Only the header is there: nothing to show for this day
            if (items.size == 1 && items[0] is HeaderItem) {
                var nextDate = ""
                // movieItem may not have loaded yet; then the next date stays empty, and this
                // block does not run again when the movie arrives, only when showtimes change.
                if (movieItem.value != null && !movieItem.value!!.nextProgrammationDay.isNullOrEmpty()) {
                    nextDate = DateTimeUtils.displayDateWithDashFormat.format(DateTimeUtils.roomDateFormat.parse(movieItem.value?.nextProgrammationDay))
                }
                items.add(EmptyItem(nextDate, nowPlaying))
            }

            emit(items.toList())
        }
    }

    /**
     * The inner switchMap rebuilds the list whenever either the day's showtimes or the picked
     * location changes.
     */
    private val showtimesForNetworkTheater = Transformations.switchMap(showtimes) { showtimesFromDb ->
        Transformations.switchMap(application.optimus().pickedLocation) {location ->
            liveData {
                val items = mutableListOf<ShowtimeListItem>(HeaderItem(day))

                if (!nowPlaying && nextShowdate.isNotEmpty()) {
                    val nextDate = DateTimeUtils.roomDayFormat.parse(nextShowdate).time
                    if (nextDate > System.currentTimeMillis() && nextDate == day.time) {
                        items.add(WarningItem())
                    }
                }

                // An empty day stops here, before any theater or favourite lookup, with the same
                // empty row as the single theater case.
                if (showtimesFromDb.isEmpty()) {
                    var nextDate = ""
                    if (movieItem.value != null &&
                        !movieItem.value!!.nextProgrammationDay.isNullOrEmpty()) {

                        nextDate = DateTimeUtils.displayDateWithDashFormat.format(
                            DateTimeUtils.roomDateFormat.parse(movieItem.value?.nextProgrammationDay))
                    }
                    items.add(EmptyItem(nextDate, nowPlaying))
                    emit(items.toList())
                    return@liveData
                }

                // Without a location the list can still be built from favourites; only when there
                // are none is the user asked for a location.
                if (location == null) {
                    val favouriteTheaterIds = InjectorUtils.provideRepository(application).getFavouriteIds()
                    if (favouriteTheaterIds.isEmpty()) {
                        items.add(EmptyLocationIsNeeded())
                        emit(items.toList())
                        return@liveData
                    }
                }

                val linkedShowtimes = mutableListOf<Grouping>()
                val theatersMap = mutableMapOf<Int, MutableMap<String, MutableList<Showtime>>>()

                val theaterItems = mutableListOf<FavouriteTheater>()
                val theaters = InjectorUtils.provideRepository(application).getTheaters()
                val theaterIds = theaters.map { it.id }
                val favouriteTheaters = InjectorUtils.provideRepository(application).getFavouriteTheaters(theaterIds)
                for (theater in theaters) {
                    val isFav = favouriteTheaters.contains(theater.id)
                    // The value -1.0 marks an unknown distance, and the check below that requires
                    // distance > -1.0 relies on it.
                    val distance = if (location != null) {
                        location.latitude
                        val lat2 = theater.latitude
                        val lon2 = theater.longitude
                        Utils.getDistanceBetweenLocations(lat2, lon2, location.latitude, location.longitude)
                    } else {
                        -1.0
                    }
                    val favouriteTheater = FavouriteTheater(theater, isFav, distance)
                    theaterItems.add(favouriteTheater)

                    // One showtime map per theater, keyed by grouping id
                    theatersMap[theater.id] = mutableMapOf()
                }

                for (s in showtimesFromDb) {
                    // Count and cache linked showtimes
                    if (linkedShowtimes.filter { it.id ==  s.groupingId }.isEmpty()) {
                        // Here continue also skips the insertion below, so a showtime with an
                        // unknown grouping is never added to any theater.
                        linkedShowtimes.add(InjectorUtils.provideRepository(application).getGroupingById(s.groupingId) ?: continue)
                    }
                    if (theatersMap[s.theaterId]?.containsKey(s.groupingId) != true) {
                        theatersMap[s.theaterId]?.put(s.groupingId, mutableListOf())
                    }
                    theatersMap[s.theaterId]?.get(s.groupingId)?.add(s)
                }

                // Create SortedTheaters list
                val sortedItems = theaterItems.sortedWith(
                    compareByDescending<FavouriteTheater> { it.favourite }
                        .thenBy { it.distanceInMilesOrKilometer }
                        .thenBy { it.theater.name })
                // Count favourite theaters that are far
                val favouriteTooFarGroup = sortedItems.filter { it.favourite && it.distanceInMilesOrKilometer >= 50.0 }
                val numberOfTooFarTheater = favouriteTooFarGroup.size

                // Count theaters within a radius of 50
                val closeGroup = sortedItems.filter { it.distanceInMilesOrKilometer <= 50.0 }
                // At least one theater is shown even when none lies within 50.
                val numberOfCloseGroup = Math.max(closeGroup.size, 1)
                // Example: favourites at 10 and 80, others at 5, 30 and 120 sort as 10, 80, 5, 30,
                // 120; one far favourite plus three close theaters gives take(4), which leaves out
                // the theater at 120.
                val sortedTheaters = sortedItems.take(numberOfTooFarTheater + numberOfCloseGroup)

                for (theater in sortedTheaters) {
                    // Create header item and add it
                    val theaterDistance = if (theater.distance > -1.0 && OptimusLocationManager.isLocationUsed) {
                        Utils.formatDistance(application, theater.distance)
                    } else {
                        ""
                    }
                    items.add(TheaterItem(theater.theater.id, theater.theater.name ?: "", theaterDistance, theater.favourite))

                    var atLeastOneShowtimes = false
                    for (group in linkedShowtimes.sortedWith(compareBy { it.groupLabel })) {
                        // Check if grouping has showtimes for this theater
                        val showtimesForGroup = theatersMap[theater.theater.id]?.get(group.id)

                        if (!showtimesForGroup.isNullOrEmpty()) {
                            items.add(ShowtimesForTheaterGroupItem(theater.theater.id,
                                showtimesForGroup.toMutableList(), group.groupLabel, group.id))

                            atLeastOneShowtimes = true
                        }
                    }

                    // A theater with no showtimes in any grouping still gets its header row,
                    // followed by a "no showtimes" row.
                    if (!atLeastOneShowtimes) {
                        items.add(EmptyFilterItem(application.getString(R.string.no_showtimes_for_theater)))
                    }
                }

                emit(items.toList())
            }
        }
    }

    /**
     * The builder is chosen once from the build configuration, so only one of the two pipelines is
     * ever observed.
     */
    override val showtimeItems = if (BuildConfig.API_IS_NETWORK) showtimesForNetworkTheater else showtimesForSingleTheater


    val openTrailer = SingleLiveEvent<Movie>()
    fun showTrailer() {
        // Emits the movie as currently loaded, which is null if the movie query has not returned
        // yet.
        openTrailer.value = movieItem.value
    }

    val shareMovie = SingleLiveEvent<String>()
    fun shareMovie() {
        shareMovie.value = movieId
    }

    fun clickIceIcon() {
        openIceEmphasis.call()
    }

    val canShare = BuildConfig.FEATURE_SHARE_IN_MOVIE_DETAILS
    /**
     * Declared after the row builders; they read movieItem.value only inside their liveData
     * blocks, which run after construction.
     */
    val movieItem = MyDatabase.get(application).movieDao().getLiveDataMovieById(movieId)
    val warning = Transformations.map(movieItem) {
        it?.warning
    }

    val warningVisibility = Transformations.map(movieItem) {
        !it?.warning.isNullOrEmpty()
    }

    /**
     * Two-step lookup: the cast links for the movie give crew ids, which are then resolved to crew
     * rows; directors below use the same pattern.
     */
    val cast = Transformations.switchMap(MyDatabase.get(application).crewDao().getCastCrewByMovie(movieId)) {
        MyDatabase.get(application).crewDao().getCrewByIds(it.map { crew ->  crew.crewId })
    }

    val directors = Transformations.switchMap(MyDatabase.get(application).crewDao().getDirectorCrewByMovie(movieId)) {
        MyDatabase.get(application).crewDao().getCrewByIds(it.map { crew ->  crew.crewId })
    }

    val gallery = Transformations.map(MyDatabase.get(application).photoGalleryDao().getGalleryByMovie(movieId)) {
        it
    }

    val castVisibility = Transformations.map(cast) {
        it.isNotEmpty()
    }

    val directorVisibility = Transformations.map(directors) {
        it.isNotEmpty()
    }

    val galleryVisibility = Transformations.map(gallery) {
        it.isNotEmpty()
    }

    val trailerVisibility = Transformations.map(movieItem) {
        // INVISIBLE rather than GONE keeps the trailer button's space in the layout.
        if (it?.trailer.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
    }

    val ratingVisibility = BuildConfig.FEATURE_ALLOCINE_STARS_IN_MOVIE_DETAILS

    val pressNote = Transformations.map(movieItem) {
        it?.pressRating
    }

    val fanNote = Transformations.map(movieItem) {
        it?.userRating
    }

    val pegi = Transformations.map(movieItem) {
        var text = it?.certification.asLongRatingText(application.applicationContext)
        text
    }

    val displayPegiAsText = Transformations.map(movieItem) {
        shouldDisplayRatingText(it?.certification)
    }

    val still = Transformations.map(movieItem) {
        if (it?.stillPicture != null) {
            it?.stillPicture
        } else {
            // Falls back to the poster, and to an empty string when both pictures are null.
            it?.posterPicture.orEmpty()
        }
    }

    val gradient = ContextCompat.getDrawable(application, R.drawable.gradient_for_item)
    val textColor = ContextCompat.getColor(application, R.color.textOnGradient)
    val radius = 15F

    val poster = Transformations.map(movieItem) {
        it?.posterPicture
    }

    val longSynopsis = Transformations.map(movieItem) {
        // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists only from API level N;
        // older devices use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The text falls back from the long synopsis to the short one, then to a fixed
            // message.
            Html.fromHtml(it?.synospsis ?: it?.shortSynopsis ?:"Synopsis not available", Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(it?.synospsis ?: it?.shortSynopsis ?:"Synopsis not available")
        }
    }

    val title = Transformations.map(movieItem) {
        it?.title
    }

    val premium = Transformations.map(movieItem) {
        it?.premium
    }

    val openIceEmphasis = SingleLiveEvent<Unit>()

    val releasedDate = Transformations.map(movieItem) {
        var success = ""
        // success is declared outside the try so the catch branch can still use a value assigned
        // before the failure; when parsing fails it is still empty and the result is "".
        return@map try {
            val released = with(DateTimeUtils) { it?.releaseDate.toCalendarDateFromApi() }
            // A release date of 1900-01-01 is treated as unknown.
            if (released?.get(Calendar.YEAR) == 1900 && released.get(Calendar.MONTH) == Calendar.JANUARY &&
                    released.get(Calendar.DATE) == 1) return@map ""
            // The display format is chosen by the HAS_FRENCH_KEYSTORE build flag, while parsing
            // always uses apiDateFormat.
            success = 
            if (BuildConfig.HAS_FRENCH_KEYSTORE) {
                DateTimeUtils.displayDateWithDashFRFormat.format(DateTimeUtils.apiDateFormat.parse(it?.releaseDate))
            } else {                
                DateTimeUtils.displayDateWithDashFormat.format(DateTimeUtils.apiDateFormat.parse(it?.releaseDate))
            }
            if (success.isNotEmpty()) application.getString(R.string.released_on, success) else ""
        } catch (e: Exception) {
            if (success.isNotEmpty()) application.getString(R.string.released_on, success) else ""
        }
    }

    val duration = Transformations.map(movieItem) {
        // Minutes become hours and two-digit minutes: "95" gives 1h35 and "125" gives 2h05; "0",
        // null and non-numeric values give an empty string.
        return@map it?.duration?.toIntOrNull()?.let {
            if (it == 0) return@let ""
            if (it % 60 < 10) "${it / 60}h0${it % 60}" else "${it / 60}h${it % 60}"
        } ?: ""
    }
}
