package com.gardenor.util.screen

import android.content.Context
import android.util.TypedValue

object ScreenUtil {
    /**
     * Height of the theme's action bar (?attr/actionBarSize) in pixels, 0 when the theme sets none.
     */
    @JvmStatic
    fun getToolbarHeight(context: Context): Float {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(android.R.attr.actionBarSize, value, true)) return 0f
        return TypedValue.complexToDimension(value.data, context.resources.displayMetrics)
    }
}
