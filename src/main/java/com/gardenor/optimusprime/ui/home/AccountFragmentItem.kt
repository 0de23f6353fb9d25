/*
 * Draws an account-section header inside a lazy list item: a bold 20sp title row and a 14sp
 * description, with both texts taken from string resources and both colored from the theme's
 * onBackground value.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme

/**
 * As an extension on LazyItemScope, it can only be called where a LazyItemScope receiver is
 * available, such as inside a lazy list item's content.
 */
@Composable
fun LazyItemScope.AccountFragmentItem() {
	Row(
		modifier = Modifier
			.fillMaxWidth()
			.padding(top = 20.dp),
		verticalAlignment = Alignment.CenterVertically,
		horizontalArrangement = Arrangement.Start,
	) {
		// The Row lets the title use weight(1f), which is only available in a row; the weight
		// gives the title all the width left in the row.
		Text(
			text = stringResource(id = R.string.order_history_title),
			modifier = Modifier
				.weight(1f),
			color = Color(DSTheme.colors.onBackground),
			fontSize = 20.sp,
			fontWeight = FontWeight.Bold,
			textAlign = TextAlign.Start
		)
	}
	Text(
		text = stringResource(id = R.string.order_history_description),
		modifier = Modifier
			.padding(top = 10.dp),
		color = Color(DSTheme.colors.onBackground),
		fontSize = 14.sp,
		textAlign = TextAlign.Start
	)
}
