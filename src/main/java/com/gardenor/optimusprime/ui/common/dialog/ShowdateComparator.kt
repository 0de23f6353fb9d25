package com.gardenor.optimusprime.ui.common.dialog

import androidx.recyclerview.widget.DiffUtil

/** Show dates of the date picker ("yyyy-MM-dd" strings): a date is its own identity. */
class ShowdateComparator : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
}
