package com.gardenor.optimusprime.ui.common.list

import androidx.recyclerview.widget.RecyclerView
import com.gardenor.optimusprime.R

/** Used to wrap data objects and store additional information. */
data class Container<T>(val content: T, val initialIndex: Int = RecyclerView.NO_POSITION, val type: Int = R.id.default_view_type)
