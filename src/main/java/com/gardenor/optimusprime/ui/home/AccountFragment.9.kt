package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.model.RewardItems
import com.gardenor.optimusprime.model.TheaterEntity
import com.gardenor.optimusprime.ui.common.components.IconWithNumber
import com.gardenor.optimusprime.utils.activity.BundleManager

class AccountFragment : Fragment() {

    companion object {
        fun instance(deeplink: String) = AccountFragment().apply {
            BundleManager().attachDeeplink(deeplink).into(this)
        }
    }
    @Composable
    fun RewardsSection() {
        // observeAsState yields null until each LiveData first emits, so the grid and the counter
        // must both cope with a missing value.
        val rewardList by viewModel.rewardList.observeAsState()
        val availableRewardsCount by viewModel.availableRewardsCount.observeAsState()

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(DSTheme.colors.background))
                .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.padding(top = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.your_rewards),
                    modifier = Modifier.weight(1f),
                    color = Color(DSTheme.colors.onBackground),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start
                )
                // The available rewards counter is not shown for CGR theaters
                if(BuildConfig.THEATER_ENTITY != TheaterEntity.CGR) {
                    // availableRewardsCount is passed through unchanged, so the icon can receive
                    // null before the first emission.
                    IconWithNumber(resId = R.drawable.ic_star_on, value = availableRewardsCount)
                }
            }
            Text(
                text = stringResource(viewModel.rewardDescriptionText),
                color = Color(DSTheme.colors.onBackground),
                fontSize = 14.sp,
                textAlign = TextAlign.Start,
                modifier = Modifier.padding(top = 4.dp)
            )
            // While rewardList is still null, no grid is drawn and the section shows only the
            // title and the description.
            rewardList?.let { RewardsGrid(it) }
        }
    }

    /**
     * By default the grid uses three columns of 120.dp items.
     */
    @Composable
    fun RewardsGrid(
        reward: List<RewardItems>,
        itemWidth: Dp = 120.dp,
        spanCount: Int = 3
    ) {
        // toMutableList makes a new list on every recomposition, so changes RewardsGridContent
        // makes to it never reach the caller's list.
        val rewardItems = reward.toMutableList()
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp)
        ) {
         RewardsGridContent(itemWidth,spanCount,rewardItems,this@AccountFragment)
        }
   }
}
