/*
 * Data binding adapters for PegiImageView: "certification" maps a rating string to a drawable and
 * hides the view when no drawable matches, and "color" tints the image.
 */
package com.gardenor.optimusprime.ui.common.custom

import android.graphics.PorterDuff
import android.view.View
import androidx.databinding.BindingAdapter
import com.gardenor.optimusprime.ui.common.views.ratingDrawableRes

@BindingAdapter("certification")
fun setPegi(pegiImageView: PegiImageView, pegi: String?) {
    ratingDrawableRes(pegi)?.let {
        pegiImageView.setImageResource(it)
        pegiImageView.visibility = View.VISIBLE
    } ?: run {
        pegiImageView.visibility = View.GONE
    }
}

@BindingAdapter("color")
fun setColorInt(pegiImageView: PegiImageView, colorInt: Int? = null) {
    // A null colour leaves any existing filter in place.
    colorInt?.let { color ->
        pegiImageView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
}
