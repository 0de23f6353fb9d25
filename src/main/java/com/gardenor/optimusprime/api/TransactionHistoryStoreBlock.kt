/*
 * Stores fetched transaction history in the local database, replacing the previous rows.
 */
package com.gardenor.optimusprime.api

import com.gardenor.optimusprime.model.RewardOrderItem

internal class TransactionHistoryStoreBlock(
    private val repository: OptimusRepository,
) : suspend (List<RewardOrderItem>) -> Unit {
    override suspend fun invoke(items: List<RewardOrderItem>) {
        val dao = repository.database.rewardOrdersDao()
        // Clearing first leaves only this fetch's items in the table, and an empty list leaves it
        // empty.
        dao.clear()
        items.forEach { dao.insert(it) }
    }
}
