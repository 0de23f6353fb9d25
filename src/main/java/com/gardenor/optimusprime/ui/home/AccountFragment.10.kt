package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.BadgedBox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.model.RewardItems
import kotlin.math.roundToInt

class AccountFragment : Fragment() {

    @Composable
    fun RewardItem(width: Dp, rewardItem: RewardItems) {
        val entitlement = rewardItem.entitlement
        // A missing entitlement counts as zero available, which hides the badge.
        val currentlyAvailable = entitlement?.currentlyAvailable ?: 0
        // Zero and negative counts both hide the badge. The badge and the content receive the same
        // flag, so they always agree.
        val badgeVisible = currentlyAvailable > 0

        Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(width)
                    .padding(top = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BadgedBox(
                    badge = { rewardItemBadge(badgeVisible, currentlyAvailable) },
                    content = { rewardItemContent(rewardItem, badgeVisible, width) }
            )

            Text(
                    text = rewardItem.displayName,
                    color = Color(DSTheme.colors.onBackground),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(top = 5.dp)
            )

            // Cost line is only shown for rewards that cost at least one point
            if (rewardItem.pointsCost.roundToInt() > 0) {
                val textReward = buildAnnotatedString {
                    // Costs show as whole numbers: 2.5 becomes 3, and 0.4 rounds to 0 and is not
                    // shown. A NaN cost makes roundToInt throw.
                    append(rewardItem.pointsCost.roundToInt().toString())
                    append(" ")
                    // The plural form is picked from the same rounded count that is printed, so a
                    // cost of 1.4 reads "1" with the singular form. Reading resources needs the
                    // fragment attached to a context, or it throws.
                    append(resources.getQuantityString(R.plurals.points, rewardItem.pointsCost.roundToInt()))
                }

                Text(
                        text = textReward,
                        color = Color(DSTheme.colors.highlight),
                        fontSize = 11.sp,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(vertical = 5.dp)
                )
            }
        }
    }

}
