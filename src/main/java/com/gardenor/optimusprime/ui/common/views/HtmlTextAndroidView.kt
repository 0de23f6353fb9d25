/*
 * Shows HTML through a platform TextView embedded in Compose. The view is created once, and the
 * update block parses the HTML again and reapplies the colour and link settings.
 */
package com.gardenor.optimusprime.ui.common.views

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import com.gardenor.optimusprime.ds.DSTheme

/**
 * HTML text (synopsis, descriptions) shown in a TextView, by default in the page's text colour; with [linksClickable]
 * its links open.
 */
@Composable
fun HtmlTextAndroidView(
    htmlText: String,
    modifier: Modifier = Modifier,
    linksClickable: Boolean = false,
    textColor: Color = Color(DSTheme.colors.onBackground),
) {
    // Passing Color.Unspecified keeps the TextView's own text colour. When links aren't clickable,
    // the movement method is set to null, so the link spans stay inert.
    AndroidView(
        modifier = modifier,
        factory = { context -> TextView(context) },
        update = { textView ->
            textView.text = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_COMPACT)
            if (textColor != Color.Unspecified) textView.setTextColor(textColor.toArgb())
            textView.linksClickable = linksClickable
            textView.movementMethod = if (linksClickable) LinkMovementMethod.getInstance() else null
        }
    )
}
