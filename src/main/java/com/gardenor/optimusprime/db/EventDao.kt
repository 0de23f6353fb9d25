/*
 * Room queries for the events table plus two transactional writers built on them. insertAll
 * refreshes one event from its details feed: it rewrites the event's movie links, upserts its
 * theaters, prunes theater links the feed dropped, then calls insertOrUpdate. insertOrUpdate sets
 * the image from the media items and either inserts the row or updates it through updateEvent.
 */
package com.gardenor.optimusprime.db

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.gardenor.optimusprime.api.feed.EventDetailsFeed
import com.gardenor.optimusprime.api.feed.MediaItemsFeed
import com.gardenor.optimusprime.model.Event
import com.gardenor.optimusprime.model.EventTheater
import com.gardenor.optimusprime.model.Theater
import com.gardenor.optimusprime.utils.core.Utils
import kotlinx.coroutines.flow.Flow

@Dao
interface EventDao : IDao<Event> {
    @Query("SELECT * FROM events WHERE id = :id")
    fun getEventLiveDataById(id: String): LiveData<Event?>

    /**
     * API_ORDER is refreshed on existing rows by insertOrUpdate, so this order tracks the feed.
     */
    @Query("SELECT * FROM events ORDER BY API_ORDER ASC")
    fun getFlowEvents(): Flow<List<Event>>

    @Query("SELECT * FROM events WHERE id = :id")
    fun getEventById(id: String): Event?

    @Query("SELECT name FROM events WHERE id = :id")
    fun getEventName(id: String): String?

    @Transaction
    fun insertOrUpdate(event: Event, mediaItemsFeeds: List<MediaItemsFeed>?) {
        val existingEvent = getEventById(event.id)

        // Both stay empty when no media item matches, leaving an empty poster; with several items
        // of one type, the last one wins.
        var stillUrl: String = ""
        var posterUrl: String = ""

        // Searching for posters!
        mediaItemsFeeds?.forEach { mediaItemsFeed ->
            when (mediaItemsFeed.type.lowercase()) {
                "still" -> stillUrl = Utils.encodeUrl(mediaItemsFeed.mediaUrl)
                "poster" -> posterUrl = Utils.encodeUrl(mediaItemsFeed.mediaUrl)
            }
        }
        // If no still then we use the poster
        event.poster = stillUrl.ifEmpty { posterUrl }

        // An existing row is updated in place, so columns updateEvent does not copy keep their
        // stored values.
        if (existingEvent == null) {
            insert(event)
        } else {
            // updateEvent leaves apiOrder alone, so the feed's new order is copied here.
            existingEvent.apiOrder = event.apiOrder
            updateEvent(existingEvent, event)
        }
    }

    /**
     * Copies the feed fields onto the stored row and saves it; id and apiOrder stay as stored.
     */
    fun updateEvent(existingEvent: Event, event: Event) {
        existingEvent.name = event.name
        existingEvent.typeId = event.typeId
        existingEvent.location = event.location
        existingEvent.startDate = event.startDate
        existingEvent.endDate = event.endDate
        existingEvent.poster = event.poster
        existingEvent.still = event.still
        existingEvent.description = event.description
        existingEvent.shortDescription = event.shortDescription
        existingEvent.isBookable = event.isBookable
        existingEvent.isSoldOut = event.isSoldOut
        existingEvent.bookingUrl = event.bookingUrl
        existingEvent.dateToStartDisplay = event.dateToStartDisplay
        existingEvent.dateToEndDisplay = event.dateToEndDisplay
        existingEvent.buttonLabel = event.buttonLabel

        update(existingEvent)
    }

    @Query("DELETE FROM events")
    fun deleteAll()

    /**
     * ids lists the events the feed no longer has.
     */
    @Query("DELETE FROM events WHERE events.id IN (:ids)")
    fun deleteByEventIds(ids: List<String>)

    @Query("SELECT * FROM events")
    fun getLiveDataEvents(): LiveData<List<Event>>

    @Query("SELECT id FROM events")
    suspend fun getEventsIds(): List<String>

    /**
     * This is one transaction, so a failure part way leaves the event's movies, theaters and links
     * unchanged.
     */
    @Transaction
    suspend fun insertAll(context: Context, eventId: String, data: EventDetailsFeed, database: MyDatabase) {
        // Starts as every theater id linked to this event; each theater still in the feed is
        // removed below, leaving only the links to delete.
        val eventTheaterList = database.eventTheaterDao().getByEventId(eventId) as ArrayList<Int>
        // Remove all movies with the desired id
        database.movieAssociatedDao().deleteAssociatedMoviesForEvent(eventId)
        // And now insert again the new refreshed
        data.associatedMovies?.let { associatedMovies ->
            associatedMovies.forEach { associatedMovie ->
                database.movieAssociatedDao().insert(eventId, associatedMovie)
            }
        }
        // For example, with links {1, 2, 3} and feed theaters {2, 4}: 4 is upserted and linked, 2
        // is kept, the list ends as [1, 3] and those two links are removed. A null theater list
        // deletes every link.
        data.associatedTheaters?.let { associatedTheaters ->
            associatedTheaters.forEach { associatedTheater ->
                database.theaterDao().insertOrUpdate(Theater(associatedTheater))

                // Link the theater to the event if it is not linked yet
                val eventTheater = database.eventTheaterDao().getByEventAndTheater(eventId, associatedTheater.id)
                if (eventTheater == null) {
                    database.eventTheaterDao().insert(EventTheater(associatedTheater.id, eventId))
                }
                // Still associated, so it must not be removed
                eventTheaterList.remove(associatedTheater.id)
            }
        }
        // Remove the theaters that are no longer associated to the event
        database.eventTheaterDao().removeTheatersWithEventId(eventId, eventTheaterList)
        // And finally insert the event again
        database.eventDao().insertOrUpdate(Event(data), data.mediaItems)
    }
}
