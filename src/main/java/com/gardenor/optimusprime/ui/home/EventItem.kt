/*
 * Renders one event as a clickable column: a cropped poster, a location card overlapping it, then
 * the event name and type label, and opens the event screen on tap.
 */
package com.gardenor.optimusprime.ui.home

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.model.EventWithType
import com.gardenor.optimusprime.ui.common.views.ImageFromUrl
import com.gardenor.optimusprime.ui.common.views.RoundedCard
import com.gardenor.optimusprime.ui.event.EventActivity

@Composable
fun EventItem(context: Context, eventWithType: EventWithType) {
    // The clickable sits on the whole Column, so a tap on the poster, the card or either text
    // opens the event, and only the event id goes into the intent from EventActivity.newIntent.
    Column(
        modifier = Modifier
            .background(Color(DSTheme.colors.background))
            .clickable {
                context.startActivity(EventActivity.newIntent(context, eventWithType.event.id))
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // aspectRatio(1.5f) sets the height to the width divided by 1.5, so a 300dp-wide item
        // shows a 200dp poster, and Crop fills that box by trimming whatever overflows.
        ImageFromUrl(
            url = eventWithType.event.poster,
            modifier = Modifier.aspectRatio(1.5f),
            contentScale = ContentScale.Crop
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Indents the location card 10dp from the left; when the event has no location, the
            // card shows the action_events string instead.
            Spacer(modifier = Modifier.width(10.dp))
            // The card is pulled up so it overlaps the bottom of the poster
            RoundedCard(
                text = eventWithType.event.location ?: stringResource(R.string.action_events),
                icon = Icons.Default.LocationOn,
                offsetY = (-16).dp
            )
        }
        Spacer(modifier = Modifier.height(7.dp))
        // offset moves the drawn text up 16dp without changing its measured size, so the Column
        // still reserves the unshifted height and leaves that space below the last line.
        Text(
            text = eventWithType.event.name,
            color = Color(DSTheme.colors.onBackground),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .padding(vertical = 0.dp, horizontal = 16.dp)
                .offset(y = (-16).dp)
        )
        // Uses the same 16dp padding and -16dp offset as the name so both lines stay aligned, and
        // draws the type label in the theme's accent color.
        Text(
            text = eventWithType.typeName,
            color = Color(DSTheme.colors.accent),
            fontSize = 16.sp,
            modifier = Modifier
                .padding(vertical = 0.dp, horizontal = 16.dp)
                .offset(y = (-16).dp)
        )
    }
}
