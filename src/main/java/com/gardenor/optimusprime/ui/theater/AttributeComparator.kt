package com.gardenor.optimusprime.ui.theater

import androidx.recyclerview.widget.DiffUtil
import com.gardenor.optimusprime.model.Attribute

/** Attributes are the same row when their ids match; FilterAdapter and TheaterAttributesAdapter diff with it. */
class AttributeComparator : DiffUtil.ItemCallback<Attribute>() {
    override fun areItemsTheSame(oldItem: Attribute, newItem: Attribute): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Attribute, newItem: Attribute): Boolean = oldItem == newItem
}
