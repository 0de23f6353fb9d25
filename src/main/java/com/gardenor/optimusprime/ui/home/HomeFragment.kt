/*
 * Hosts the home screen as a Compose view inside a fragment, and asks the view model to reload
 * when the view is created, when the fragment is shown again after being hidden, and when it
 * resumes while visible. The layout walks viewModel.sections twice: the header pass places the
 * banner, hero carousel and location pieces, and the body pass places the listing, events, tickets
 * and account pieces. The order of that list therefore fixes the on-screen order, and each pass
 * skips the sections it does not handle. When the search section is present, the search field
 * becomes the target content of ScrollableColumnWithTarget and shares viewModel.searchFlow with
 * the now-playing and coming-soon lists, which receive viewModel::onSearchResult as their
 * callback.
 */
package com.gardenor.optimusprime.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.model.SectionEntity
import com.gardenor.optimusprime.ui.common.components.AccountComponent
import com.gardenor.optimusprime.ui.common.components.ComingSoonComponent
import com.gardenor.optimusprime.ui.common.components.EventsComponent
import com.gardenor.optimusprime.ui.common.components.FillerBoxToBottom
import com.gardenor.optimusprime.ui.common.components.LocationComponent
import com.gardenor.optimusprime.ui.common.components.MovieHeroCarousel
import com.gardenor.optimusprime.ui.common.components.NowPlayingComponent
import com.gardenor.optimusprime.ui.common.components.ScrollableColumnWithTarget
import com.gardenor.optimusprime.ui.common.components.SearchComponent
import com.gardenor.optimusprime.ui.common.components.TicketsComponent
import com.gardenor.optimusprime.ui.common.views.ImpactBanner

class HomeFragment : Fragment() {
    val viewModel by viewModels<HomeFragmentVM>()

    /**
     * Called when a fragment transaction hides or shows this fragment; only the change back to
     * shown triggers a reload.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            viewModel.reload(requireContext())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel.reload(requireContext())
        return ComposeView(requireContext()).apply {
            setContent {
                HomePageContent()
            }
        }
    }

    /**
     * The isVisible check skips reloads while the fragment is hidden, so a hidden home tab does
     * not reload on every resume and is reloaded by onHiddenChanged instead.
     */
    override fun onResume() {
        super.onResume()
        if (isVisible) {
            viewModel.reload(requireContext())
        }
    }


    @Composable
    fun HomePageContent() {
        // collectAsState makes HomePageContent recompose on each new uiState, which is how a
        // change in noResults reaches the search field and the filler below.
        val uiState by viewModel.uiState.collectAsState()

        // The header pass always draws the banner first and then only the carousel and location
        // sections, in list order.
        val header = @Composable {
            ImpactBanner(
                dfpKey = stringResource(R.string.KEY_DFP_HOME_ID),
                type = "header",
            )
            for (sec in viewModel.sections) {
                when (sec) {
                    SectionEntity.movieHeroCarousel -> {
                        MovieHeroCarousel(requireActivity())
                    }

                    SectionEntity.locationComponent -> {
                        LocationComponent(requireActivity(), true)
                    }

                    else -> {}
                }
            }
        }

        // Stays null unless sections contains the search section; the null case is replaced by an
        // empty lambda when passed as targetContent.
        var searchCompAsValue: (@Composable (() -> Unit) -> Unit)? = null // null shows nothing

        if (viewModel.sections.contains(SectionEntity.searchComponent)) {
            // ScrollableColumnWithTarget supplies declareTarget, and it is wired to onSearchFocus,
            // so focusing the search field calls it.
            searchCompAsValue = { declareTarget: () -> Unit ->
                SearchComponent(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = DSTheme.dimen.space4),
                    searchFlow = viewModel.searchFlow,
                    onSearchFocus = declareTarget,
                    noResult = uiState.noResults,
                )
            }
        }

        ScrollableColumnWithTarget(
            headerContent = header,
            bodyContent = { scrollToTarget, registerTarget ->
                Column(
                    modifier = Modifier
                        .padding(horizontal = DSTheme.dimen.space4)
                        .background(Color(DSTheme.colors.background)),
                ) {
                    for (sec in viewModel.sections) {
                        when (sec) {
                            SectionEntity.nowPlayingComponent -> {
                                NowPlayingComponent(
                                    activity = requireActivity(),
                                    searchFlow = viewModel.searchFlow,
                                    onSearchResult = viewModel::onSearchResult,
                                )
                            }

                            SectionEntity.comingSoonComponent -> {
                                ComingSoonComponent(
                                    activity = requireActivity(),
                                    searchFlow = viewModel.searchFlow,
                                    onSearchResult = viewModel::onSearchResult,
                                )
                            }

                            SectionEntity.eventsComponent -> {
                                EventsComponent(requireActivity())
                            }

                            SectionEntity.ticketComponent -> {
                                TicketsComponent(requireActivity())
                            }

                            // The Box reports its root-relative y under the key "accountComponent"
                            // on each layout pass, and scrollToTarget uses the same key, so the
                            // two strings must stay equal for the scroll-up request to find a
                            // position.
                            SectionEntity.accountComponent -> {
                                Box(
                                    modifier = Modifier.onGloballyPositioned { coordinates ->
                                        registerTarget("accountComponent", coordinates.positionInRoot().y.toInt())
                                    }
                                ) {
                                    // showBottomExtra is true only when the account section is the
                                    // last entry; last() runs inside the loop, so the list is
                                    // never empty at this point.
                                    AccountComponent(
                                        activity = requireActivity(),
                                        onScrollUpRequest = {
                                            scrollToTarget("accountComponent")
                                        },
                                        showBottomExtra = viewModel.sections.last() == SectionEntity.accountComponent
                                    )
                                }
                            }

                            else -> {}
                        }
                    }

                    // The filler takes the screen height in dp for its first argument and half of
                    // it for its second, so an 800 dp screen gives 800 dp and 400 dp.
                    if (uiState.noResults) {
                        val fillerSize = LocalConfiguration.current.screenHeightDp.dp
                        FillerBoxToBottom(fillerSize, fillerSize / 2)
                    }

                    // Adds a fixed space16 gap after the body sections and any filler.
                    Spacer(Modifier.height(DSTheme.dimen.space16))
                }
            },
            targetContent = searchCompAsValue ?: {},
            backgroundColor = Color(DSTheme.colors.primary)
        )
    }

    companion object {
        /**
         * Builds a plain instance with no arguments bundle, so all state comes from the view
         * model's reload.
         */
        fun instance() = HomeFragment()
    }
}
