/*
 * Feeds a RecyclerView with a mixed list of showtime items (header, movie or theater sections,
 * rows, and empty, filter-empty, warning, loading and location-needed placeholders), picking
 * layouts and row view models by whether globalVM is a TheaterFragmentVM. While
 * globalVM.loadingShowtime is true, the showtimes and active-filter observers are removed and only
 * a loading item goes through filterItems; when it turns false they are re-attached, so a change
 * in either source reruns filterItems. filterItems drops rows whose groupingName lacks an active
 * filter name, patches up sections left without rows, and hands the result to ListAdapter's
 * diffing. onBindViewHolder routes each item view model's events back to globalVM and records them
 * in boundEvents so they can be unobserved when the holder is rebound.
 */
package com.gardenor.optimusprime.ui.common

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.databinding.ItemMovieShowtimeHeaderBinding
import com.gardenor.optimusprime.databinding.ItemMovieShowtimeRowBinding
import com.gardenor.optimusprime.databinding.ItemMovieShowtimeSectionBinding
import com.gardenor.optimusprime.databinding.ItemMovieShowtimeWarningBinding
import com.gardenor.optimusprime.databinding.ItemShowtimeEmptyBinding
import com.gardenor.optimusprime.databinding.ItemShowtimeFilterEmptyBinding
import com.gardenor.optimusprime.databinding.ItemShowtimeLoadingBinding
import com.gardenor.optimusprime.databinding.ItemTheaterShowtimeHeaderBinding
import com.gardenor.optimusprime.databinding.ItemTheaterShowtimeRowBinding
import com.gardenor.optimusprime.databinding.ItemTheaterShowtimeSectionBinding
import com.gardenor.optimusprime.db.EmptyFilterItem
import com.gardenor.optimusprime.db.EmptyItem
import com.gardenor.optimusprime.db.EmptyLocationIsNeeded
import com.gardenor.optimusprime.db.HeaderItem
import com.gardenor.optimusprime.db.LoadingItem
import com.gardenor.optimusprime.db.MovieItem
import com.gardenor.optimusprime.db.ShowtimeListItem
import com.gardenor.optimusprime.db.TheaterItem
import com.gardenor.optimusprime.db.WarningItem
import com.gardenor.optimusprime.model.Attribute
import com.gardenor.optimusprime.model.LocationHistory
import com.gardenor.optimusprime.ui.common.list.BindingViewHolder
import com.gardenor.optimusprime.ui.common.views.AttributesSectionComponent
import com.gardenor.optimusprime.ui.common.views.EmptyMessageLocationIsNeededInterop
import com.gardenor.optimusprime.ui.movie.MovieFragmentVM
import com.gardenor.optimusprime.ui.theater.FilterAdapter
import com.gardenor.optimusprime.ui.theater.TheaterFragmentVM
import com.gardenor.util.context.ContextUtil

/**
 * selectedLocation may be null only when globalVM is a TheaterFragmentVM, because movie headers
 * force-unwrap it; hasAttributes and lifecycleOwner are passed through to the row view models.
 */
