/*
 * Builds the loyalty-card section as a composable lambda made of a bold title, an optional balance
 * and expiry line, a bar or QR code and the card number as text, followed by up to two wallet
 * buttons chosen by build flags. Card data is read from the State holder, so the section
 * recomposes when the card changes. Date formatting and the wallet actions go through the passed
 * fragment and its view model.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.account.cardholder.GiftCardItem
import com.gardenor.optimusprime.ui.common.views.BarOrQRCodeImage

/**
 * loyaltyCard is a State rather than a plain value, so reads inside invoke and inside the click
 * handlers see the current card.
 */
internal class LoyaltyCardSectionContent(
        private val displayCreditLeft: Boolean,
        private val fragment: AccountFragment,
        private val loyaltyCard: State<GiftCardItem?>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
                modifier = Modifier.padding(vertical = 16.dp, horizontal = 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                    text = stringResource(R.string.your_loyalty_card),
                    color = Color(DSTheme.colors.onBackground),
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Bold,
            )
            // The balance line, including any expiry, appears only when the flag is set and the
            // card has a non-null balance; a null card makes the safe call yield null, which hides
            // the line.
            if (displayCreditLeft && loyaltyCard.value?.balance != null) {
                Text(
                        modifier = Modifier.padding(top = 10.dp),
                        text = buildAnnotatedString {
                            append(stringResource(R.string.available_free_tickets))
                            withStyle(
                                    style = SpanStyle(
                                            color = Color(DSTheme.colors.onBackground),
                                            fontWeight = FontWeight.ExtraBold,
                                    )
                            ) {
                                // Re-reads the State rather than reusing the value checked above;
                                // for a balance of 5 this appends 5 in extra-bold.
                                append("${loyaltyCard.value?.balance}")
                            }
                            // isNullOrEmpty is true for a null card, a null expiry or an empty
                            // string, so the bullet and date are added only for a non-empty
                            // expiry, giving label, 5, bullet, expiry label, formatted date.
                            if (!loyaltyCard.value?.expiracy.isNullOrEmpty()) {
                                append(" \u2022 ")
                                append(stringResource(R.string.account_expire_on))
                                withStyle(
                                        style = SpanStyle(
                                                color = Color(DSTheme.colors.onBackground),
                                                fontWeight = FontWeight.ExtraBold,
                                        )
                                ) {
                                    // The nullable expiry is passed as is; the check above ensured
                                    // it was non-empty when this text was built.
                                    append(fragment.formatExpiracyDate(loyaltyCard.value?.expiracy))
                                }
                            }
                        },
                        color = Color(DSTheme.colors.onBackground),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                )
            }
            BarOrQRCodeImage(
                    modifier = Modifier.padding(top = 10.dp),
                    value = loyaltyCard.value?.number,
            )
            Text(
                    modifier = Modifier.padding(top = 10.dp),
                    text = buildAnnotatedString {
                        append(stringResource(R.string.card_number))
                        append(": ")
                        // A missing card or a null number prints as an empty string after the
                        // label.
                        append(loyaltyCard.value?.number ?: "")
                    },
                    color = Color(DSTheme.colors.onBackground),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
            )
            // This wallet button needs the hide flag off and a card number, since its click hands
            // that number to the fragment.
            if (!BuildConfig.FEATURE_HIDE_WALLET_IN_FID_CARD && loyaltyCard.value?.number != null) {
                Image(
                        modifier = Modifier
                            .padding(top = DSTheme.dimen.space16)
                            .padding(horizontal = DSTheme.dimen.space4)
                            .fillMaxWidth()
                            .clickable {
                                // The State is read at click time, so the number sent is the
                                // current one rather than the one present at composition.
                                fragment.addCardToGoogleWallet(loyaltyCard.value?.number)
                            },
                        painter = painterResource(R.drawable.button_add_google_wallet),
                        contentDescription = "save to google pay",
                )
            }
            // This button depends only on its build flag, not on the card, and reuses the same
            // drawable and description, so when both flags allow it two identical buttons are
            // stacked.
            if (BuildConfig.FEATURE_USE_CAPITAIN_WALLET) {
                Image(
                        modifier = Modifier
                            .padding(top = DSTheme.dimen.space16)
                            .padding(horizontal = DSTheme.dimen.space4)
                            .fillMaxWidth()
                            .clickable {
                                // requireActivity throws if the fragment is not attached to an
                                // activity at click time.
                                fragment.viewModel.addCardWithCapitainWallet(fragment.requireActivity())
                            },
                        painter = painterResource(R.drawable.button_add_google_wallet),
                        contentDescription = "save to google pay",
                )
            }
        }
    }
}
