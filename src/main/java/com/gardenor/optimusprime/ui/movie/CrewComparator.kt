/*
 * For DiffUtil, crew entries with equal ids are one row, and a row is rebound only when equals
 * reports a difference.
 */
package com.gardenor.optimusprime.ui.movie

import androidx.recyclerview.widget.DiffUtil
import com.gardenor.optimusprime.model.Crew

internal class CrewComparator : DiffUtil.ItemCallback<Crew>() {
    override fun areItemsTheSame(oldItem: Crew, newItem: Crew): Boolean = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: Crew, newItem: Crew): Boolean = oldItem == newItem
}
