/*
 * Shows one event's detail screen as a Compose tree hosted in a Fragment: a poster with a share
 * button, dates and synopses, an optional booking button, location and date pickers, showtime
 * attribute filters, and then either one showtime section per movie or a list of theaters. The
 * event id is stored in the fragment arguments, and onCreateView reads it into eventId before
 * anything touches eventVM, because the EventFragmentVM factory needs it. Each composable reads
 * LiveData from EventFragmentVM or ShowtimeFiltersVM through observeAsState, so a new value
 * redraws the sections that read it. A usable device location update is written into the optimus
 * configuration and then triggers a showtime reload.
 */
package com.gardenor.optimusprime.ui.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Event
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Today
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.model.Movie
import com.gardenor.optimusprime.model.Showtime
import com.gardenor.optimusprime.ui.booking.BookingWebviewActivity
import com.gardenor.optimusprime.ui.common.ShowtimeFiltersVM
import com.gardenor.optimusprime.ui.common.ShowtimeFiltersVMFactory
import com.gardenor.optimusprime.ui.common.ShowtimeSectionVM
import com.gardenor.optimusprime.ui.common.TheaterSectionVM
import com.gardenor.optimusprime.ui.common.views.DefaultButton
import com.gardenor.optimusprime.ui.common.views.HtmlTextAndroidView
import com.gardenor.optimusprime.ui.common.views.ImageFromUrl
import com.gardenor.optimusprime.ui.common.views.SimplePicker
import com.gardenor.optimusprime.ui.common.views.EmptyMessageLocationIsNeeded
import com.gardenor.optimusprime.ui.common.views.ShowtimeListComponent
import com.gardenor.optimusprime.ui.common.views.ShowtimeSection
import com.gardenor.optimusprime.utils.activity.BundleManager
import com.gardenor.optimusprime.utils.core.LocationError
import com.gardenor.optimusprime.utils.core.OptimusLocationManager
import com.gardenor.optimusprime.utils.core.optimus

class EventFragment : Fragment() {

    companion object {
        /**
         * Puts the id into the new fragment through BundleManager, so that onCreateView can read
         * it back with extractEvent.
         */
        fun instance(id: String): EventFragment =
            EventFragment().also {
                BundleManager()
                    .attachEvent(id)
                    .into(it)
            }
    }

    /**
     * Set only in onCreateView. Reading it earlier, or reading eventVM (whose factory reads it)
     * earlier, throws UninitializedPropertyAccessException.
     */
    lateinit var eventId: String

    /**
     * Lazy and scoped to this fragment: the factory runs on first access. That access must come
     * after eventId is assigned.
     */
    val eventVM by viewModels<EventFragmentVM> {
        EventFragmentVMFactory(requireActivity(), eventId)
    }

    /**
     * Also scoped to this fragment. It collects filter attributes from every movie section and
     * exposes the active filters back to them.
     */
    val showtimeFiltersVM by viewModels<ShowtimeFiltersVM> {
        ShowtimeFiltersVMFactory(requireActivity())
    }

