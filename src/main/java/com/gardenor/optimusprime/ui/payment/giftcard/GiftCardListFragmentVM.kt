/*
 * Supplies the gift card list to the list fragment. It loads the user's cards from the repository,
 * appends one extra entry and wraps each item in a `Container` tagged with the single
 * `item_payment` view type.
 */
package com.gardenor.optimusprime.ui.payment.giftcard

import android.app.Application
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.api.OptimusRepository
import com.gardenor.optimusprime.model.GiftCard
import com.gardenor.optimusprime.ui.common.list.Container
import com.gardenor.optimusprime.ui.common.list.DefaultListViewModel

class GiftCardListFragmentVM(
        application: Application,
        repository: OptimusRepository
) : DefaultListViewModel<GiftCard>(application, repository) {

    override val viewTypes = intArrayOf(R.id.item_payment)

    /**
     * Every item gets the same view type, so only the index varies between containers.
     */
    override fun createDataContainer(index: Int, value: GiftCard): Container<GiftCard> =
        Container(value, index, R.id.item_payment)

    // A placeholder card is appended after the user's cards
    override suspend fun loadData(): List<GiftCard> = repository.getGiftCards().toMutableList().apply {
        // Copies the repository result into a mutable list first, then appends `GiftCard("0")`, so
        // it is always the last item.
        add(GiftCard("0"))
    }.toList()

}
