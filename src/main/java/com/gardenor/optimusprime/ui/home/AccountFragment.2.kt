package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.fragment.app.Fragment
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.features.dday.DdayManager
import com.gardenor.optimusprime.model.SectionEntity
import com.gardenor.optimusprime.ui.common.components.TabRowM3
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

class AccountFragment : Fragment() {
    private val tabSectionSize = BuildConfig.FEATURE_ACCOUNT_TAB_ITEMS.size + 1

    // Builds the ad banner, the tab row and the pager holding the configured account tabs.
    @Composable
    fun TabContainer(userConnected: Boolean?) {
        val pagerState = rememberPagerState(pageCount = { tabSectionSize })
        val coroutineScope = rememberCoroutineScope()
        // Scroll deltas and offsets are in pixels, so the row height is converted once; 50dp at
        // density 3 gives 150f.
        val tabPx = with(LocalDensity.current) { DSTheme.dimen.tabRowHeight50dp.roundToPx().toFloat() }
        val scrollOffset = remember { mutableStateOf(0f) }
        // Moves the tab row up and down as the page content scrolls.
        val nestedScrollConnection = remember {
            object : NestedScrollConnection {
                override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                    val newOffset = scrollOffset.value + available.y
                    // The offset stays between -tabPx (tab row fully hidden) and 0 (fully shown).
                    // With tabPx 150, a 200px upward drag gives -150. Returning Offset.Zero
                    // consumes nothing, so the page still scrolls by the full amount while the row
                    // moves.
                    scrollOffset.value = newOffset.coerceIn(-tabPx, 0f)
                    return Offset.Zero
                }
            }
        }

        // Page index equals position in this list: the account tab comes first when enabled, then
        // configured items in their order.
        val tabRowItems = mutableListOf<TabRowItem>().apply {
            if (BuildConfig.FEATURE_HAS_USER_ACCOUNT) {
                add(
                    TabRowItem(
                        title = stringResource(R.string.tab_account),
                        content = {
                            TabAccount(userConnected, pagerState)
                        }
                    )
                )
            }
            BuildConfig.FEATURE_ACCOUNT_TAB_ITEMS.forEach {
                // Other section values add no tab.
                when (it) {
                    SectionEntity.TICKET -> add(
                        TabRowItem(
                            title = stringResource(R.string.tab_tickets),
                            content = {
                                TabTickets(userConnected, pagerState)
                            }
                        )
                    )
                    SectionEntity.HISTORY -> add(
                        TabRowItem(
                            title = stringResource(R.string.tab_history),
                            content = {
                                TabHistory(userConnected, pagerState)
                            }
                        )
                    )
                    SectionEntity.SETTINGS -> add(
                        TabRowItem(
                            title = stringResource(R.string.tab_settings),
                            content = {
                                TabSettings(userConnected, DdayManager.isItDday(), pagerState)
                            }
                        )
                    )
                    else -> Unit // Do Nothing
                }
            }
        }

        val tabs = tabRowItems.map { it.title }
        // The row follows the pager, so swipes also update the selected tab.
        val selectedTabIndex = pagerState.currentPage

        // zIndex(1f) draws the banner above the following Box, so the tab row slides under it when
        // shifted upward.
        Row(
            modifier = Modifier.zIndex(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            AdBanner(userConnected)
        }
        Box(
            modifier = Modifier
                .offset { IntOffset(x = 0, y = scrollOffset.value.roundToInt()) }
        ) {
            TabRowM3(
                tabs = tabs,
                selectedTabIndex = selectedTabIndex,
                onTabClick = { index ->
                    coroutineScope.launch {
                        pagerState.animateScrollToPage(index)
                    }
                },
            )
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .offset { IntOffset(x = 0, y = tabPx.roundToInt()) }
            ) {
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .background(Color(DSTheme.colors.primary))
                        .padding(horizontal = DSTheme.dimen.space4),
                    beyondViewportPageCount = tabRowItems.size,
                    pageNestedScrollConnection = nestedScrollConnection,
                    pageContent = { page ->
                        tabRowItems[page].content()
                    },
                )
            }
        }
    }

}