    @Composable
    fun EventFragmentContent() {
        // Remembered, so the scroll position is kept across recompositions.
        val scrollState = rememberScrollState()
        // Starts at false, so the showtime section is shown until the view model reports
        // otherwise.
        val shouldDisplayPopUpForFavoriteTheaters =
            eventVM.shouldDisplayPopUpForFavoriteTheaters.observeAsState(initial = false)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .background(Color(DSTheme.colors.background))
        ) {
            PosterAndShareButton()
            ShortDescriptionSection()
            LongDescriptionSection()
            BookingUrlButton()
            pickersSection()
            filterSection()
            // When the view model asks for the favorite-theater prompt, the location message takes
            // the place of the showtimes. The pickers and filters above are still drawn.
            if (shouldDisplayPopUpForFavoriteTheaters.value) {
                EmptyMessageLocationIsNeeded(requireActivity())
            } else {
                showtimeSection()
            }
        }
    }

    @Composable
    fun PosterAndShareButton() {
        val posterUrl = eventVM.poster.observeAsState()
        Box(modifier = Modifier.fillMaxWidth()) {
            // posterUrl is null until the view model posts a value; it is passed through
            // unchanged.
            ImageFromUrl(
                url = posterUrl.value,
                modifier = Modifier.aspectRatio(3f / 2),
                contentScale = ContentScale.Crop
            )
            // Share button
            Box(
                modifier = Modifier
                    .padding(8.dp)
                    .align(Alignment.BottomEnd)
            ) {
                Button(
                    onClick = { eventVM.shareEvent(requireActivity()) },
                    modifier = Modifier.size(36.dp),
                    shape = RoundedCornerShape(50),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color(DSTheme.colors.highlight)
                    ),
                    contentPadding = PaddingValues(2.dp)
                ) {
                    Icon(
                        Icons.Default.Share,
                        contentDescription = "Icon",
                        tint = Color.White
                    )
                }
            }
        }
    }

    @Composable
    fun ShortDescriptionSection() {
        // A null value fails every "== true" check below, so it counts as false.
        val shouldCheckBox = eventVM.hasReleaseDate.observeAsState()
        val eventDate = eventVM.eventDate.observeAsState()
        val time = eventVM.time.observeAsState()
        val endDate = eventVM.endDate.observeAsState()
        val shortSynopsis = eventVM.shortSynopsis.observeAsState()

        // Skips the whole tinted block when neither part would draw anything. For example, a blank
        // synopsis with hasReleaseDate null returns here, while a blank synopsis with
        // hasReleaseDate true and a non-blank eventDate continues.
        if (shortSynopsis.value.isNullOrBlank() && (shouldCheckBox.value != true || eventDate.value.isNullOrBlank())) {
            return
        }

        Column(
            modifier = Modifier
                .background(Color(DSTheme.colors.backgroundVar5))
                .padding(
                    start = 12.dp, top = 12.dp, end = 12.dp
                )
        ) {
            // This is the same test as the date half of the guard above, so if it fails here, the
            // synopsis must be non-blank.
            if (shouldCheckBox.value == true && !eventDate.value.isNullOrBlank()) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        Icons.Default.Today,
                        contentDescription = "Icon",
                        tint = Color(DSTheme.colors.onBackground).copy(alpha = DSTheme.dimen.alpha54)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // A non-empty endDate switches to the date_range string, which receives both
                    // dates. Otherwise only the start date is shown.
                    if (!endDate.value.isNullOrEmpty()) {
                        Text(
                            stringResource(
                                id = R.string.date_range,
                                eventDate.value ?: "",
                                endDate.value ?: ""
                            ),
                            fontSize = 14.sp,
                            color = Color(DSTheme.colors.onBackground)
                        )
                    } else {
                        Text(
                            eventDate.value ?: "",
                            fontSize = 14.sp,
                            color = Color(DSTheme.colors.onBackground)
                        )
                    }

                    // The clock icon and time are added only for a non-blank time. The trailing
                    // 12dp spacer is drawn with them.
                    if (!time.value.isNullOrBlank()) {
                        Spacer(modifier = Modifier.width(16.dp))
                        Icon(
                            Icons.Default.Schedule,
                            contentDescription = "Icon",
                            tint = Color(DSTheme.colors.onBackground).copy(alpha = DSTheme.dimen.alpha54)
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            time.value ?: "",
                            fontSize = 14.sp,
                            color = Color(DSTheme.colors.onBackground)
                        )
                        Spacer(modifier = Modifier.width(12.dp))
                    }
                }
                Spacer(modifier = Modifier.height(12.dp))
            }
            if (!shortSynopsis.value.isNullOrBlank()) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    Text(
                        shortSynopsis.value!!,
                        fontSize = 16.sp,
                        color = Color(DSTheme.colors.onBackground)
                    )
                }
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }

    @Composable
    fun LongDescriptionSection() {
        val longSynopsis = eventVM.longSynopsis.observeAsState()
        Row (modifier = Modifier
            .background(Color(DSTheme.colors.background))
            .fillMaxWidth()
            .padding(start = 12.dp, top = 18.dp, end = 12.dp)) {
            Column(modifier = Modifier) {
                // When the value is null or blank, nothing is drawn inside, but the outer Row
                // still takes its 18dp top padding.
                longSynopsis.value.let { longSynopsis ->
                    if (longSynopsis == null || longSynopsis.isNullOrBlank()) {
                        // Do nothing here
                    } else {
                        Text(
                            stringResource(id = R.string.about_event),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            color = Color(DSTheme.colors.onBackground)
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                        // The long synopsis is HTML text rendered by an Android view, with its
                        // links clickable.
                        HtmlTextAndroidView(
                            htmlText = longSynopsis.toString(),
                            linksClickable = true
                        )
                        Spacer(modifier = Modifier.height(32.dp))
                    }
                }
            }
        }
    }


    @Composable
    fun BookingUrlButton() {
        val bookingUrl = eventVM.bookingUrl.observeAsState()
        val buttonLabel = eventVM.buttonLabel.observeAsState()

        // Shown only when both the URL and the label are non-empty. The click passes eventId, not
        // bookingUrl, to BookingWebviewActivity.
        if (!bookingUrl.value.isNullOrEmpty() && !buttonLabel.value.isNullOrEmpty()) {
            Row(modifier = Modifier.padding(horizontal = 16.dp)) {
                DefaultButton(
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp),
                    text = buttonLabel.value!!,
                    onClick = {
                        val intent = BookingWebviewActivity.newEventIntent(requireActivity(), eventId)
                        requireActivity().startActivity(intent)
                    },
                    backgroundColor = Color(DSTheme.colors.highlight)
                )
            }
        }
    }

    /**
     * Both pickers are hidden while the movie list is null or empty. The display values are
     * observed before that early return.
     */
    @Composable
    fun pickersSection() {
        val dateToDisplay = eventVM.displayDate.observeAsState()
        val positionToDisplay = eventVM.displayLocation.observeAsState()

        if (eventVM.movies.observeAsState().value.isNullOrEmpty()) {
            return
        }

        Row(modifier = Modifier) {
            SimplePicker(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp, end = 6.dp),
                icon = Icons.Default.LocationOn,
                title = positionToDisplay.value ?: stringResource(id = R.string.pick_location),
                onClick = {
                    eventVM.openLocationPicker(requireActivity())
                }
            )
            SimplePicker(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 6.dp, end = 8.dp),
                icon = Icons.Default.Event,
                title = dateToDisplay.value ?: stringResource(id = R.string.pick_date),
                onClick = {
                    eventVM.hasPickedDateOnce = true
                    eventVM.openDatePicker(eventId, requireActivity())
                }
            )
        }
    }

    @Composable
    fun filterSection() {
        // Attributes arrive through addAttributesFromShowtimes in DisplayMoviesAndTheatersList.
        // The filter row therefore appears only after a movie section has reported showtimes.
        val attributes = showtimeFiltersVM.attributes.observeAsState()

        if (attributes.value.isNullOrEmpty()) {
            return
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
        ) {
            Text(
                stringResource(id = R.string.filter_title),
                modifier = Modifier.padding(horizontal = 12.dp),
                fontSize = 14.sp,
                color = Color(DSTheme.colors.onBackground)
            )
        }
        LazyRow(modifier = Modifier
            .fillMaxWidth()
            .padding(start = 4.dp, top = 8.dp)) {
            val attributeList = attributes.value!!
            // Creates one lazy item per attribute index. Each item gets the full list plus this
            // fragment and is invoked with the item scope and the index.
            items(attributeList.size) {
                FilterSectionItemContent(attributeList, this@EventFragment).invoke(this, it)
            }
        }
    }

    @Composable
    fun showtimeSection() {
        val loading = eventVM.loading.observeAsState()
        val movies = eventVM.movies.observeAsState()

        // While loading, only the spinner is drawn, and the early return skips both the movies and
        // the theater fallback.
        if (loading.value == true) {
            return Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                CircularProgressIndicator(color = Color(DSTheme.colors.highlight))
            }
        }

        if (!movies.value.isNullOrEmpty()) {
            // Null entries in the movie list are skipped.
            movies.value?.forEach {
                it?.let {
                    DisplayMoviesAndTheatersList(it)
                }
            }
        } else if (BuildConfig.API_IS_NETWORK) {
            // No movies to show: list the event's theaters instead
            DisplayTheatersList()
        }
    }

    @Composable
    fun DisplayMoviesAndTheatersList(movie: Movie) {
        // Keyed on movie, so the section view model is rebuilt only when the movie changes. It
        // shares eventVM's showtimes and selectedDate and the filter VM's activeFilters, so those
        // changes reach every section.
        val showTimeSectionVM = remember(movie) { ShowtimeSectionVM(
            application = eventVM.getApplication(),
            eventId = eventId,
            movie = movie,
            eventShowtimes = eventVM.showtimes,
            selectedDate = eventVM.selectedDate,
            activeFilters = showtimeFiltersVM.activeFilters
        ) }
        // Keyed on the fragment, so the same observer instance is kept between recompositions. It
        // must be that same instance for removeObserver to match it.
        val showtimesObserver = remember(this) {
                Observer<List<Showtime>> { t -> showtimeFiltersVM.addAttributesFromShowtimes(t) }
            }
        // Registers the observer when the section view model is created. When that view model
        // changes or this composable leaves the tree, the observer is detached from it, so a
        // discarded view model stops feeding attributes to the filter VM.
        DisposableEffect(showTimeSectionVM) {
            showTimeSectionVM.showtimesforSelectedDate.observe(viewLifecycleOwner, showtimesObserver)
            onDispose { showTimeSectionVM.showtimesforSelectedDate.removeObserver(showtimesObserver) }
        }
        ShowtimeSection(showTimeSectionVM, requireActivity())
    }

    @Composable
    fun DisplayTheatersList() {
        // The theater list comes from a TheaterSectionVM built from the application and eventId.
        // While its LiveData holds null, nothing is drawn.
        val theaterSectionVM = TheaterSectionVM(eventVM.getApplication(), eventId).eventTheaters.observeAsState()
        theaterSectionVM.value?.forEach {
            ShowtimeListComponent(item = it, context = requireActivity())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run first: the lazy eventVM, the observer below and every composable read eventId.
        eventId = BundleManager().from(this).extractEvent()

        // Tied to the view lifecycle, so updates stop when the view is destroyed.
        OptimusLocationManager.lastLocation.observe(
            viewLifecycleOwner,
            Observer {
                // Updates with an error or a null location are ignored. The identity check works
                // because the error values are compared by reference.
                if (it.error === LocationError.NO_ERROR && it.location != null) {
                    // Update the optimus configuration with the new location
                    val optimus = requireActivity().optimus()
                    // The configuration gets the new location before reloadShowtimes is called.
                    optimus.setDeviceLocation(it)
                    eventVM.reloadShowtimes()
                }
            }
        )

        // The Compose tree is the fragment's whole view, with EventFragmentContent as its root.
        return ComposeView(requireContext()).apply { setContent { EventFragmentContent() } }
    }
}
