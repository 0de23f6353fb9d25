package com.gardenor.optimusprime.ui.common.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Shows a movie's age-rating badge. The "certification" and "color" binding adapters in
 * CertificationView.kt set its drawable, visibility and tint.
 */
class PegiImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
