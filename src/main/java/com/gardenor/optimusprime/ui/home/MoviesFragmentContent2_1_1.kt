/*
 * Builds the header item of the lazy list. In order, it draws an ad banner keyed "header", a
 * location component tied to the fragment's activity, an inset divider and a two-tab row. The tab
 * row keeps no selection of its own. It shows the index read from currentTab through
 * moviesFragmentContentLambda3, while a tap only writes the tapped index to the view model's
 * currentPageFlow.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.common.components.LocationComponent
import com.gardenor.optimusprime.ui.common.components.TabRowM3
import com.gardenor.optimusprime.ui.common.views.ImpactBanner

internal class MoviesFragmentContent2_1_1(
    val fragment: MoviesFragment,
    val currentTab: State<Int>,
    ) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        ) {
        ImpactBanner(id = stringResource(id = R.string.KEY_DFP_PROCHAINEMENT_ID),
            keyName = "header")
        // requireActivity throws IllegalStateException if the fragment is not attached when this
        // item composes.
        LocationComponent(fragment.requireActivity())
        // The padding is chained after fillMaxWidth, so the divider is inset 24 on each side and 8
        // from the top, with no bottom padding.
        HorizontalDivider(modifier = Modifier
            .fillMaxWidth()
            .then(other = Modifier.padding(start = DSTheme.dimen.space24,
                top = DSTheme.dimen.space8,
                end = DSTheme.dimen.space24)),
            color = Color(DSTheme.colors.onPrimary))
        val tab = MoviesFragment.moviesFragmentContentLambda3(currentTab)
        // The order of the list sets the indices: 0 is now playing and 1 is coming soon. That same
        // index is written to currentPageFlow unchanged.
        TabRowM3(tabs = listOf(stringResource(id = R.string.action_now_playing),
                stringResource(id = R.string.action_coming_soon)),
            selectedTabIndex = tab,
            onTabSelected = {
                fragment.viewModel.currentPageFlow.value = it
            })
    }

}