class ShowtimesAdapter(private val hasAttributes: LiveData<Boolean>,
                       private val globalVM: BaseShowtimeFragmentVM,
                       val context: Context,
                       val lifecycleOwner: LifecycleOwner,
                       showtimes: LiveData<List<ShowtimeListItem>>,
                       val selectedLocation: MutableLiveData<LocationHistory?>?
                       ):
    ListAdapter<ShowtimeListItem, BindingViewHolder>(ShowtimeItemComparator()) {

    private val inflater = LayoutInflater.from(context)


    /**
     * View type ids are consecutive integers counted up from TYPE_HEADER, giving 0 through 7, and
     * are computed once when the adapter is constructed.
     */
    var TYPE_HEADER = 0
    val TYPE_SECTION = TYPE_HEADER + 1
    val TYPE_ROW = TYPE_SECTION + 1
    val TYPE_EMPTY_ROW = TYPE_ROW + 1
    val TYPE_EMPTY_FILTER_ROW = TYPE_EMPTY_ROW + 1
    val TYPE_WARNING = TYPE_EMPTY_FILTER_ROW + 1
    val TYPE_LOADING = TYPE_WARNING + 1
    val TYPE_EMPTY_LOCATION_NEEDED = TYPE_LOADING + 1

    /**
     * When the active filters contain an Attribute equal to this one, filterItems skips filtering
     * and submits the showtimes unchanged.
     */
    private val attributeShowAll = Attribute(context)

    /**
     * Holds, per holder, the LiveData events observed during its last bind, so a recycled holder
     * stops forwarding events from the view model of the item it showed before.
     */
    private val boundEvents = mutableMapOf<BindingViewHolder, List<LiveData<*>>>()

    init {
        // Loading and loaded states swap which sources drive the list; the loading item replaces
        // any content until loading ends.
        globalVM.loadingShowtime.observe(lifecycleOwner, Observer {
            if (it) {
                // Detaching both sources first keeps a late showtimes or filter emission from
                // replacing the loading item.
                showtimes.removeObservers(lifecycleOwner)
                globalVM.activeFilters.removeObservers(lifecycleOwner)
                // If activeFilters has no value yet, filterItems returns without submitting, so
                // the loading item is not shown.
                filterItems(ArrayList<ShowtimeListItem>().apply { add(LoadingItem()) }, globalVM.activeFilters.value)
            } else {
                // LiveData delivers its latest value to a newly added observer once the owner is
                // active, so the list is refreshed as soon as loading ends.
                showtimes.observe(lifecycleOwner, Observer { ss: List<ShowtimeListItem> ->
                    filterItems(ss, globalVM.activeFilters.value)
                })
                // A filter change re-filters the last emitted showtimes and does nothing if
                // showtimes has not emitted yet.
                globalVM.activeFilters.observe(lifecycleOwner, Observer {
                    showtimes.value?.let { value -> filterItems(value, it) }
                })
            }
        })
    }

    /**
     * Filters in two passes: the first keeps headers and the rows matching every filter, emitting
     * a section only once a row follows it; the second repairs sections that ended up with no
     * rows. Null filters submit nothing, and filters containing attributeShowAll submit the input
     * as is.
     */
    fun filterItems(showtimes: List<ShowtimeListItem>, filters: List<Attribute?>?) {

        //Filter on theater, movie and type
        var sectionHeader: ShowtimeListItem? = null
        var filteredShowtimes: MutableList<ShowtimeListItem> = ArrayList()
        val finalShowtimes: MutableList<ShowtimeListItem> = ArrayList()
        if ((filters == null)) {
            return
        } else if (!filters.contains(attributeShowAll)) {
            showtimes.forEach {
                if (it is HeaderItem) {
                    filteredShowtimes.add(it)
                } else if (it is MovieItem || it is TheaterItem) {
                    // A section is held back rather than added, so a section followed directly by
                    // another one is overwritten and never emitted.
                    sectionHeader = it
                } else {
                    var mustKeep = true
                    for (filter in filters) {
                        // A row with a null groupingName skips every filter and is therefore
                        // always kept.
                        if (it.groupingName == null) {
                            continue
                        }
                        // Filters combine with AND, each one tested as a substring of
                        // groupingName; with an empty filter list every row is kept. A null filter
                        // or name throws.
                        if (!it.groupingName!!.contains(filter!!.name!!)) {
                            mustKeep = false
                            break
                        }
                    }

                    // The pending section is added even when the current row is rejected, so a
                    // section whose rows were all rejected ends up directly before the next
                    // section or at the end; the second pass relies on that.
                    if (sectionHeader != null) {
                        filteredShowtimes.add(sectionHeader!!)
                        sectionHeader = null
                    }
                    if (mustKeep) {
                        filteredShowtimes.add(it)
                    }
                }
            }

            // Reached when the input has no header and no rows, for example only sections; an
            // empty list is submitted.
            if (filteredShowtimes.isEmpty()) {
                submitList(finalShowtimes)
                return
            }
            //Default, loading or empty
            finalShowtimes.add(filteredShowtimes[0])

            //Add no showtime matching filter header
            val filterNames = filters.map { it!!.name }.toString()
            // Worked example: [Header, Theater A, Theater B, row] gives [Header, A,
            // EmptyFilterItem, B, row], while [Header, Movie M1, Movie M2, row] gives [Header, M2,
            // row]: an empty theater gets a message, an empty movie is removed.
            for (i in 1 until filteredShowtimes.size) {
                if ((filteredShowtimes[i] is MovieItem || filteredShowtimes[i] is TheaterItem)
                        && (filteredShowtimes[i - 1] is MovieItem || filteredShowtimes[i - 1] is TheaterItem)) {
                    if (filteredShowtimes[i] is MovieItem) {
                        // remove drops the first element equal to the earlier section, which was
                        // added on the previous iteration.
                        finalShowtimes.remove(filteredShowtimes[i - 1])
                    } else {
                        // filterNames is the list's toString such as "[3D, VO]"; substring(1,
                        // length - 1) strips the brackets, giving "3D, VO" after the localized
                        // message.
                        val filterMessage = context.getString(R.string.no_showtimes_for_filters) + " " + filterNames.substring(1, filterNames.length - 1)
                        finalShowtimes.add(EmptyFilterItem(filterMessage))
                    }
                }
                finalShowtimes.add(filteredShowtimes[i])
            }

            //Add no showtime matching filter as last item
            if (filteredShowtimes[filteredShowtimes.size - 1] is TheaterItem) {
                // A theater section at the very end had all its rows rejected, so it gets the same
                // message after it.
                val filterMessage = context.getString(R.string.no_showtimes_for_filters) + " " + filterNames.substring(1, filterNames.length - 1)
                finalShowtimes.add(EmptyFilterItem(filterMessage))
            }

            if (filteredShowtimes[filteredShowtimes.size - 1] is MovieItem) {
                // A trailing movie section with no rows left is removed instead.
                finalShowtimes.remove(filteredShowtimes[filteredShowtimes.size - 1])
            }

            //Nothing left but the header
            if (finalShowtimes.size == 1 && finalShowtimes[0] is HeaderItem) {
                // When only the header survives, an EmptyItem is appended so an empty row appears
                // under it.
                finalShowtimes.add(EmptyItem("", true))
            }

            // submitList diffs against the current list using ShowtimeItemComparator.
            submitList(finalShowtimes)

        } else {
            // Show-all passes the list through untouched, including sections with no rows.
            submitList(showtimes)
        }
    }

    /**
     * Movie and theater items share TYPE_SECTION; the screen type, not the item, later picks the
     * layout. Any item type not listed here is a showtime row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is HeaderItem -> TYPE_HEADER
            is MovieItem -> TYPE_SECTION
            is TheaterItem -> TYPE_SECTION
            is EmptyItem -> TYPE_EMPTY_ROW
            is EmptyFilterItem -> TYPE_EMPTY_FILTER_ROW
            is WarningItem -> TYPE_WARNING
            is LoadingItem -> TYPE_LOADING
            is EmptyLocationIsNeeded -> TYPE_EMPTY_LOCATION_NEEDED
            else -> TYPE_ROW
        }
    }

    /**
     * Layouts for headers, sections and rows depend on whether globalVM is a TheaterFragmentVM;
     * the other types use one layout for both screens.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return when {
            viewType == TYPE_HEADER -> {
                if (globalVM is TheaterFragmentVM) {

                    val binding = ItemTheaterShowtimeHeaderBinding.inflate(inflater, parent, false)
                    // Filter chips in the header scroll horizontally.
                    binding.filtersList.layoutManager = LinearLayoutManager(binding.filtersList.context, LinearLayoutManager.HORIZONTAL, false)
                    // On theater screens the chips offer every attribute from globalVM.attributes.
                    binding.filtersList.adapter = FilterAdapter(binding.filtersList.context, lifecycleOwner,
                            globalVM.attributes, globalVM.activeFilters)

                    BindingViewHolder(binding)
                } else {
                    val binding = ItemMovieShowtimeHeaderBinding.inflate(inflater, parent, false)
                    binding.filtersList.layoutManager = LinearLayoutManager(binding.filtersList.context, LinearLayoutManager.HORIZONTAL, false)
                    // On movie screens the chips are recomputed on each showtimeItems emission and
                    // limited to attributes matching at least one row, using the attributes value
                    // read at that moment.
                    binding.filtersList.adapter = FilterAdapter(binding.filtersList.context, lifecycleOwner,
                            globalVM.showtimeItems.map { filterAttributesWithShowtimeItems(globalVM.attributes.value, it) }, globalVM.activeFilters)

                    BindingViewHolder(binding)

                }
            }
            viewType == TYPE_SECTION -> {
                if (globalVM is TheaterFragmentVM) {
                    val binding = ItemTheaterShowtimeSectionBinding.inflate(inflater, parent, false)
                    BindingViewHolder(binding)
                } else {
                    val binding = ItemMovieShowtimeSectionBinding.inflate(inflater, parent, false)
                    BindingViewHolder(binding)
                }
            }
            viewType == TYPE_WARNING -> {
                val binding = ItemMovieShowtimeWarningBinding.inflate(inflater, parent, false)
                BindingViewHolder(binding)
            }
            viewType == TYPE_EMPTY_ROW -> {
                val binding = ItemShowtimeEmptyBinding.inflate(inflater, parent, false)
                BindingViewHolder(binding)
            }
            viewType == TYPE_EMPTY_FILTER_ROW -> {
                val binding = ItemShowtimeFilterEmptyBinding.inflate(inflater, parent, false)
                BindingViewHolder(binding)
            }
            viewType == TYPE_LOADING -> {
                val binding = ItemShowtimeLoadingBinding.inflate(inflater, parent, false)
                BindingViewHolder(binding)
            }
            viewType == TYPE_EMPTY_LOCATION_NEEDED -> {
                // The location-needed message is a Compose view built with the Activity resolved
                // from context.
                val binding = EmptyMessageLocationIsNeededInterop.inflateComposeView(inflater, parent, ContextUtil.toActivity(context))
                BindingViewHolder(binding)
            }
            else -> {
                if (globalVM is TheaterFragmentVM) {
                    val binding = ItemTheaterShowtimeRowBinding.inflate(inflater, parent, false)
                    // The composition is disposed when the view leaves the window, not when the
                    // holder is recycled.
                    binding.showtimeType.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow);
                    binding.showtimeType.setContent {
                        // Theater rows use a 10dp start padding where movie rows use 8dp;
                        // groupingId is read from the binding's current view model when the
                        // content composes.
                        AttributesSectionComponent(
                                modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(start = 10.dp, end = 8.dp),
                                binding.viewModel?.movie?.groupingId,
                                binding.showtimeType.context
                        )
                    }

                    BindingViewHolder(binding)
                } else {
                    val binding = ItemMovieShowtimeRowBinding.inflate(inflater, parent, false)
                    binding.showtimeType.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow);
                    binding.showtimeType.setContent {
                        AttributesSectionComponent(
                                modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(start = 8.dp, end = 8.dp),
                                binding.viewModel?.movie?.groupingId,
                                binding.showtimeType.context
                        )
                    }

                    BindingViewHolder(binding)
                }
            }
        }
    }


    /**
     * Each bind builds a new view model for the item, so any per-item state lives in the item, not
     * in the holder.
     */
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        // Old event observers are removed before the new view model is built, otherwise a reused
        // holder would keep firing the previous item's events.
        boundEvents.remove(holder)?.forEach { it.removeObservers(lifecycleOwner) }
        when {
            viewType == TYPE_HEADER -> {
                val vm = if (globalVM is TheaterFragmentVM) {
                    TheaterShowtimeHeaderVM(lifecycleOwner, globalVM.selectedDate, globalVM.attributes, getItem(position) as HeaderItem, position, context)
                            .apply {
                                // Date picking is forwarded to the fragment VM through
                                // openPickDate.
                                pickDate.observe(lifecycleOwner, Observer<Int> { (globalVM as TheaterFragmentVM).openPickDate.value = it })
                                boundEvents[holder] = listOf(pickDate)
                            }
                } else {
                    // Movie headers need selectedLocation; a null value throws here.
                    MovieShowtimeHeaderVM(lifecycleOwner, globalVM.selectedDate, selectedLocation!!, globalVM.attributes, getItem(position) as HeaderItem, position, context)
                            .apply {
                                pickLocation.observe(lifecycleOwner, Observer<Int> { (globalVM as MovieFragmentVM).openPickLocation.value = it })
                                pickDate.observe(lifecycleOwner, Observer<Int> { (globalVM as MovieFragmentVM).openPickDate.value = it })
                                // Both header events are recorded so the next bind of this holder
                                // can unobserve them.
                                boundEvents[holder] = listOf(pickLocation, pickDate)
                            }
                }

                holder.bind(vm)
            }
            viewType == TYPE_SECTION -> {
                if (globalVM is TheaterFragmentVM) {
                    val vm = TheaterShowtimeSectionVM(getItem(position), position, context)
                            .apply {
                                // Tapping a movie inside a theater section opens its page through
                                // openMoviePage.
                                onClickMovieLiveEvent.observe(lifecycleOwner, Observer { globalVM.openMoviePage.value = it })
                                boundEvents[holder] = listOf(onClickMovieLiveEvent)
                            }
                    holder.bind(vm)
                } else {
                    // Movie sections expose no events, so nothing is recorded in boundEvents for
                    // them.
                    holder.bind(MovieShowtimeSectionVM(getItem(position), position, context))
                }
            }
            viewType == TYPE_WARNING -> {
                holder.bind(MovieShowtimeWarningVM(getItem(position), position))
            }
            viewType == TYPE_EMPTY_ROW -> {
                holder.bind(ShowtimeEmptyVM(getItem(position), position, context))
            }
            viewType == TYPE_EMPTY_FILTER_ROW -> {
                holder.bind(ShowtimeEmptyFilterVM(getItem(position), position))
            }
            else -> {
                val vm = if (globalVM is TheaterFragmentVM) {
                    // Rows get their bottom padding from the item that follows, so the gap before
                    // the next section differs from the gap between rows.
                    TheaterShowtimeRowVM(getItem(position), position, showtimeRowPaddingBottom(position), hasAttributes, lifecycleOwner)
                } else {
                    MovieShowtimeRowVM(getItem(position), position, showtimeRowPaddingBottom(position), hasAttributes, lifecycleOwner)
                }
                holder.bind(vm)

            }
        }
    }

    /**
     * Example: for [Header, Section, Row, Row, Section, Row], the row at 3 gets
     * section_vertical_space because position 4 is a section, the row at 2 gets
     * showtime_row_vertical_space, and the last row, having no next item, also gets row spacing.
     */
    private fun showtimeRowPaddingBottom(position: Int): Float {
        return if ((position + 1) < itemCount && getItemViewType(position + 1) == TYPE_SECTION) {
            context.resources.getDimension(R.dimen.section_vertical_space)
        } else {
            context.resources.getDimension(R.dimen.showtime_row_vertical_space)
        }
    }


    /**
     * Returns the attributes, in their original order and each at most once, whose name is a
     * substring of some row's groupingName, the same test filterItems applies, so each offered
     * chip matches at least one row when computed. Null attributes or items give an empty list;
     * attributes with a null name are skipped, and a null attribute element throws.
     */
    private fun filterAttributesWithShowtimeItems(attributes: List<Attribute?>?, showtimeItems: List<ShowtimeListItem>?): List<Attribute> {
        return attributes?.let { attributeList ->
            showtimeItems?.let { itemsList ->
                val filtered = mutableListOf<Attribute>()
                attributeList.forEach { attribute ->
                    if (attribute!!.name != null) {
                        for (item in itemsList) {
                            // Headers and sections carry no showtime attributes and are ignored.
                            if (item !is HeaderItem && item !is MovieItem && item !is TheaterItem) {
                                if (item.groupingName != null) {
                                    if (item.groupingName!!.contains(attribute.name!!)) {
                                        filtered.add(attribute)
                                        // One matching row is enough; break stops the scan so the
                                        // attribute is added only once.
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
                filtered
            } ?: listOf()
        } ?: listOf()
    }

}
