/*
 * Builds the body of a loyalty card modal as an object that implements the composable function
 * type, so it can be passed wherever a composable slot is expected. It always shows a description
 * title. When a card value is present, it adds a bar or QR code image of that value, then a
 * card-number label and the raw number as text. A null card leaves only the title.
 */
package com.gardenor.optimusprime.ui.common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.common.views.BarOrQRCodeImage

internal class LoyaltyCardModalContent(
    private val loyaltyCard: String?
): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The padding is vertical only, with the horizontal padding set to zero, and the children
        // are centred on both axes.
        Column(
            modifier = Modifier.padding(vertical = DSTheme.dimen.size24, horizontal = 0.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.account_loyalty_card_description),
                style = DSTheme.typo.titleXL,
                color = Color(DSTheme.colors.onBackground)
            )

            // Using loyaltyCard instead of it still works, because the property is a private val
            // and is smart-cast to non-null inside the block.
            loyaltyCard?.let {
                BarOrQRCodeImage(
                    value = loyaltyCard,
                    modifier = Modifier.padding(DSTheme.dimen.space16),
                    widthRatio = 0.85F
                )

                Text(
                    text = stringResource(id = R.string.card_number),
                    style = DSTheme.typo.bodyLarge,
                    color = Color(DSTheme.colors.onBackground)
                )

                Text(
                    text = loyaltyCard,
                    style = DSTheme.typo.bodyLarge,
                    color = Color(DSTheme.colors.onBackground)
                )
            }
        }
    }
}
