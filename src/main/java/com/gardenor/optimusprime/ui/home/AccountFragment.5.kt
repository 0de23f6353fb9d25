package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.model.SectionEntity
import com.gardenor.optimusprime.ui.common.components.DefaultButtonM3
import com.gardenor.optimusprime.ui.common.components.TicketsComponent

class AccountFragment : Fragment() {

    @Composable
    fun TabAccountLoggedIn(
        isLoyaltyAccount: Boolean?,
        pagerState: PagerState
    ) {
        // Points are always shown first, whatever the build config lists.
        PointsSection()
        // Sections appear in the order listed in the build config. Unknown ids are skipped, and a
        // repeated id renders its section again.
        BuildConfig.FEATURE_ACCOUNT_SECTIONS.forEach { id ->
            when (id) {
                SectionEntity.TICKETS -> {
                    // requireActivity() throws if the fragment is not attached to an activity when
                    // this composes.
                    TicketsComponent(activity = requireActivity())
                }

                SectionEntity.LOYALTY_CARD -> LoyaltyCardSection()
                SectionEntity.REWARDS -> RewardsSection()
                SectionEntity.CARDS -> CardsSection()
                else -> {}
            }
        }
        // Overrides the 16.dp default top padding with 20.dp to space logout from the last
        // section.
        LogoutSection(
            isLoyaltyAccount,
            pagerState,
            topPadding = 20.dp
        )
    }

    @Composable
    fun LogoutSection(
        isLoyaltyAccount: Boolean?,
        pagerState: PagerState,
        topPadding: Dp = 16.dp,
        bottomPadding: Dp = 16.dp,
        horizontalPadding: Dp = 16.dp
    ) {
        // Only an explicit true shows the logout button; false and null (account type not known)
        // render nothing, with no padding or background.
        if (isLoyaltyAccount == true) {
            Row(
                modifier = Modifier
                    .background(Color(DSTheme.colors.background))
                    .fillMaxSize()
                    .padding(
                        start = horizontalPadding,
                        top = topPadding,
                        end = horizontalPadding,
                        bottom = bottomPadding
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                DefaultButtonM3(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { logout(pagerState) },
                    text = stringResource(id = R.string.logout)
                )
            }
        }
    }

}
