package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.account.cardholder.CardItem
import com.gardenor.optimusprime.ui.common.components.DefaultButtonM3
import com.gardenor.optimusprime.ui.common.views.OutlinedButtonDefault
import com.gardenor.optimusprime.utils.activity.BundleManager
import com.gardenor.optimusprime.utils.activity.WebPage
import com.gardenor.optimusprime.utils.activity.openInWebview
import com.gardenor.util.collection.IterUtil

class AccountFragment : Fragment() {

    companion object {
        /**
         * Builds the fragment and attaches the deeplink through BundleManager rather than a
         * constructor argument, because the platform recreates fragments through their no-argument
         * constructor.
         */
        fun instance(deeplink: String): AccountFragment {
            val fragment = AccountFragment()
            BundleManager().attachDeeplink(deeplink).into(fragment)
            return fragment
        }
    }
    /**
     * Gift card section: a title and subtitle, an add-card button, a divider, one item per stored
     * card, then the buy and reload buttons.
     */
    @Composable
    fun CardsSection() {
        // observeAsState recomposes this section on every giftCards change, and its value is null
        // until the first emission.
        val cards = cardHolderVM.giftCards.observeAsState()

        Column (
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = DSTheme.dimen.space16,
                    end = DSTheme.dimen.space16,
                    bottom = DSTheme.dimen.space24
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            Row(
                modifier = Modifier
                    .padding(
                        top = 16.dp,
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ){
                //title
                Text(
                    text = stringResource(R.string.your_gift_cards),
                    modifier = Modifier.weight(1f),
                    color = Color(DSTheme.colors.onBackground),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start
                )
            }

            //subtitle
            Text(
                text = stringResource(viewModel.giftCardsDescription),
                modifier = Modifier.padding(
                    top = 4.dp,
                ),
                color = Color(DSTheme.colors.onBackground),
                fontSize = 14.sp,
                textAlign = TextAlign.Start
            )

            DefaultButtonM3(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 14.dp),
                onClick = { addCard() },
                label = stringResource(R.string.add_card)
            )

            Divider(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .alpha(DSTheme.dimen.alpha10),
                color = Color(DSTheme.colors.onBackground),
                thickness = 1.dp
            )

            // This guard has to exclude the null initial state, because the loop below relies on
            // it for the !! dereference.
            if (!IterUtil.isEmpty(cards.value)) {
                //cards
                for (card in cards.value!!) {
                    // Cards are listed in the order the view model provides them.
                    CardItem(card)
                }
            }

            // Buy and reload links are fixed for this build
            if(
                "".isNotEmpty()
                || "https://www.cinema-chain.example/cartes-rechargements".isNotEmpty()
            ) {
                // Both buttons take weight(1f), so they share the row equally when both are shown,
                // and one alone fills the full width.
                Row (
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 14.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ){
                    if("".isNotEmpty()) {
                        // The 8dp end gap only separates this button from the reload button, so it
                        // is dropped when that button is absent.
                        OutlinedButtonDefault(
                            modifier = Modifier
                                .weight(1f)
                                .padding(
                                    end = if ("https://www.cinema-chain.example/cartes-rechargements".isEmpty()) 0.dp else 8.dp
                                ),
                            label = stringResource(R.string.buy_card).uppercase(),
                            onClick = { openInWebview(requireActivity(), WebPage.BuyCard) }
                        )
                    }

                    if("https://www.cinema-chain.example/cartes-rechargements".isNotEmpty()) {
                        // requireActivity() runs inside the click lambda, so it is resolved when
                        // tapped, not during composition.
                        OutlinedButtonDefault(
                            modifier = Modifier.weight(1f),
                            label = stringResource(R.string.reload_card).uppercase(),
                            onClick = { viewModel.openReloadCardPage(requireActivity()) }
                        )
                    }
                }
            }
        }
    }
}
