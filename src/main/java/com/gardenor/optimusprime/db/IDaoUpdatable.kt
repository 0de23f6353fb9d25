/*
 * Generic DAO contract that replaces a table's contents with a new list: every item is inserted,
 * then stored ids not found among the new items are deleted, all in one transaction.
 */
package com.gardenor.optimusprime.db

import androidx.room.Transaction

interface IDaoUpdatable<T : Any, ID : Any> : IDao<T> {
    fun getAllIds(): List<ID>

    fun deleteByIds(ids: List<ID>)

    @Transaction
    fun updateAndRemove(newItems: List<T>, getId: (T) -> ID) {
        val oldIds = getAllIds().toSet()
        
        for (item in newItems) {
            insert(item)
        }
        
        val newIds = newItems.map(getId).toSet()
        // e.g. stored ids {1, 2, 3} and new ids {2, 4} leave {1, 3} to delete.
        val idsToDelete = oldIds - newIds // Utilisation des opérations sur Set
        
        // Suppression seulement si nécessaire
        if (idsToDelete.isNotEmpty()) {
            deleteByIds(idsToDelete.toList())
        }
    }
}
