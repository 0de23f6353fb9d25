/*
 * Backs a theater screen. The selected date drives a showtime list built by joining that day's
 * showtimes with their movies and groupings. The theater row, with its favourite flag, feeds the
 * details list, the favourite icon and the display fields. The fragment receives one-shot commands
 * through SingleLiveEvent fields. Favourite toggles are written on IO jobs that are chained, so
 * each write waits for the previous one.
 */
package com.gardenor.optimusprime.ui.theater

import android.app.Application
import android.util.Log
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.db.DescriptionItem
import com.gardenor.optimusprime.db.EmptyItem
import com.gardenor.optimusprime.db.FeaturingsItem
import com.gardenor.optimusprime.db.HeaderItem
import com.gardenor.optimusprime.db.MovieItem
import com.gardenor.optimusprime.db.PricingItem
import com.gardenor.optimusprime.db.PricingTitleItem
import com.gardenor.optimusprime.db.ShowtimeListItem
import com.gardenor.optimusprime.db.ShowtimesForMovieGroupItem
import com.gardenor.optimusprime.db.TheaterDetailsItem
import com.gardenor.optimusprime.model.FavouriteTheater
import com.gardenor.optimusprime.model.Grouping
import com.gardenor.optimusprime.model.Movie
import com.gardenor.optimusprime.model.Showtime
import com.gardenor.optimusprime.ui.common.BaseShowtimeFragmentVM
import com.gardenor.optimusprime.utils.core.DateTimeUtils
import com.gardenor.optimusprime.utils.core.InjectorUtils
import com.gardenor.optimusprime.utils.core.UserManager
import com.gardenor.optimusprime.utils.core.Utils
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent
import com.gardenor.optimusprime.utils.livedata.call
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TheaterFragmentVM(application: Application, theaterId: Int) : BaseShowtimeFragmentVM(application) {
    init {
        // Runs before showtimeItems is declared, so its switchMap has today's date ready as soon
        // as it is observed.
        selectedDate.value = Date(System.currentTimeMillis())
    }

    // Commands
    val showPricing = SingleLiveEvent<String>()
    val dialPhone = SingleLiveEvent<String>()
    val openEmail = SingleLiveEvent<String>()
    val startNavigation = SingleLiveEvent<String>()
    val openPickDate = SingleLiveEvent<Int>()
    val openIceEmphasis = SingleLiveEvent<Unit>()
    val openPreferredCinemaDialog = SingleLiveEvent<Unit>()

    override val attributes = InjectorUtils.provideRepository(getApplication()).getAttributesInfosForTheater(theaterId)
    override val showtimeItems = selectedDate.switchMap { date ->
        val wantedDate = DateTimeUtils.roomDayFormat.format(date)
        // The list is rebuilt when the selected date changes or when that day's showtimes change
        // in the repository.
        InjectorUtils.provideRepository(application).getShowtimesForTheaterAndDay(theaterId, wantedDate).switchMap { showtimes ->
            liveData {
                // The header always comes first, and the date!! throws if selectedDate is ever set
                // to null.
                val result = mutableListOf<ShowtimeListItem>().apply { add(HeaderItem(date!!)) }
                val movies = arrayListOf<Movie>()
                val groupings = arrayListOf<Grouping>()
                // Maps a movie id to a grouping id to the showtimes in that pair, kept in query
                // order.
                val correlationMap = mutableMapOf<String, MutableMap<String, MutableList<Showtime>>>()
                showtimes.forEach { showtime ->
                    if (movies.none { it.id == showtime.movieId }) {
                        // Only movies the repository finds get rows; showtimes of movies it can't
                        // find are collected but never emitted.
                        InjectorUtils.provideRepository(application).getMovieById(showtime.movieId)?.let { movie ->
                            movies.add(movie)
                        }
                        correlationMap[showtime.movieId] = mutableMapOf()
                    }
                    if (groupings.none { it.id == showtime.groupingId }) {
                        InjectorUtils.provideRepository(application).getGroupingById(showtime.groupingId)?.let { groupings.add(it) }
                    }
                    // The list for a movie and grouping pair is created when its first showtime is
                    // seen.
                    if (correlationMap[showtime.movieId]?.contains(showtime.groupingId) != true)
                        correlationMap[showtime.movieId]?.put(showtime.groupingId, arrayListOf())
                    correlationMap[showtime.movieId]?.get(showtime.groupingId)?.add(showtime)
                }
                // Movies are sorted by title, and each movie's groupings by ascending priority.
                // With movies B and A and groupings of priority 2 and 1, the output is A, A's
                // priority 1 and 2 groups, then B and its groups. Groupings without showtimes for
                // that movie are skipped.
                movies.sortedBy { movie -> movie.title }.forEach { movie ->
                    result.add(MovieItem(movie.id, movie.title ?: "", movie.certification, movie.posterPicture, movie.duration))
                    groupings.sortedBy { grouping -> grouping.priority }.forEach { grouping ->
                        correlationMap[movie.id]?.let { correlationMovie ->
                            correlationMovie[grouping.id]?.let { showtimes ->
                                result.add(ShowtimesForMovieGroupItem(movie.id, showtimes.toMutableList(), grouping.groupLabel, grouping.id))
                            }
                        }
                    }
                }
                // If nothing was added after the header, an EmptyItem is added so the list can
                // show an empty state.
                if (result.size == 1 && result[0] is HeaderItem)
                    result.add(EmptyItem("", true))
                emit(result.toList())
            }
        }
    }

    /**
     * A missing theater maps to a liveData that never emits, so every value derived from
     * theaterItem stays unset. Otherwise the favourite query is compared with the theater id, and
     * the distance is given as -1.0.
     */
    val theaterItem = database.theaterDao().getLiveDataTheater(theaterId).switchMap { theater ->
        if (theater == null) return@switchMap liveData<FavouriteTheater> { }
        database.favouriteDao().isFavourite(theater.id).map {
            FavouriteTheater(theater, theater.id == it, -1.0)
        }
    }
    val theater = theaterItem.map { it.theater }

    val premium = theater.map { it.premium }

    /**
     * The nested switchMaps recompute when the theater, its attributes or its pricing change.
     * Items go in this order: description, features, pricing title, then one row per price. The
     * title alone is shown when there are no prices but a pricing URL exists.
     */
    val details = theater.switchMap { theaterValue -> attributes.switchMap { attributeList -> database.pricingDao().getPricingByTheaterId(theaterId).map { pricing ->
        mutableListOf<TheaterDetailsItem>().apply {
            theaterValue.description?.let { add(DescriptionItem(it)) }
            if (attributeList.isNotEmpty())
                add(FeaturingsItem(attributeList))
            if (pricing.isNotEmpty()) {
                add(PricingTitleItem(theaterValue.pricingUrl, pricing))
                for (p in pricing)
                    add(PricingItem(p))
            } else if (!theaterValue.pricingUrl.isNullOrEmpty())
                add(PricingTitleItem(theaterValue.pricingUrl, pricing))

        }.toList()
    } } }
    /**
     * Email is offered when the theater has no phone but has an email, or always when the
     * general-contact flag is on.
     */
    val displayEmail = theater.map { theater -> ((theater.phone.isNullOrEmpty()) && !theater.email.isNullOrEmpty()) || BuildConfig.FEATURE_DISPLAY_GENERAL_CONTACT }

    val isFavouriteTheater = theaterItem.map { theater -> theater.favourite }
    /**
     * The icon depends on the favourite state, with a heart or star style chosen by a build flag.
     */
    var drawableFavourite = isFavouriteTheater.map {
        if (it) {
            if (BuildConfig.FEATURE_DISPLAY_FAVOURITE_AS_HEART)
                AppCompatResources.getDrawable(application, R.drawable.ic_heart_on)
            else
                AppCompatResources.getDrawable(application, R.drawable.ic_star_on)
        } else {
            if (BuildConfig.FEATURE_DISPLAY_FAVOURITE_AS_HEART)
                AppCompatResources.getDrawable(application, R.drawable.ic_heart_off)
            else
                AppCompatResources.getDrawable(application, R.drawable.ic_star_off)
        }
    }
    val description = theater.map { theater -> theater.description }

    /**
     * These styling values are read once, when the view model is created.
     */
    val gradient = ContextCompat.getDrawable(application, R.drawable.gradient_for_item)
    val textColor = ContextCompat.getColor(application, R.color.textOnGradient)
    val shadowColor = ContextCompat.getColor(application, android.R.color.transparent)
    val radius = 15f
    val favouriteButtonVisibility = BuildConfig.API_IS_NETWORK

    val name = theaterItem.map { theater -> theater.theater?.name }
    /**
     * The build flag picks between the French and US address formats.
     */
    val address = theater.map { theater -> if (BuildConfig.HAS_FRENCH_KEYSTORE) Utils.getFRAdresse(theater) else Utils.getUSAddress(theater) }
    val image = theater.map { theater -> theater.image }

    fun clickIceIcon() {
        openIceEmphasis.call()
    }

    /**
     * Holds the favourite state last requested but maybe not yet stored; favouriteJob is the most
     * recently launched write.
     */
    private var pendingFavourite: Boolean? = null
    private var favouriteJob: Job? = null

    fun toggleFavorite() {
        Log.e("OptimusRepository", "FRAG: ${isFavouriteTheater?.value}:${theaterItem.value?.theater}")
        isFavouriteTheater.value?.let { isFavourite ->
            theaterItem.value?.theater?.let {theater ->
                Log.e("OptimusRepository", "FRAG: ${theater.boxofficeId} == ${UserManager.getInstance(getApplication()).profile?.preferredCinema}")
                // When sync is on and this theater is the profile's preferred cinema, a dialog is
                // shown instead of toggling.
                if (BuildConfig.FEATURE_SYNCHRO_FAVORITE && !theater.boxofficeId.isNullOrBlank() && theater.boxofficeId == UserManager.getInstance(getApplication()).profile?.preferredCinema) {
                    openPreferredCinemaDialog.call()
                } else {
                    // With isFavourite false, a first tap gives wanted true and pending true. A
                    // second tap before the database updates gives wanted false. Once the stored
                    // value matches pending, pending is cleared.
                    if (pendingFavourite == isFavourite) pendingFavourite = null
                    val wanted = !(pendingFavourite ?: isFavourite)
                    pendingFavourite = wanted
                    val previous = favouriteJob
                    // Each job waits for the previous one, so writes land in tap order.
                    favouriteJob = GlobalScope.launch(Dispatchers.IO) {
                        // Applies the state chosen at tap time, after any earlier toggle has finished.
                        previous?.join()
                        if (!wanted)
                            InjectorUtils.provideRepository(getApplication()).removeFavorite(getApplication(), theater)
                        else
                            InjectorUtils.provideRepository(getApplication()).addFavorite(getApplication(), theater)
                    }
                }
            }
        }
    }

    fun startNavigation() {
        // Builds "latitude,longitude"; a missing theater produces "null,null".
        startNavigation.value = "${theater.value?.latitude},${theater.value?.longitude}"
    }

    /**
     * Uses the same rule as displayEmail to pick email or phone.
     */
    fun contactTheater() {
        if (displayEmail.value == true)
            openEmail.value = theater.value?.email
        else
            dialPhone.value = theater.value?.phone

    }
}
