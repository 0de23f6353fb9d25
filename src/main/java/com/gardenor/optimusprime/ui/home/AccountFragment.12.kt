package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Badge
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.account.cardholder.AccountCardItemVM
import com.gardenor.optimusprime.ui.account.cardholder.CardItem
import com.gardenor.optimusprime.ui.common.components.DSCard
import com.gardenor.optimusprime.ui.common.views.DefaultButton
import com.gardenor.optimusprime.utils.activity.BundleManager
import com.gardenor.optimusprime.utils.core.DateTimeUtils

class AccountFragment : Fragment() {

    companion object {
        /**
         * The deeplink travels in the fragment's arguments bundle, so it is still there when the
         * fragment is recreated.
         */
        fun instance(deeplink: String): AccountFragment {
            val instance = AccountFragment()
            BundleManager().attachDeeplink(deeplink).into(instance)
            return instance
        }
    }

    //region CardHolder
    @Composable
    fun CardItem(cardItem: CardItem) {
        val cardBalance = cardItem.balance
        Row(
            Modifier.padding(vertical = 2.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // A null balance counts as zero, so the badge appears only when the credit feature is
            // on and the balance is strictly positive.
            val showBadge =
                BuildConfig.FEATURE_DISPLAY_CREDIT_IN_LIST && (cardBalance ?: 0) > 0

            // TopStart alignment stacks the badge over the icon's top-left corner, and the
            // negative offset pushes it slightly past the icon's edge.
            Box(contentAlignment = Alignment.TopStart) {
                Icon(
                    modifier = Modifier.size(36.dp),
                    imageVector = Icons.Outlined.LocalActivity,
                    tint = Color(DSTheme.colors.accent),
                    contentDescription = "Remaining tickets",
                )

                if (showBadge) {
                    Badge(
                        modifier = Modifier.offset(x = (-2).dp, y = (-2).dp)
                    ) {
                        CardItemBadgeContent(cardBalance)
                    }
                }
            }

            // weight(1f) gives this column the leftover width, which keeps the button at the row's
            // end while long numbers are ellipsized.
            Column(
                Modifier
                    .padding(horizontal = 8.dp, vertical = 6.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // Cards with no number get the prepaid-card label.
                Text(
                    text = cardItem.number ?: stringResource(R.string.prepaid_card),
                    color = Color(DSTheme.colors.onBackground),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )

                // The polled balance line appears only when cards are not tied to a logged-in
                // user, the card-details call is off, and credit display is enabled.
                if (!BuildConfig.FEATURE_CARDS_FOR_LOGGED_USER &&
                    !BuildConfig.FEATURE_USE_GET_CARDS_DETAILS_CALL &&
                    BuildConfig.FEATURE_DISPLAY_CREDIT_IN_LIST
                ) {
                    val observer = AccountCardItemVM(requireContext(), cardItem)
                    // Until apiBalance emits, balance is null, and toString() renders it as the
                    // text "null".
                    val balance by observer.apiBalance.observeAsState()

                    Text(
                        text = buildAnnotatedString {
                            append(stringResource(R.string.balance))
                            append(" ")
                            append(balance.toString())
                        },
                        color = Color(DSTheme.colors.onBackground),
                        fontSize = 10.sp,
                        textAlign = TextAlign.Start,
                    )
                }

                // A null or blank expiry adds no line, so "use before" never appears with an empty
                // date.
                cardItem.expiracy?.let {
                    if (it.isNotBlank()) {
                        Text(
                            text = buildAnnotatedString {
                                append(stringResource(R.string.account_use_before))
                                append(" ")
                                append(
                                    DateTimeUtils.displayDateWithDash(
                                        dateStr = it
                                    )
                                )
                            },
                            color = Color(DSTheme.colors.onBackground),
                            fontSize = 10.sp,
                            textAlign = TextAlign.Start,
                        )
                    }
                }
            }

            // The card number passed here may be null, as with prepaid cards.
            DefaultButton(
                text = stringResource(R.string.view_card).uppercase(),
                onClick = {
                    openCardHolder(cardItem.number)
                },
                backgroundColor = Color(DSTheme.colors.highlight),
                textColor = Color(DSTheme.colors.onHighlight),
            )
        }

        // The divider sits outside the Row, so its position depends on the layout that calls
        // CardItem.
        Divider(
            Modifier.alpha(DSTheme.dimen.alpha10),
            color = Color(DSTheme.colors.onBackground),
            thickness = 1.dp
        )
    }
    //endregion

    @Composable
    fun TabTickets(isUserLogged: Boolean?, pagerState: PagerState) {
        // Starting from an empty list lets the card draw before the flow first emits.
        val upcomingTicket by viewModel.upcomingTickets.collectAsState(initial = emptyList())

        DSCard(
            modifier = Modifier.background(Color(DSTheme.colors.background)),
            shape = DSTheme.shapes.largeTopRoundedCornerShape,
        ) {
            // The DSCard content scope is passed on so the content can use its layout modifiers.
            TabTicketsContent(upcomingTicket, this, isUserLogged, pagerState)
        }
    }
}
