package com.gardenor.optimusprime.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.gardenor.optimusprime.model.Attribute
import com.gardenor.optimusprime.model.TheaterAttribute

@Dao
interface TheaterAttributeDao : IDao<TheaterAttribute?> {
    /**
     * Syncs one theater's attribute links with the feed in a single transaction. A null or empty
     * feed list inserts nothing.
     */
    @Transaction
    suspend fun refreshAttributes(theaterId: Int, newAttributes: List<Attribute>?) {
        // On récupère la liste locale des attributes dans la base
        val oldAttributesList = getAttributesIdForTheater(theaterId) as ArrayList

        // On vérifie si l'id de l'attribut de l'API existe dans les attributs de la base
        // Si l'attributs était présent lors d'un précédent appel à l'API on le supprime directement de la liste
        // à supprimer, sinon on l'ajoute.
        if (!newAttributes.isNullOrEmpty()) {
            for (i in newAttributes.indices) {
                val attribute = newAttributes[i]
                // Example: stored [a, b] and feed [b, c] update b, insert c, and leave [a] for
                // deletion.
                if (oldAttributesList.contains(attribute.id)) {
                    update(TheaterAttribute(theaterId, newAttributes[i].id))
                    // Removes one occurrence, so the ids left are those the feed no longer lists.
                    oldAttributesList.remove(attribute.id)
                } else {
                    insert(TheaterAttribute(theaterId, attribute.id))
                }
            }
        }

        deleteOldAttributesForTheater(theaterId, oldAttributesList)
    }

    /**
     * Removes this theater's links to attributes that are in the database but no longer in its feed.
     */
    @Query("DELETE FROM theaterAttribute WHERE idTheater = :theaterId AND idAttribute IN (:ids)")
    suspend fun deleteOldAttributesForTheater(theaterId: Int, ids: List<String>)

    /**
     * Supprime la jointure entre les attributs dont le id est sur la base,
     * mais plus dans la feed.
     */
    @Query("DELETE FROM theaterAttribute WHERE idAttribute IN (:ids)")
    fun deleteTheatersForOldAttributes(ids: List<String>)

    /**
     * Clears every attribute link for the given theaters.
     */
    @Query("DELETE FROM theaterAttribute WHERE idTheater IN (:ids)")
    suspend fun deleteAttributesForOldTheaters(ids: List<Int>)
    /**
     * The WHERE on idTheater drops rows without a matching link, so only linked attributes come
     * back.
     */
    @Query("SELECT * FROM attribute LEFT JOIN theaterAttribute on attribute.id = theaterAttribute.idAttribute WHERE idTheater=:theaterId")
    fun getAttributesForTheater(theaterId: Int): LiveData<List<Attribute>>

    @Query("SELECT idAttribute FROM theaterAttribute WHERE idTheater=:theaterId")
    suspend fun getAttributesIdForTheater(theaterId: Int): List<String>
}
