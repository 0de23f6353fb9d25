/*
 * Fills the app's Room database from Gson-parsed feeds through the same DAO insert methods the
 * repository uses, then checks the queries screens read. A fresh in-memory database is built
 * before each test and closed after. The feed helpers build JSON with single quotes that are
 * swapped for double quotes before parsing. LiveData queries are read through now(), which
 * observes just long enough for the main looper to deliver a value. Each test covers one area:
 * theater pages, movie pages, favourites with location history, events, bookings, and gift cards.
 */
package com.gardenor.optimusprime.db

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.room.Room
import com.gardenor.optimusprime.api.feed.EventDetailsFeed
import com.gardenor.optimusprime.api.feed.MovieDetailsFeed
import com.gardenor.optimusprime.api.feed.TheaterDetailsFeed
import com.gardenor.optimusprime.model.AmountGiftCard
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.model.EventType
import com.gardenor.optimusprime.model.GiftCard
import com.gardenor.optimusprime.model.LocationHistory
import com.gardenor.optimusprime.model.Movie
import com.gardenor.optimusprime.model.ReceiptLine
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The queries the screens read through, on the app's Room database (schema of MyDatabase_Impl,
 * foreign keys on), filled the way the repository fills it from the API feeds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MyDatabaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var db: MyDatabase

    @Before
    fun open() {
        // The query and transaction executors run each task inline. As a result, Room's LiveData
        // refreshes and suspend calls complete on the calling thread, and idling the main looper
        // is enough to see their results.
        db = Room.inMemoryDatabaseBuilder(context, MyDatabase::class.java).allowMainThreadQueries()
            .setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.build()
    }

    @After
    fun close() = db.close()

    /**
     * Observing forever makes the LiveData active so its query runs. Idling the main looper then
     * delivers the value. It is null if nothing was emitted, and the observer is removed before
     * returning.
     */
    private fun <T> LiveData<T>.now(): T? {
        val observer = Observer<T> {}
        observeForever(observer)
        shadowOf(Looper.getMainLooper()).idle()
        return value.also { removeObserver(observer) }
    }

    /**
     * Every single quote becomes a double quote, so no text value in these feeds can contain an
     * apostrophe.
     */
    private inline fun <reified T> feed(json: String): T = Gson().fromJson(json.replace('\'', '"'), T::class.java)

    /**
     * Each showdate's date is the day at midnight, followed by its groupings in the order given.
     */
    private fun showdate(day: String, vararg groupings: String) = "{'date':'${day}T00:00:00','groupings':[${groupings.joinToString(",")}]}"

    /**
     * Each pair is a showtime id and its start time. The ticketing URL is a fixed prefix plus the
     * showtime id, which the booking URL check in the theater test relies on.
     */
    private fun grouping(id: String, priority: Int, attributes: String, vararg showtimes: Pair<String, String>) =
        "{'id':'$id','priority':$priority,'attributes':[$attributes],'showtimes':[" +
            showtimes.joinToString(",") { "{'id':'${it.first}','startDateTime':'${it.second}','redirectTicketingUrl':'https://t/${it.first}'}" } + "]}"

    private val theater7 = "'id':7,'name':'Rex','latitude':48.8,'longitude':2.3"

    @Test
    fun theaterPageListsTheDaysShowtimesByMovieThenGroupingThenTime() = runBlocking {
        // Feed for theater 7. Zorro (m2) has s3 at 11:00 in g2, priority 1. Amelie (m1) has g1b,
        // priority 2, with 3D and VO and s2 at 14:00. It also has g1a, priority 1, listing s1b at
        // 21:00 before s1a at 18:00. Amelie has one more showtime, s4, on the following day.
        val data = feed<TheaterDetailsFeed>(
            "{$theater7,'description':'Art deco','attributes':[{'id':'imax','name':'IMAX'}]," +
                "'pricing':[{'id':'p2','name':'Adult','pricing':[{'amount':950,'currency':'EUR'}]},{'id':'p1','name':'Child','pricing':[{'amount':600,'currency':'EUR'}]}]," +
                "'movies':[{'id':'m2','title':'Zorro','showdates':[" + showdate("2026-12-20", grouping("g2", 1, "", "s3" to "2026-12-20T11:00:00")) + "]}," +
                "{'id':'m1','title':'Amelie','showdates':[" + showdate(
                    "2026-12-20",
                    grouping("g1b", 2, "{'id':'3d','name':'3D'},{'id':'vo','name':'VO'}", "s2" to "2026-12-20T14:00:00"),
                    grouping("g1a", 1, "", "s1b" to "2026-12-20T21:00:00", "s1a" to "2026-12-20T18:00:00")
                ) + "," + showdate("2026-12-21", grouping("g1c", 1, "", "s4" to "2026-12-21T18:00:00")) + "]}]}"
        )
        // The theater and its showdates are inserted first, then the showtimes, both from the same
        // feed.
        db.theaterWithMoviesDao().insertTheaterWithShowdates(context, 7, data, db)
        db.theaterWithMoviesDao().insertShowtimesOnSpecificDate(context, 7, data, db)

        // Expected order: within Amelie, g1a (priority 1) comes before g1b (priority 2), and
        // within g1a 18:00 comes before 21:00, even though the feed lists s1b first. Amelie (m1)
        // comes before Zorro (m2). s4 falls on the other day and is excluded.
        assertEquals(listOf("s1a", "s1b", "s2", "s3"), db.showtimeDao().getAllShowtimeForTheaterIdAndDate(7, "2026-12-20").now()!!.map { it.id })
        assertEquals(listOf("s2"), db.showtimeDao().getShowtimesByMovieTheaterAndDay(7, "2026-12-20", "m1").now()!!.filter { it.groupingId == "g1b" }.map { it.id })
        assertEquals(listOf("s3"), db.showtimeDao().getShowtimesByMoviesTheaterAndDay(7, "2026-12-20", listOf("m2")).now()!!.map { it.id })
        assertEquals(setOf("2026-12-20", "2026-12-21"), db.showdateDao().getLiveShowdatesForTheater(7).now()!!.toSet())
        assertEquals("https://t/s2", db.showtimeDao().getShowtimeBookingUrl("s2"))
        assertEquals("Amelie", db.showtimeDao().getMovieTitleByShowtimeId("s2"))
        // Each grouping is labelled with its attribute names, or the plain label without any.
        assertEquals("3D - VO", db.groupingDao().getById("g1b")!!.groupLabel)
        assertEquals(context.getString(com.gardenor.optimusprime.R.string.showtime_without_attribute), db.groupingDao().getById("g1a")!!.groupLabel)
        // Grouping ids map to attribute ids, which map to attributes. Names are sorted because the
        // query's order is not part of the check.
        assertEquals(listOf("3D", "VO"), db.attributeDao().getByIds(db.attributeGroupingDao().getAttributesFromGroupingIds(listOf("g1b"))).mapNotNull { it.name }.sorted())
        assertEquals(listOf("IMAX"), db.theaterAttributeDao().getAttributesForTheater(7).now()!!.map { it.name })
        // Another theater's feed without IMAX drops only that theater's link.
        db.theaterWithMoviesDao().insertTheaterWithShowdates(context, 8, feed("{'id':8,'name':'Lux','latitude':45.7,'longitude':4.8,'attributes':[{'id':'imax','name':'IMAX'}]}"), db)
        db.theaterWithMoviesDao().insertTheaterWithShowdates(context, 8, feed("{'id':8,'name':'Lux','latitude':45.7,'longitude':4.8,'attributes':[]}"), db)
        assertEquals(listOf("IMAX"), db.theaterAttributeDao().getAttributesForTheater(7).now()!!.map { it.name })
        // Child (p1, 600) comes before Adult (p2, 950), the reverse of the feed's order.
        assertEquals(listOf(600, 950), db.pricingDao().getPricingByTheaterId(7).now()!!.map { it.amount })
        assertEquals("Art deco", db.theaterDao().getLiveDataTheater(7).now()!!.description)
    }

    @Test
    fun moviePageListsItsTheatersShowtimesCrewAndGalleryUntilTheMovieLeaves() = runBlocking {
        val data = feed<MovieDetailsFeed>(
            "{'id':'m1','title':'Amelie','mediaItems':[{'type':'Poster','url':'https://img/a poster.jpg'}]," +
                "'cast':[{'id':'c1','name':'Audrey'}],'director':[{'id':'c2','name':'Jean-Pierre'}]," +
                "'photoGallery':[{'id':'ph1','url':'https://img/1.jpg'}]," +
                "'theaters':[{$theater7,'showdates':[" + showdate(
                    "2026-12-20",
                    grouping("g1b", 2, "{'id':'3d','name':'3D'}", "s2" to "2026-12-20T14:00:00"),
                    grouping("g1a", 1, "", "s1" to "2026-12-20T18:00:00")
                ) + "]}]}"
        )
        db.theaterWithMoviesDao().insertMovieWithShowdates(context, "m1", data, db)
        db.theaterWithMoviesDao().insertShowtimesOnSpecificDate(context, "m1", data, db)

        // The space in the poster URL is stored percent-encoded.
        assertEquals("https://img/a%20poster.jpg", db.movieDao().getMovieById("m1").posterPicture)
        // s1 at 18:00 comes before s2 at 14:00 because its grouping g1a has priority 1 and g1b has
        // priority 2. Grouping order takes precedence over start time.
        assertEquals(listOf("s1", "s2"), db.showtimeDao().getAllShowtimeForMovieIdAndDate("m1", "2026-12-20").now()!!.map { it.id })
        assertEquals(listOf("2026-12-20"), db.showdateDao().getNextShowdateForMovie("m1"))
        assertEquals(listOf("Rex"), db.theaterDao().getTheaters().map { it.name })
        // Cast links only carry crew ids, which are then resolved to names by a second query.
        val castIds = db.crewDao().getCastCrewByMovie("m1").now()!!.map { it.crewId }
        assertEquals(listOf("Audrey"), db.crewDao().getCrewByIds(castIds).now()!!.map { it.name })
        assertEquals(listOf("c2"), db.crewDao().getDirectorCrewByMovie("m1").now()!!.map { it.crewId })
        assertEquals(listOf("https://img/1.jpg"), db.photoGalleryDao().getGalleryByMovie("m1").now()!!.map { it.imageUrl })

        // A refresh of the stored movie takes the feed's press rating and custom default image.
        val refresh = feed<MovieDetailsFeed>("{'id':'m1','title':'Amelie','review':{'pressRating':3.8,'userRating':4.2},'mediaItems':[{'type':'CustomDefaultImage','url':'https://img/c.jpg'}]}")
        db.movieDao().insertOrUpdate(Movie(refresh), refresh.mediaItems, null, null)
        assertEquals(3.8, db.movieDao().getMovieById("m1").pressRating!!, 0.0)
        assertEquals("https://img/c.jpg", db.movieDao().getMovieById("m1").customDefaultImage)

        // Links are removed before the movie, as the foreign keys require.
        db.movieDao().deleteAllByMovieId(listOf("m1"))
        assertNull(db.movieDao().getMovieDetails("m1"))
        // Theater 7's showtimes all belonged to m1, so none remain once the movie is deleted.
        assertEquals(emptyList<String>(), db.showtimeDao().getShowtimesForTheaterId(7).map { it.id })
        assertEquals(emptyList<String>(), db.photoGalleryDao().getGalleryByMovie("m1").now()!!.map { it.id })
    }

    @Test
    fun favouriteTheatersAndPickedLocations() = runBlocking {
        db.favouriteDao().insertAllFavoriteTheaters(listOf(3, 7))
        assertEquals(listOf(3, 7), db.favouriteDao().getFavouriteTheaters(listOf(1, 3, 7)).sorted())
        // isFavourite emits the theater id for a stored favourite. isActualFavourite returns 0 for
        // theater 5, which was never stored.
        assertEquals(7, db.favouriteDao().isFavourite(7).now())
        assertEquals(0, db.favouriteDao().isActualFavourite(5))
        db.favouriteDao().deleteTheater(3)
        assertEquals(listOf(7), db.favouriteDao().getFlowFavoriteIds().first())
        db.favouriteDao().deleteAllTheaters()
        assertEquals(emptyList<Int>(), db.favouriteDao().getFavoriteIds())

        val history = db.locationHistoryDao()
        // Timestamps decide recency: Paris at 2000 is newer than Lyon at 1000.
        history.insert(LocationHistory("lyon", 45.7, 4.8, 1000, "Lyon"))
        history.insert(LocationHistory("paris", 48.8, 2.3, 2000, "Paris"))
        assertEquals("Paris", history.getFlowLastLocationHistory().first()!!.label)
        // Picking a place again moves it to the top instead of adding a second entry.
        history.insert(history.getLocation("lyon")!!.apply { timestamp = 3000 })
        // Lyon's timestamp is now 3000, which is above Paris's 2000, so it comes first. There are
        // still only two entries.
        assertEquals(listOf("Lyon", "Paris"), history.getLastLocationSearches().now()!!.map { it.label })
        assertEquals("Lyon", history.getLastLocation().now()!!.label)
    }

    @Test
    fun eventsWithTheirTypesTheatersAndMovies() = runBlocking {
        db.eventTypesDao().insert(listOf(EventType("opera", "Opera", ""), EventType("ballet", "Ballet", "")))
        // Each event gets one still image, the given theaters, and one associated movie whose id
        // and box-office id are derived from the event id.
        fun event(id: String, type: String, theaters: String) = feed<EventDetailsFeed>(
            "{'id':'$id','name':'$id','type':'$type','bookingUrl':'https://b/$id','mediaItems':[{'type':'still','url':'https://img/$id.jpg'}]," +
                "'associatedTheaters':[$theaters],'associatedMovies':[{'id':'m-$id','boxofficeId':'bo-$id','title':'$id film'}]}"
        )
        db.eventDao().insertAll(context, "tosca", event("tosca", "opera", "{'id':7,'name':'Rex'},{'id':8,'name':'Lux'}"), db)
        db.eventDao().insertAll(context, "giselle", event("giselle", "ballet", "{'id':7,'name':'Rex'}"), db)

        assertEquals(setOf("tosca" to "opera", "giselle" to "ballet"), db.eventDao().getFlowEvents().first().map { it.id to it.typeId }.toSet())
        assertEquals(listOf("Ballet", "Opera"), db.eventTypesDao().getFlowEventsFilters().first().map { it.name }.sorted())
        // The event poster is taken from the still's URL in mediaItems.
        assertEquals("https://img/tosca.jpg", db.eventDao().getEventById("tosca")!!.poster)
        assertEquals(listOf("Lux", "Rex"), db.eventTheaterDao().getTheatersByEventId("tosca").now()!!.mapNotNull { it.name }.sorted())
        // The associated movie is found by event id together with its box-office id.
        assertEquals("m-tosca", db.movieAssociatedDao().getAssociatedMovieId("tosca", "bo-tosca"))

        // A new version of the event drops the theater it no longer lists.
        db.eventDao().insertAll(context, "tosca", event("tosca", "opera", "{'id':8,'name':'Lux'}"), db)
        assertEquals(listOf(8), db.eventTheaterDao().getTheaterIdsForEventId("tosca"))
        // Inserting the event again keeps a single associated movie rather than adding a second
        // one.
        assertEquals(1, db.movieAssociatedDao().getAssociatedMovies("tosca")!!.size)
    }

    @Test
    fun upcomingTicketsCountTheirTicketLines() = runBlocking {
        fun booking(reference: String, date: String) = Booking(reference, theaterId = 7, movieTitle = "Amelie", showtimeDate = date)
        // One date lies far in the future and one far in the past, so upcoming status does not
        // depend on when the test runs.
        db.bookingDao().insert(booking("FUTURE", "2999-01-01T20:00:00"), booking("PAST", "2001-01-01T20:00:00"))
        db.receiptLineDao().insert(
            listOf(
                ReceiptLine("FUTURE", "Tickets", "Adult", 2, 950, 1900),
                ReceiptLine("FUTURE", "Tickets", "Child", 1, 600, 600),
                ReceiptLine("FUTURE", "Food", "Popcorn", 3, 500, 1500)
            )
        )
        val upcoming = db.bookingDao().getFlowUpcomingTicketsWithQuantity().first()
        // The quantity is 3, which is 2 Adult plus 1 Child from the "Tickets" lines. The 3 Popcorn
        // on the "Food" line are not counted.
        assertEquals(listOf("FUTURE" to 3), upcoming.map { it.booking.bookingReference to it.quantity })
        // The unfiltered query keeps PAST, even though PAST has no receipt lines.
        assertEquals(setOf("FUTURE", "PAST"), db.bookingDao().getFlowTicketsWithQuantity().first().map { it.booking.bookingReference }.toSet())

        // A booking fetched again replaces its lines.
        db.receiptLineDao().removeOldTicketLines("FUTURE")
        assertEquals(0, db.receiptLineDao().getLinesByBookingReference("FUTURE").size)
    }

    @Test
    fun deletingAGiftCardDeletesItsBalance() {
        db.giftCardsDao().insertOrUpdate(GiftCard("1234", 1, title = "Gift"))
        // The second insert for the same number replaces the first, leaving one card titled "Gift
        // card".
        db.giftCardsDao().insertOrUpdate(GiftCard("1234", 1, title = "Gift card"))
        db.balanceGiftCardDao().insert(AmountGiftCard("1234", 2500, 2, "EUR"))
        assertEquals(listOf("Gift card"), db.giftCardsDao().getAllLive().now()!!.map { it.title })
        assertEquals(2500, db.balanceGiftCardDao().getBalanceForCard("1234").now()!!.amount)

        db.giftCardsDao().delete(db.giftCardsDao().getCardByNumber("1234")!!)
        // Deleting the card leaves no balance row for its number.
        assertNull(db.balanceGiftCardDao().getBalanceForCard("1234").now())
    }
}
