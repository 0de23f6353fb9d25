package com.gardenor.optimusprime.ui.common.viewmodel

import android.content.Context

/**
 * The string of id in the app's language, formatted with args (as Context.getString), for view
 * models that hold the Application rather than a view.
 */
fun getString(context: Context, id: Int, vararg args: Any): String = context.getString(id, *args)
