package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.common.components.DefaultButtonM3
import com.gardenor.optimusprime.utils.activity.BundleManager
import com.gardenor.optimusprime.utils.activity.WebPage
import com.gardenor.optimusprime.utils.activity.openInWebview
import com.gardenor.optimusprime.utils.core.UserManager

class AccountFragment : Fragment() {

    companion object {
        // Creates the fragment with the given deeplink attached to its arguments.
        fun instance(deeplink: String): AccountFragment {
            val fragment = AccountFragment()
            // The deeplink travels in the fragment arguments, so it survives the fragment being
            // recreated.
            BundleManager().attachDeeplink(deeplink).into(fragment)
            return fragment
        }
    }

    // Points section of the account screen: greeting, membership status, points balance,
    // reward progress and points expiration.
    @Composable
    fun PointsSection() {

        // These initial values apply until each flow or LiveData first emits. Until then the
        // member reads as free, the balance is blank and the reward is not exceeded.
        val isPremium by viewModel.isPremium.collectAsState(false)
        val balanceText by viewModel.balanceText.collectAsState(AnnotatedString(""))
        val rewardList by viewModel.rewardList.observeAsState(emptyList())
        val highestRewardCost by viewModel.topRewardCost.observeAsState()
        val pointsExceedHighestReward by viewModel.pointsExceedsHighestReward.collectAsState(false)
        val highestRewardName by viewModel.topRewardName.observeAsState()
        val dateExpiration by viewModel.dateExpirationToDisplay.observeAsState()

        Column(
            modifier = Modifier.padding(vertical = DSTheme.dimen.space16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(buildAnnotatedString {
                append(stringResource(R.string.account_hello_user))
                append(" ")
                withStyle(SpanStyle(color = Color(DSTheme.colors.onBackground), fontWeight = FontWeight.Bold)) {
                    // A missing profile or first name yields an empty bold span, so the greeting
                    // still renders with its trailing comma.
                    append(UserManager.getInstance(requireContext()).profile?.firstName ?: "")
                }
                append(",")
            },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = DSTheme.dimen.space8),
                color = Color(DSTheme.colors.onBackground),
                fontSize = 22.sp,
                textAlign = TextAlign.Center)

            // The membership line depends on a build-time flag, so variants without premium
            // accounts never show it, whatever isPremium holds.
            if (BuildConfig.FEATURE_HAS_PREMIUM_ACCOUNT) {
                val statusTitle = stringResource(R.string.membership_status)
                // Both labels resolve from resources, so the status follows the current locale and
                // switches on each isPremium emission.
                val valueTitle = if (isPremium) stringResource(R.string.membership_status_paid) else stringResource(R.string.membership_status_free)
                val makeBoldTitle = buildAnnotatedString {
                    append(statusTitle)
                    append(" ")
                    withStyle(style = SpanStyle(color = Color(DSTheme.colors.onBackground), fontWeight = FontWeight.ExtraBold)) {
                        append(valueTitle)
                    }
                }
                Text(
                    text = makeBoldTitle,
                    modifier = Modifier.padding(top = 6.dp),
                    color = Color(DSTheme.colors.onBackground),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
            }

            // The divider above the balance belongs to this block, so hiding the balance also
            // removes its separator.
            if(!BuildConfig.FEATURE_HIDE_BALANCE){
                Divider(
                    modifier = Modifier
                        .padding(
                            start = DSTheme.dimen.space16,
                            top = DSTheme.dimen.space16,
                            end = DSTheme.dimen.space16,
                            bottom = DSTheme.dimen.space8
                        )
                        .alpha(DSTheme.dimen.alpha10),
                    color = Color(DSTheme.colors.accent),
                    thickness = 1.dp,
                    startIndent = 0.dp
                )

                Text(buildAnnotatedString {
                    //label text associated to the amount of point
                    append(viewModel.pointsTitle)

                    append(" : ")
                    //amount of point
                    withStyle(SpanStyle(color = Color(DSTheme.colors.onBackground), fontSize = 25.sp, fontWeight = FontWeight.ExtraBold)) {
                        append(balanceText)
                    }
                }, color = Color(DSTheme.colors.onBackground), fontSize = 20.sp, textAlign = TextAlign.Center)
            }

            // The reward list starts as an empty list, so the spinner appears only when the
            // LiveData itself emits null. Once a list is present, even an empty one, the progress
            // bar (or nothing, when hidden) replaces it.
            if(rewardList != null){
                if (!BuildConfig.FEATURE_HIDE_PROGRESS_BAR) {
                    Divider(
                        modifier = Modifier.padding(DSTheme.dimen.space16).alpha(DSTheme.dimen.alpha10),
                        color = Color(DSTheme.colors.accent),
                        thickness = 1.dp,
                        startIndent = 0.dp
                    )
                    // A null reward name or cost falls back to an empty name and a cost of 0, so
                    // the sweep still renders before those values arrive.
                    ProgressSweepComponent(highestRewardName ?: "", highestRewardCost ?: 0, pointsExceedHighestReward)
                }
            } else {
                CircularProgressIndicator(modifier = Modifier.padding(DSTheme.dimen.space40), color = Color(DSTheme.colors.highlight))
            }

            // The expiration row, with its divider, is shown only for a non-null, non-empty date
            // string, so a blank date leaves no stray separator.
            dateExpiration?.takeIf { it.isNotEmpty() }?.let {
                Divider(
                    modifier = Modifier.padding(horizontal = DSTheme.dimen.space16).alpha(DSTheme.dimen.alpha10),
                    color = Color(DSTheme.colors.onBackground),
                    thickness = 1.dp,
                    startIndent = 0.dp
                )
                Text(buildAnnotatedString {
                    append(stringResource(R.string.expiration_points))
                    append(" ")
                    withStyle(SpanStyle(color = Color(DSTheme.colors.onBackground), fontWeight = FontWeight.ExtraBold)) {
                        append(it)
                    }
                },modifier = Modifier.padding(top = DSTheme.dimen.space16), color = Color(DSTheme.colors.onBackground), fontSize = 12.sp, textAlign = TextAlign.Center)
            }

            if(BuildConfig.FEATURE_HAS_PREMIUM_ACCOUNT && "".isNotEmpty() && !isPremium) {
                DefaultButtonM3(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            vertical = DSTheme.dimen.space16,
                            horizontal = DSTheme.dimen.space40
                        ),
                    onClick = { openInWebview(requireActivity(), WebPage.UpgradePremium) },
                    text = stringResource(viewModel.upgradePremiumText)
                )
            }

        }
    }
}
