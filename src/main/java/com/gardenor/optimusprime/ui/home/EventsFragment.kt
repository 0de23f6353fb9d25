/*
 * Shows a searchable, filterable list of events in Compose inside a Fragment, with a banner on
 * top, a filter header that slides away while the list scrolls, and a modal sheet for choosing
 * filters. onCreateView asks EventsFragmentVM to fetch data and then builds the whole screen;
 * everything drawn reads the view model's LiveData, and user actions write back into it. The
 * header's measured height feeds both the list's top spacer and the limit of a nested-scroll
 * offset, so header, list and scroll handling share headerHeightPx and scrollOffset. EventsList,
 * FilterHeader and FilterBottomSheet read and toggle the same view model fields, such as
 * displayFilterSheet and eventsCount.
 */
package com.gardenor.optimusprime.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.model.EventWithType
import com.gardenor.optimusprime.ui.common.views.BaseSearchField
import com.gardenor.optimusprime.ui.common.views.ImpactBanner
import com.gardenor.optimusprime.ui.common.views.getActionBarSize
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class EventsFragment : Fragment() {

    /**
     * Created lazily through the factory on first access, which calls requireContext, so it must
     * not be touched before the fragment is attached.
     */
    val viewModel: EventsFragmentVM by viewModels {
        EventsFragmentVMFactory(requireContext())
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Fires when the fragment is shown again after being hidden by a fragment transaction, not
        // on first creation.
        if (hidden.not()) viewModel.fetchEventsIfRequired(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs on every view creation, before the Compose content is set.
        viewModel.fetchAndUpdateDataObserver(requireActivity())
        return ComposeView(requireContext()).apply {
            setContent {
                val density = LocalDensity.current
                // Holds -1 until the header's first layout reports its real pixel height through
                // onGloballyPositioned.
                val headerHeightPx = remember { mutableStateOf(-1) }
                val headerHeightDp = remember {
                    derivedStateOf { with(density) { headerHeightPx.value.toDp() } }
                }
                // Converts px to dp and back to a float, e.g. at density 2.5 a 300 px header gives
                // 120 dp and then 300f, the lower bound for scrollOffset.
                val headerHeightPxFloat = remember {
                    derivedStateOf { with(density) { headerHeightDp.value.roundToPx().toFloat() } }
                }
                // Header offset in pixels, kept between minus the header height and 0; 0 means the
                // header is fully shown.
                val scrollOffset = remember { mutableStateOf(0f) }
                // Slides the filter header out of view while the list is scrolled
                val nestedScrollConnection = remember {
                    object : NestedScrollConnection {
                        /**
                         * Adds each vertical delta to the offset, e.g. with a 200 px header at
                         * -150, a -80 drag gives -230 and is clamped to -200, and a later +50
                         * gives -150 again.
                         */
                        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                            val newOffset = scrollOffset.value + available.y
                            scrollOffset.value = newOffset.coerceIn(-headerHeightPxFloat.value, 0f)
                            // Consumes nothing, so the list still scrolls by the full delta while
                            // the header moves alongside it.
                            return Offset.Zero
                        }
                    }
                }
                // Remembered so that the same observer instance is registered again on each
                // recomposition; LiveData ignores a repeat registration of one observer with the
                // same owner.
                val observer = remember {
                    Observer<List<EventWithType>> {
                        // Any change to the displayed events brings the header fully back into
                        // view.
                        scrollOffset.value = 0f
                    }
                }
                viewModel.displayedEvents.observe(viewLifecycleOwner, observer)

                // Top padding equal to the action bar size starts the content below the bar.
                Column(
                    modifier = Modifier
                        .padding(top = getActionBarSize())
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // zIndex 2 draws the banner above its sibling Box, so a header moved upward
                    // past the Box's top is painted under the banner.
                    Row(verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start,
                        modifier = Modifier.zIndex(2f)
                    ) {
                        ImpactBanner(
                            dfpKey = stringResource(R.string.KEY_DFP_EVENEMENTS_ID),
                            type = "header"
                        )
                    }
                    // Receives the scroll deltas of the LazyColumn inside it and passes them to
                    // nestedScrollConnection.
                    Box(
                        modifier = Modifier.nestedScroll(nestedScrollConnection),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The header overlays the list: zIndex 1 draws it above the list, the
                        // opaque background hides items beneath it, and its offset is read in a
                        // lambda so scrolling moves it without recomposition.
                        Column(
                            modifier = Modifier
                                .height(IntrinsicSize.Min)
                                .onGloballyPositioned { coordinates ->
                                    headerHeightPx.value = coordinates.size.height
                                }
                                .fillMaxWidth()
                                .zIndex(1f)
                                .offset { IntOffset(0, scrollOffset.value.roundToInt()) }
                                .background(Color(DSTheme.colors.background))
                        ) {
                            FilterHeader()
                        }
                        // The header's height is passed down so the list's first item reserves the
                        // same space under the overlaying header.
                        EventsList(headerHeightDp.value)
                    }
                    // Draws nothing unless displayFilterSheet is true.
                    FilterBottomSheet()
                }
            }
        }
    }

    @Composable
    fun EventsList(headerHeight: Dp) {
        val listState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()
        val eventsList = viewModel.displayedEvents.observeAsState(emptyList())

        // Go to the top of the list when scrollUpRequired live data is set to true
        val scrollUpObserver = remember(this@EventsFragment, coroutineScope, listState) { Observer<Boolean> {
            if (it == true) {
                viewModel.scrollUpRequired.value = false
                coroutineScope.launch {
                    scrollListToTop(listState)
                }
            }
        } }
        viewModel.scrollUpRequired.observe(viewLifecycleOwner, scrollUpObserver)

        // With zero or one event the list cannot be dragged, so no scroll reaches the
        // nested-scroll connection and the header does not move.
        LazyColumn(
            state = listState,
            userScrollEnabled = eventsList.value.size > 1
        ) {
            // Header spacer
            item(key = 1) { EventsListHeaderSpacer(headerHeight) }

            // List of items
            val items = eventsList.value
            // Items are keyed by event id, so their state follows an event when the list is
            // reordered; LazyColumn keys must be unique within the list.
            items(items, key = { event -> event.event.id }) { event ->
                EventsListItem(event, this@EventsFragment)
            }
        }
    }

    /**
     * Search text flows from the view model into the field; typing writes it back, and the clear
     * action sets it to an empty string.
     */
    @Composable
    fun FilterHeader() {
        val searchFieldText = viewModel.searchFieldText.observeAsState("")
        val selectedFilters = viewModel.selectedFiltersForHeader.observeAsState(emptyList())
        val eventsCount = viewModel.eventsCount.observeAsState(0)

        BaseSearchField(
            Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 6.dp, end = 8.dp),
            searchFieldText.value,
            { viewModel.searchFieldText.value = it },
            { viewModel.searchFieldText.value = "" },
            stringResource(R.string.cherchez_un_event))
        Row(Modifier
            .padding(horizontal = 8.dp)
            .clickable {
                // A null value counts as false, so the first tap opens the sheet and the next one
                // closes it.
                viewModel.displayFilterSheet.value = !(viewModel.displayFilterSheet.value ?: false)
            },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End
        ) {
            // Builds the filter title in upper case, a space, and then in bold either the see-all
            // label with the event count, such as " (12)", or the selected filter names joined by
            // ", ".
            val tags = buildAnnotatedString {
                append(stringResource(R.string.filter_title).uppercase())
                append(" ")
                withStyle(
                    style = SpanStyle(
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    append(
                        if (selectedFilters.value.isEmpty()) {
                            stringResource(R.string.see_all_short) + " (" + eventsCount.value + ")"
                        } else {
                            selectedFilters.value.joinToString(", ")
                        }
                    )
                }
            }
            // Weight 1 gives the label all width left over by the arrow icon; text that is too
            // long is cut to one line with an ellipsis.
            Text(
                text = tags,
                color = Color(DSTheme.colors.onBackground),
                fontSize = 16.sp,
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 10.dp),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Icon(
                imageVector = Icons.Filled.KeyboardArrowDown,
                contentDescription = stringResource(R.string.filter_title),
                modifier = Modifier.size(24.dp),
                tint = Color(DSTheme.colors.onBackground)
            )
        }
    }

    @Composable
    fun FilterBottomSheet() {
        // Defaults apply until each LiveData holds a value: the sheet is closed, there are no
        // filters, select-all is checked and the count is 0.
        val displayFilterSheet = viewModel.displayFilterSheet.observeAsState(false)
        val eventFiltersWithCount = viewModel.eventFiltersWithCount.observeAsState(emptyList())
        val isSelectAllEnabled = viewModel.isSelectAllEnabled.observeAsState(true)
        val eventsCount = viewModel.eventsCount.observeAsState(0)

        // The sheet exists only while the flag is true; dismissing it sets the flag to false,
        // which removes it from composition.
        if (displayFilterSheet.value) {
            ModalBottomSheet(
                onDismissRequest = { viewModel.displayFilterSheet.value = false },
                containerColor = Color(DSTheme.colors.background)
            ) {
                val tags = buildAnnotatedString {
                    append(stringResource(R.string.filter_events).uppercase())
                    append(" (" + eventsCount.value + ")")
                }
                Text(
                    text = tags,
                    color = Color(DSTheme.colors.onBackground),
                    fontSize = 16.sp,
                    modifier = Modifier.fillMaxWidth(),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The whole row handles the click; the checkbox has a null onCheckedChange, so it
                // only mirrors isSelectAllEnabled and takes no input of its own.
                Row(
                    modifier = Modifier
                        .clickable { viewModel.clickOnSelectAll() }
                        .background(Color(DSTheme.colors.background)),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Checkbox(
                        checked = isSelectAllEnabled.value,
                        onCheckedChange = null,
                        modifier = Modifier.padding(all = 12.dp),
                        colors = CheckboxDefaults.colors(
                            checkedColor = Color(DSTheme.colors.accent),
                            uncheckedColor = Color(DSTheme.colors.onBackground).copy(alpha = DSTheme.dimen.alpha10),
                            checkmarkColor = Color(DSTheme.colors.onAccent)
                        )
                    )
                    val tagsName = buildAnnotatedString {
                        append(stringResource(R.string.see_all_short))
                        append(" (" + eventsCount.value + ")")
                    }
                    Text(
                        text = tagsName,
                        color = Color(DSTheme.colors.onBackground),
                        fontSize = 16.sp,
                        modifier = Modifier.weight(1f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                Divider(
                    modifier = Modifier
                        .padding(start = 48.dp, end = 8.dp)
                        .alpha(0.1f),
                    color = Color(DSTheme.colors.onBackground),
                    thickness = 1.dp
                )
                LazyColumn(
                    modifier = Modifier.padding(bottom = 54.dp)
                ) {
                    // List of items
                    val items = eventFiltersWithCount.value
                    // Keyed by event type id; each row gets the full filter list and its index
                    // rather than the single item.
                    itemsIndexed(items, key = { _, item ->  item.eventType.id }) { i, _ ->
                        FilterBottomSheetItem(eventFiltersWithCount.value, this@EventsFragment, i)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Returns a new fragment with no arguments; all state comes from the view model.
         */
        fun instance(): EventsFragment = EventsFragment()
    }
}
