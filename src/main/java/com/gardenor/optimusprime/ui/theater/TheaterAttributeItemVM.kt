/*
 * Turns one theater attribute into display values: its logo URL, its premium drawable, its
 * description and its name, along with which of the text or the image is visible.
 */
package com.gardenor.optimusprime.ui.theater

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.model.Attribute
import com.gardenor.optimusprime.ui.common.list.ItemViewModel

class TheaterAttributeItemVM(theaterAttribute: Attribute, index: Int, context: Context) :
    ItemViewModel<Attribute>(theaterAttribute, index) {

    val attributeUrl: String? = theaterAttribute.logo
    val attributeSrcPremium: Drawable? =
        if (theaterAttribute.isPremium) ContextCompat.getDrawable(
            context,
            R.drawable.ic_premium
        ) else null
    val attributeDescription: String? = theaterAttribute.description
    val attributeName: String? = theaterAttribute.name
    /**
     * displayText and displayImg are always opposite. With no logo URL and no premium drawable,
     * only the text shows. With either one, only the image shows, so a premium attribute without a
     * logo still shows an image.
     */
    val displayText = if (!attributeUrl.isNullOrEmpty() || attributeSrcPremium != null) View.GONE else View.VISIBLE
    val displayImg = if (attributeUrl.isNullOrEmpty() && attributeSrcPremium == null) View.GONE else View.VISIBLE

}
