/*
 * Draws two kinds of small icon. PremiumIcon places a white-tinted premium drawable inside a black
 * circle whose size and padding come from the theme dimensions. IconWithNumber draws a tinted
 * icon, taken from an ImageVector or else a drawable id, and lays a bold centered number over it.
 * It builds the accessibility description from the label and the number. Neither composable keeps
 * state: every value comes from the parameters or from DSTheme.
 */
package com.gardenor.optimusprime.ui.common.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme

@Composable
fun PremiumIcon(modifier: Modifier = Modifier) {
    val d = DSTheme.dimen

    // The background is drawn before the padding, so the circle fills the full size28 box while
    // the icon is inset by space2 on each side.
    Box(
        modifier = modifier
            .size(d.size28)
            .background(Color.Black, CircleShape)
            .padding(d.space2)
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_premium),
            contentDescription = stringResource(R.string.cd_logo_salles_ice),
            modifier = Modifier.fillMaxSize(),
            tint = Color.White
        )
    }
}

@Composable
fun IconWithNumber(
    modifier: Modifier = Modifier,
    color: Color = Color(DSTheme.colors.accent),
    textColor: Color = Color(DSTheme.colors.onAccent),
    imageVector: ImageVector? = null,
    @DrawableRes iconRes: Int? = null,
    number: Any? = null,
    size: Dp = 36.dp,
    offsetY: Dp = 0.dp,
    label: String? = null
) {
    // récupération sécurisée des valeurs
    val safeLabel = label?.takeIf { it.isNotBlank() }
    // Null or blank values are dropped so the description has no stray separator: label "Cart"
    // with number 3 gives "Cart: 3", and label " " with a null number gives "".
    val safeNumber = number?.toString()?.takeIf { it.isNotBlank() }

    // on ne garde que les non-null
    val contentDescription = listOfNotNull(safeLabel, safeNumber)
        .joinToString(": ")

    // The same size applies to the Box and to the icon, so both share one square.
    Box(
        modifier = modifier.size(size)
    ) {


        // imageVector takes priority when both sources are given; iconRes is used only when
        // imageVector is null.
        if (imageVector != null) {
            Icon(
                imageVector = imageVector,
                contentDescription = contentDescription,
                modifier = Modifier.size(size),
                tint = color
            )
        } else if (iconRes != null) {
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = contentDescription,
                modifier = Modifier.size(size),
                tint = color
            )
        } else {
            // ni imageVector ni iconRes -> on n’affiche rien
            return
        }

        // The text is drawn after the icon so it sits on top. It uses the raw number rather than
        // safeNumber, so a null number shows "" and a blank one is shown as is.
        Text(
            text = number?.toString() ?: "",
            modifier = Modifier
                .align(Alignment.Center)
                .offset(y = offsetY),
            color = textColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}
