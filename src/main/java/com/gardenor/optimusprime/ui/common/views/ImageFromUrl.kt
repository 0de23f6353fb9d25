/*
 * Wraps an ImageView in Compose and loads the url into it with Glide. Compose content scales are
 * mapped onto ImageView scale types, and an optional tint recolours the image through a SRC_IN
 * colour filter.
 */
package com.gardenor.optimusprime.ui.common.views

import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide

/**
 * A remote image (poster, still, logo) loaded with Glide. [placeholder] shows while loading,
 * [error] when the url is null/blank or fails; [tint] recolours the image (monochrome logos).
 */
@Composable
fun ImageFromUrl(
    url: String?,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
    tint: Color? = null,
    backgroundColor: Color = Color.Transparent,
    @DrawableRes error: Int = 0,
    @DrawableRes placeholder: Int = 0,
) {
    AndroidView(
        modifier = modifier.background(backgroundColor),
        factory = { context -> ImageView(context) },
        update = { imageView ->
            imageView.contentDescription = contentDescription
            imageView.scaleType = when (contentScale) {
                // Only the Compose scales with a direct ImageView equivalent are mapped; Fit and
                // every other scale fall back to FIT_CENTER.
                ContentScale.Crop -> ImageView.ScaleType.CENTER_CROP
                ContentScale.FillBounds -> ImageView.ScaleType.FIT_XY
                ContentScale.Inside -> ImageView.ScaleType.CENTER_INSIDE
                ContentScale.None -> ImageView.ScaleType.CENTER
                else -> ImageView.ScaleType.FIT_CENTER
            }
            if (tint != null) imageView.setColorFilter(tint.toArgb(), PorterDuff.Mode.SRC_IN) else imageView.clearColorFilter()
            if (url.isNullOrBlank()) {
                // Clearing cancels any earlier Glide request on this reused view, so a late
                // response can't replace the error image.
                Glide.with(imageView).clear(imageView)
                imageView.setImageResource(error)
            } else {
                // Glide ties the request to this view, so a new url replaces any load that is
                // still running into it.
                Glide.with(imageView).load(url).placeholder(placeholder).error(error).into(imageView)
            }
        }
    )
}
