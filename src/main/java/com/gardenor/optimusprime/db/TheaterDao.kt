/*
 * Reads and writes theater rows in Room. insertOrUpdate looks a theater up by id and either
 * inserts it or copies the incoming values onto the stored row and updates it. This runs inside
 * one transaction, so the read and the write see the same state. List queries return theaters
 * sorted by name, either once or as a Flow that emits again when the table changes.
 */
package com.gardenor.optimusprime.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.gardenor.optimusprime.model.Theater
import kotlinx.coroutines.flow.Flow

@Dao
interface TheaterDao : IDao<Theater?> {
    /**
     * Not suspend, so it runs on the calling thread and returns null when no row has the id.
     */
    @Query("SELECT * FROM theater WHERE id = :id")
    fun getTheaterById(id: Int): Theater?

    @Query("SELECT * FROM theater WHERE mongoId = :boxofficeId")
    fun getTheaterByBoxofficeId(boxofficeId: String?): Theater?

    @Query("SELECT * FROM theater WHERE id IN (:ids)")
    fun getTheaterByIds(ids: List<Int>): List<Theater>

    @Query("SELECT * FROM theater WHERE id = :id")
    fun getLiveDataTheater(id: Int): LiveData<Theater?>

    @Query("SELECT * FROM theater ORDER BY name ASC")
    fun getFlowTheaters(): Flow<List<Theater>>

    @Query("SELECT * FROM theater ORDER BY name ASC")
    suspend fun getTheaters(): List<Theater>

    /**
     * Insert or update a theater based on its id
     * If the theater is present, we update its data
     */
    @Transaction
    fun insertOrUpdate(theater: Theater) {
        val oldTheater = getTheaterById(theater.id)
        if (oldTheater == null) {
            insert(theater)
        } else {
            updateTheater(oldTheater, theater)
        }
    }

    /**
     * Copies onto the loaded row rather than writing the incoming one, so columns not assigned
     * here keep their stored values.
     */
    fun updateTheater(existingTheater: Theater, theater: Theater) {
        existingTheater.boxofficeId = theater.boxofficeId
        existingTheater.name = theater.name
        existingTheater.url = theater.url
        existingTheater.pricingUrl = theater.pricingUrl

        existingTheater.address1 = theater.address1
        existingTheater.address2 = theater.address2
        existingTheater.zipcode = theater.zipcode
        existingTheater.city = theater.city
        existingTheater.state = theater.state
        existingTheater.latitude = theater.latitude
        existingTheater.longitude = theater.longitude
        // Phone and email are only filled when they are empty, so a stored value always wins over
        // the incoming one.
        if (existingTheater.phone == null) {
            existingTheater.phone = theater.phone
        }
        if (existingTheater.email == null) {
            existingTheater.email = theater.email
        }
        existingTheater.image = theater.image
        existingTheater.description = theater.description
        existingTheater.premium = theater.premium

        update(existingTheater)
    }

    /**
     * Permet de supprimer les salles
     */
    @Query("DELETE FROM theater")
    fun deleteAllTheaters()

    @Query("DELETE FROM theater WHERE id IN (:ids)")
    fun deleteSpecificTheaters(ids: List<Int?>)

    @Query("SELECT id FROM theater ORDER BY id ASC")
    suspend fun getExistingTheatersId(): List<Int>
}
