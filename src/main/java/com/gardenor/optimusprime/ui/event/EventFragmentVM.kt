/*
 * Presents one event's details, its associated movies and its showtimes to a fragment. Display
 * fields are mapped from the repository's event LiveData. The init coroutine fetches showtimes for
 * each movie association, resolves the movies, then posts the selected date, showtimes and movies,
 * with loading set true before and false after. Location and date choices come from the shared
 * optimus instance and a date picker. openLocationPicker arms requireReload so that the next
 * reloadShowtimes call refetches; without it that call returns at once.
 */
package com.gardenor.optimusprime.ui.event

import android.content.Context
import android.content.Intent
import android.text.Spanned
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.model.Event
import com.gardenor.optimusprime.model.EventAssociatedMovie
import com.gardenor.optimusprime.model.LocationHistory
import com.gardenor.optimusprime.model.Movie
import com.gardenor.optimusprime.model.Showtime
import com.gardenor.optimusprime.ui.common.BaseViewModel
import com.gardenor.optimusprime.ui.common.dialog.DatePickerDialog
import com.gardenor.optimusprime.utils.activity.openPickLocation
import com.gardenor.optimusprime.utils.core.DateTimeUtils
import com.gardenor.optimusprime.utils.core.InjectorUtils
import com.gardenor.optimusprime.utils.core.optimus
import com.gardenor.optimusprime.utils.core.toSpannedHtml
import com.gardenor.util.collection.IterUtil
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EventFragmentVM(activity: FragmentActivity, val eventId: String): BaseViewModel(activity.application) {

    /**
     * Shared instance whose pickedLocation and selectedLocationType feed the location label and
     * the favorite-theater popup.
     */
    val optimusInstance = optimus(activity)

    val repository = InjectorUtils.provideRepository(activity)

    /**
     * Written with postValue because it is set from IO coroutines in init and reloadShowtimes.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)

    // Event
    val event: LiveData<Event?> = repository.getEventById(eventId)

    val bookingUrl: LiveData<String?> = event.map {
        it?.bookingUrl
    }

    val buttonLabel: LiveData<String?> = event.map {
        it?.buttonLabel
    }

    val movies = MutableLiveData<List<Movie>>()
    /**
     * Assigned only inside the init coroutine, so reloadShowtimes checks isInitialized before
     * reading it.
     */
    lateinit var movieAssociations: List<EventAssociatedMovie>

    // Showtimes
    var showtimes = MutableLiveData<List<Showtime>>(listOf())

    /**
     * True only when the build uses the network, the picked location has no longitude (or there is
     * none) and no favorite theaters exist. The switchMap re-subscribes to pickedLocation on each
     * favorites emission, so a change in either source recomputes the value.
     */
    val shouldDisplayPopUpForFavoriteTheaters = InjectorUtils.provideRepository(activity).liveFavouriteTheaters.switchMap {favouriteTheaterIds ->
        optimusInstance.pickedLocation.map {location ->
            BuildConfig.API_IS_NETWORK && location?.longitude == null && favouriteTheaterIds.isEmpty()
        }
    }

    // Data
    val still: LiveData<String?> = event.map {
        // Each image falls back to the other, so one non-null image fills both the still and the
        // poster slot.
        it?.still ?: it?.poster
    }
    val poster: LiveData<String?> = event.map {
        it?.poster ?: it?.still
    }
    val title: LiveData<String?> = event.map {
        it?.name
    }
    val shortSynopsis: LiveData<String?> = event.map {
        it?.shortDescription
    }
    val longSynopsis: LiveData<Spanned?> = event.map {
        it?.description.toSpannedHtml()
    }
    val hasReleaseDate = event.map {
        it?.startDate != null
    }

    /**
     * The build flag chooses the French or default pattern; displayDate also uses it.
     */
    val dateFormat = if (BuildConfig.HAS_FRENCH_KEYSTORE) DateTimeUtils.displayDateWithDashFRFormatLightYear else DateTimeUtils.displayDateWithDashFormatLightYear

    /**
     * Reparses the stored string with roomDateFormat and reformats it. A parse failure gives null
     * instead of throwing.
     */
    val eventDate = event.map {
        it?.startDate?.let { date ->
            try {
                DateTimeUtils.roomDateFormat.parse(date)?.let {
                    dateFormat.format(it)
                }
            } catch (e: Exception) {
                null
            }
        }
    }

    val endDate = event.map {
        it?.endDate?.let { date ->
            try {
                DateTimeUtils.roomDateFormat.parse(date)?.let {
                    dateFormat.format(it)
                }
            } catch (e: Exception) {
                null
            }
        }
    }

    val timeFormat = if (BuildConfig.HAS_FRENCH_KEYSTORE) DateTimeUtils.displayTimeFRFormat else DateTimeUtils.displayTimeUSFormat
    val time = event.map {
        if (it != null && it.startDate != null) {
            try {
                val date = DateTimeUtils.roomDateFormat.parse(it.startDate!!)
                // A start of exactly 00:00 counts as no time and shows nothing, so 20:30 is
                // displayed but midnight is hidden.
                if (date == null || date.hours == 0 && date.minutes == 0) {
                    null
                } else {
                    timeFormat.format(date)
                }
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
    }

    fun shareEvent(context: Context) {
        // Reads the event from the DAO on IO rather than from the LiveData value. If no row is
        // found, no share sheet opens.
        viewModelScope.launch(Dispatchers.IO) {
            MyDatabase.get(context).eventDao().getEventById(eventId)?.let {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                val string = context.getString(R.string.share_social_body, it.name, "Example Cinemas", it.bookingUrl)
                intent.putExtra(Intent.EXTRA_TEXT, string)

                // Switches to the main dispatcher for startActivity.
                withContext(Dispatchers.Main) {
                    context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_with)))
                }
            }
        }
    }

    /**
     * With keepCurrentDate true and a date already set, it returns. Otherwise it takes the first
     * showdate parsed with roomDayFormat: if that day is yesterday, now is posted; if it is next
     * week, that date is posted; with no showdates, now is posted.
     */
    suspend fun initSelectedDate(keepCurrentDate: Boolean = false) {
        if (keepCurrentDate && selectedDate.value != null) return
        selectedDate?.let {
            val now = Date(System.currentTimeMillis())
            val showdates = repository.getShowdatesForEvent(eventId)
            val showdate = if (IterUtil.isEmpty(showdates)) null else DateTimeUtils.roomDayFormat.parse(showdates.first())

            // Display the first showdate if it is still to come, otherwise display today
            selectedDate.postValue(if (showdate == null || showdate.before(now)) now else showdate)
        }
    }

    // LocationHistory
    var selectedLocation: MutableLiveData<LocationHistory?> = optimusInstance.pickedLocation
    var selectedLocationType: MutableLiveData<String?> = optimusInstance.selectedLocationType
    /**
     * A picked location shows its label and the current location shows a string resource. A null
     * location or any other type gives null.
     */
    val displayLocation: LiveData<String?> = selectedLocation.switchMap {
        selectedLocationType.map { type ->
            when {
                it == null -> null
                type == OptimusPrime.PICKED_LOCATION -> it.label
                type == OptimusPrime.CURRENT_LOCATION -> optimusInstance.getString(R.string.current_location)
                else -> null
            }
        }
    }

    var hasPickedDateOnce = false
    var selectedDate: MutableLiveData<Date> = MutableLiveData()
    /**
     * Uses the same dateFormat as eventDate, so both dates read alike.
     */
    val displayDate = selectedDate.map {
        it?.let { dateFormat.format(it) }
    }

    var requireReload = false
    /**
     * Hands the selectedDate LiveData object itself to the dialog.
     */
    fun openDatePicker(eventId: String, activity: FragmentActivity) {
        DatePickerDialog.instance(selectedDate, eventId).show(activity.supportFragmentManager, "date_picker")
    }

    fun openLocationPicker(activity: FragmentActivity) {
        // Set before opening the picker so the next reloadShowtimes call fetches instead of
        // returning.
        requireReload = true
        activity.openPickLocation()
    }

    init {
        // Showtimes are fetched for every association before getShowtimesForEvent reads them.
        // initSelectedDate runs before showtimes are posted.
        viewModelScope.launch(Dispatchers.IO) {
            loading.postValue(true)
            val movieList = mutableListOf<Movie>()
            movieAssociations = repository.getMoviesAssociatedToEvent(eventId).orEmpty()
            movieAssociations.forEach { ema ->
                repository.fetchAssociatedMovieShowtimes(optimusInstance, eventId, ema)
                val movieId = repository.getAssociatedMovieId(eventId, ema.boxofficeId)
                // return@forEach skips to the next association when no movie id resolves.
                repository.getMovieById(movieId ?: return@forEach)?.let { movie ->
                    movieList += movie
                }
            }
            val showtimeList = repository.getShowtimesForEvent(eventId)
            initSelectedDate()
            showtimes.postValue(showtimeList)
            movies.postValue(movieList)
            loading.postValue(false)
        }
    }

    fun reloadShowtimes() {
        // One-shot flag, cleared here so repeated calls do nothing until openLocationPicker sets
        // it again.
        if (requireReload) {
            requireReload = false
        } else {
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            loading.postValue(true)

            // Fetch events shotimes
            if (::movieAssociations.isInitialized && movieAssociations.isNotEmpty()) {
                // Stored event showtimes are deleted before refetching, but only when associations
                // are loaded and non-empty; otherwise the old rows are read back unchanged.
                repository.database.eventShowtimeDao().deleteAll()
                movieAssociations.forEach { ema ->
                    repository.fetchAssociatedMovieShowtimes(optimusInstance, eventId, ema)
                }
            }

            // Get events showtimes
            val showtimeList = repository.getShowtimesForEvent(eventId)
            // Passing true keeps a date that is already selected across reloads.
            initSelectedDate(true)
            showtimes.postValue(showtimeList)

            loading.postValue(false)
        }
    }
}
