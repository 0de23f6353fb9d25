package com.gardenor.util.context

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ContextUtil {
    /**
     * Unwraps ContextWrappers (themed contexts, Hilt/appcompat wrappers) until an Activity is found;
     * null for an application or service context.
     */
    @JvmStatic
    fun toActivity(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}
