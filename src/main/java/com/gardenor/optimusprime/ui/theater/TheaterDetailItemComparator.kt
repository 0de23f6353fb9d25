/*
 * Gives DiffUtil an identity and an equality check for the items of the theater details list.
 */
package com.gardenor.optimusprime.ui.theater

import androidx.recyclerview.widget.DiffUtil
import com.gardenor.optimusprime.db.DescriptionItem
import com.gardenor.optimusprime.db.FeaturingsItem
import com.gardenor.optimusprime.db.PricingItem
import com.gardenor.optimusprime.db.TheaterDetailsItem

internal class TheaterDetailItemComparator : DiffUtil.ItemCallback<TheaterDetailsItem>() {

    /**
     * Two items are the same only when they are the same kind out of DescriptionItem,
     * FeaturingsItem or PricingItem and their key fields match. Any other pair is never the same,
     * so DiffUtil removes one and inserts the other.
     */
    override fun areItemsTheSame(
        oldItem: TheaterDetailsItem,
        newItem: TheaterDetailsItem
    ): Boolean = (oldItem is DescriptionItem && newItem is DescriptionItem
            && oldItem.description == newItem.description)
            || (oldItem is FeaturingsItem && newItem is FeaturingsItem
            && oldItem.featuringList == newItem.featuringList)
            || (oldItem is PricingItem && newItem is PricingItem
            && oldItem.pricingUrl == newItem.pricingUrl && oldItem.pricingList == newItem.pricingList)

    /**
     * Relies on the equals of the item classes.
     */
    override fun areContentsTheSame(
        oldItem: TheaterDetailsItem,
        newItem: TheaterDetailsItem
    ): Boolean = oldItem == newItem

}
