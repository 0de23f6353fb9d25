package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.gardenor.optimusprime.model.EventWithType

/** Blank space as tall as the filter header laid over the top of the events list. */
@Composable
fun EventsListHeaderSpacer(headerHeight: Dp) {
    Spacer(modifier = Modifier.height(headerHeight))
}

/** One event of the list; a tap opens the event screen (see EventItem). */
@Composable
fun EventsListItem(event: EventWithType, fragment: EventsFragment) {
    EventItem(fragment.requireContext(), event)
}

/** Row i of the filter sheet: the event type with its count, toggled in the fragment's view model. */
@Composable
fun FilterBottomSheetItem(filters: List<EventFilterWithCount>, fragment: EventsFragment, i: Int) {
    val filter = filters[i]
    FilterComponent(
        id = filter.eventType.id,
        name = filter.toString(),
        selectedFilterIds = fragment.viewModel.selectedFilterIds,
        onClick = { fragment.viewModel.toggleFilter(it) },
        divider = i < filters.size - 1
    )
}

suspend fun scrollListToTop(listState: LazyListState) {
    listState.scrollToItem(0)
}
