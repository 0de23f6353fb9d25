package com.gardenor.optimusprime.ui.home

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.livedata.observeAsState
import androidx.fragment.app.Fragment
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.common.views.ImageFromUrl
import com.gardenor.optimusprime.utils.activity.BundleManager

/**
 * Fragment hosting the account screen's composables. The loyalty card and reward progress come
 * from `cardHolderVM` and `viewModel`.
 */
class AccountFragment() : Fragment() {
    companion object {
        /**
         * Always create instances through this factory so the deeplink is attached to the fragment
         * by `BundleManager` before it is used.
         */
        fun instance(deeplink: String): AccountFragment = AccountFragment().apply {
            BundleManager().attachDeeplink(deeplink).into(this)
        }
    }
    @Composable
    fun LoyaltyCardSection() {
        val card by cardHolderVM.loyaltyCard.observeAsState()
        val giftCards by cardHolderVM.giftCards.observeAsState()

        // Nothing is drawn until `loyaltyCard` emits a non-null value.
        card?.let {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, end = 8.dp, bottom = 10.dp),
                backgroundColor = Color(DSTheme.colors.background)
            ) {
                CardView(it)
            }
        }
    }
    @Composable
    fun ProgressSweepComponent(
        topRewardName: String,
        rewardCount: Int,
        pointsExceedsHighestReward: Boolean
    ) {
        val rewardImgUrl by viewModel.topRewardImgUrl.observeAsState()
        // Until the LiveData emits, the defaults 0 and 0f show zero points and an empty sweep.
        val pointsDeltaToNextReward by viewModel.topRewardProgressPoints.observeAsState(0)
        val percentagePointsAchievedTowardsNextReward by viewModel.topRewardProgress.observeAsState(0f)
        // The initial value is null, so the redeem text below stays hidden until the flow emits a
        // resource id.
        val rewardRedeemTextCustomId = viewModel.rewardRedeemTextCustomId.collectAsState(initial = null)
        // The count animates toward the target, so the shown number counts up or down instead of
        // jumping.
        val animatedPointsToNextReward by androidx.compose.animation.core.animateIntAsState(
            targetValue = pointsDeltaToNextReward,
            animationSpec = tween(
                // Short animation while the progress has barely started
                durationMillis = if (percentagePointsAchievedTowardsNextReward < 0.04f) 100 else 900,
                delayMillis = 0,
                easing = FastOutSlowInEasing
            )
        )

        val animatedRewardProgress by animateFloatAsState(
            targetValue = when {
                // Once points exceed the highest reward, the sweep is forced full whatever
                // progress the view model reports.
                pointsExceedsHighestReward -> 1f
                else -> percentagePointsAchievedTowardsNextReward
            },
            animationSpec = tween(
                durationMillis = 900,
                delayMillis = 0,
                easing = CubicBezierEasing(0.8f, 0f, 0f, 1f)
            )
        )

        // The plural form follows the target delta, not the animated count, so the unit already
        // matches the final number while digits are still moving.
        val pointsText = resources.getQuantityString(
            R.plurals.points,
            pointsDeltaToNextReward
        ).lowercase()

        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BoxWithConstraints(modifier = Modifier
                .fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
                // All geometry scales from the available width. For 360dp this gives a 244.8dp ×
                // 190.8dp sweep box.
                val width = maxWidth * 0.68f
                val height = maxWidth * 0.53f

                Box(
                    modifier = Modifier
                        .size(width = width, height = height),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Progress sweep towards the next reward
                    ProgressSweep(
                        width = width, progress = animatedRewardProgress
                    )

                    // Size and offsets use the outer `maxWidth`, not the 0.68 box width. For 360dp
                    // the badge is about 34.3dp, placed at x 180dp and y 158.4dp from the box's
                    // top-start.
                    BadgedReward(
                        modifier = Modifier
                            .size(maxWidth / 10.5f)
                            .offset(
                                x = maxWidth * 0.5f,
                                y = maxWidth * 0.44f
                            ),
                        imgUrl = rewardImgUrl
                    )

                    // Content in the center of the sweep (image and texts)
                    Box(
                        modifier = Modifier
                            .width(maxWidth * .4f)
                            .offset(
                                x = 0f.dp,
                                y = -(maxWidth) * 0.03f
                            )
                            .align(Alignment.Center),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Column(
                            modifier = Modifier,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Reward Image
                            Row(
                                modifier = Modifier.height(maxWidth / 7),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Bottom
                            ) {
                                // The same star placeholder is passed for both `error` and
                                // `fallback`.
                                ImageFromUrl(
                                    imgUrl = rewardImgUrl,
                                    modifier = Modifier.fillMaxSize(),
                                    backgroundColor = Color(DSTheme.colors.primary),
                                    error = R.drawable.ic_placeholder_stars,
                                    fallback = R.drawable.ic_placeholder_stars
                                )
                            }
                            // The points line is replaced by a small spacer (maxWidth / 40, 9dp at
                            // 360dp) when the reward is already reachable, which keeps the image
                            // and the caption apart.
                            if (!pointsExceedsHighestReward) {
                                Text(buildAnnotatedString {
                                    withStyle(
                                        style = SpanStyle(
                                            color = Color(DSTheme.colors.onBackground),
                                            fontSize = 23.sp,
                                            fontWeight = FontWeight.ExtraBold
                                        )
                                    ) {
                                        append("$animatedPointsToNextReward")
                                    }
                                    withStyle(
                                        style = SpanStyle(
                                            color = Color(DSTheme.colors.onBackground),
                                            fontSize = 12.sp,
                                            fontWeight = FontWeight.Bold,
                                        )
                                    ) {
                                        append(" ")
                                        append(pointsText)
                                    }
                                }, textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = 1)
                            } else {
                                Spacer(modifier = Modifier.height(maxWidth / 40))
                            }

                            Text(
                                buildAnnotatedString {
                                    append(
                                        when {
                                            // This switches between "get" wording when the top
                                            // reward is reached and "to your next" wording while
                                            // points are still missing.
                                            pointsExceedsHighestReward -> stringResource(R.string.reward_get)
                                            else -> stringResource(R.string.reward_to_your_next)
                                        }
                                    )
                                    append(" ")

                                    withStyle(
                                        style = SpanStyle(
                                            color = Color(DSTheme.colors.onBackground),
                                            fontWeight = FontWeight.Bold,
                                        )
                                    ) {
                                        append(topRewardName)
                                    }
                                },
                                modifier = Modifier.offset(x = 0f.dp, y = maxWidth / 120),
                                color = Color(DSTheme.colors.onBackground),
                                fontSize = 11.sp,
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 3
                            )
                        }
                    }
                }
            }
            // The redeem text sits outside the width-scaled sweep, so it uses fixed theme spacing
            // rather than fractions of `maxWidth`.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = DSTheme.dimen.space16)
                    .padding(top = DSTheme.dimen.space16),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The id is treated as a string resource, and nothing is shown while it is null.
                rewardRedeemTextCustomId.value?.let {
                    Text(
                        text = stringResource(it),
                        color = Color(DSTheme.colors.onBackground),
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
    }

}
