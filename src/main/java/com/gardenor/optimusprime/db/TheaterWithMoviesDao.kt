/*
 * Room DAO for the theaterwithmovies link table, plus suspend helpers that take parsed movie or
 * theater detail feeds and write them through the other DAOs of the MyDatabase passed in. Starting
 * from a movie, insertMovieWithShowdates upserts the movie, clears its showdates, links and
 * refreshes each theater, then hands cast, director and gallery to insertOtherMovieInfos. Starting
 * from a theater, both insertTheaterWithShowdates variants first store the theater, its attributes
 * and its pricing through insertOtherTheaterInfos, then link movies. The showtime methods walk
 * showdates, then groupings, then showtimes, writing attribute, grouping, showtime and
 * attribute-grouping rows in that order.
 */
package com.gardenor.optimusprime.db

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.api.feed.MovieDetailsFeed
import com.gardenor.optimusprime.api.feed.TheaterDetailsFeed
import com.gardenor.optimusprime.model.Attribute
import com.gardenor.optimusprime.model.Crew
import com.gardenor.optimusprime.model.EventAssociatedShowtime
import com.gardenor.optimusprime.model.Grouping
import com.gardenor.optimusprime.model.Movie
import com.gardenor.optimusprime.model.MovieCrew
import com.gardenor.optimusprime.model.MovieTheater
import com.gardenor.optimusprime.model.PhotoGallery
import com.gardenor.optimusprime.model.Pricing
import com.gardenor.optimusprime.model.Showtime
import com.gardenor.optimusprime.model.Theater
import com.gardenor.optimusprime.utils.core.DateTimeUtils

@Dao
interface TheaterWithMoviesDao : IDao<MovieTheater> {
    /**
     * Removes only link rows for the theater; the query itself touches no other table.
     */
    @Query("DELETE FROM theaterwithmovies WHERE theaterId = :theaterId")
    fun deleteMovieWithTheater(theaterId: Int)

    /**
     * Room re-emits this LiveData whenever the theaterwithmovies table changes.
     */
    @Query("SELECT * FROM theaterwithmovies WHERE theaterId = :theaterId")
    fun getMoviesForTheater(theaterId: Int): LiveData<List<MovieTheater>>

    suspend fun insertMovieWithShowdates(
        context: Context,
        movieId: String,
        data: MovieDetailsFeed,
        database: MyDatabase
    ) {

        // This movie row and the showdate deletion below are keyed by data.id, while link rows and
        // crew rows use the movieId argument.
        database.movieDao().insertOrUpdate(Movie(data), data.mediaItems, null, null)

        // Runs before the theater loop, so refreshAll then works from a cleared state and rebuilds
        // showdates only from theaters present in this feed.
        database.showdateDao().deleteShowdatesForMovie(data.id)

        data.theaters?.forEach { theater ->
            val theaterLink = Theater(theater)
            // The theater is upserted before its link row is inserted, so the link's theaterId
            // already exists in the theater table.
            database.theaterDao().insertOrUpdate(theaterLink)
            val theaterMovie = MovieTheater(movieId, theaterLink.id)
            database.theaterWithMoviesDao().insert(theaterMovie)
            database.showdateDao().refreshAll(theater.showdates, theaterMovie)
        }

        // Runs after the theater loop, and still runs when data.theaters is null.
        insertOtherMovieInfos(context, movieId, data, database)
    }

    /**
     * Cast and director both go into the same crew table, told apart only by the role string on
     * MovieCrew, so someone listed in both gets one crew insert per list and two MovieCrew rows. A
     * null name or imageUrl is stored as an empty string.
     */
    suspend fun insertOtherMovieInfos(
        context: Context,
        movieId: String,
        data: MovieDetailsFeed,
        database: MyDatabase
    ) {
        data.cast?.forEach { crew ->
            database.crewDao().insert(Crew(crew.id, crew.name ?: "", crew.imageUrl ?: ""))

            database.movieCrewDao().insert(MovieCrew(movieId, crew.id, "cast_crew"))
        }

        data.director?.forEach { crew ->
            database.crewDao().insert(Crew(crew.id, crew.name ?: "", crew.imageUrl ?: ""))

            database.movieCrewDao().insert(MovieCrew(movieId, crew.id, "director_crew"))
        }

        data.gallery?.forEach { image ->
            database.photoGalleryDao().insert(PhotoGallery(image, movieId))
        }
    }

    /**
     * The Theater object is built only to read its id and is never written here, so showtimes are
     * kept only when that theater row already exists. Null showdates or groupings throw a
     * NullPointerException through !!.
     */
    suspend fun insertShowtimesOnSpecificDate(
        context: Context,
        movieId: String,
        data: MovieDetailsFeed,
        database: MyDatabase
    ) {

        data.theaters?.forEach { theater ->
            val theaterLink = Theater(theater)
            val theaterMovie = MovieTheater(movieId, theaterLink.id)
            theater.showdates!!.forEach { showdate ->
                showdate.groupings!!.forEach { grouping ->
                    var attributeString = context.getString(R.string.showtime_without_attribute)
                    grouping.attributes?.let { attributeList ->
                        if (attributeList.isNotEmpty()) {
                            attributeString = attributeList.map { it.name }.joinToString(" - ")
                        }
                        database.attributeDao().insert(attributeList.map { Attribute(it) })
                    }

                    // The grouping keeps the raw API date string, while each showtime below
                    // receives the same date reformatted.
                    database.groupingDao().insert(
                        Grouping(
                            grouping.id,
                            movieId,
                            theaterMovie.theaterId,
                            showdate.date,
                            grouping.priority,
                            groupLabel = attributeString
                        )
                    )
                    // Theater existence is checked per showtime, so a grouping whose theater is
                    // absent still gets its grouping row and attribute association but no
                    // showtimes.
                    grouping.showtimes?.forEach { showtime ->
                        if (database.theaterDao()
                                .getTheaterById(theaterMovie.theaterId) != null
                        ) {
                            database.showtimeDao().insert(
                                Showtime(
                                    showtime,
                                    DateTimeUtils.roomDayFormat.format(
                                        DateTimeUtils.apiDateFormat.parse(showdate.date)
                                    ),
                                    theaterMovie,
                                    grouping.id
                                )
                            )
                        }
                    }
                    // Called after the showtimes with the grouping's attribute list, which may be
                    // null.
                    database.attributeGroupingDao()
                        .refreshAssociation(grouping.attributes, grouping.id)
                }
            }
        }
    }


    /**
     * Same walk as the movie-side insertShowtimesOnSpecificDate, with one addition: each stored
     * showtime is also tied to eventId.
     */
    suspend fun insertShowtimesForEventMovie(
        context: Context,
        eventId: String,
        movieId: String,
        data: MovieDetailsFeed,
        database: MyDatabase
    ) {

        data.theaters?.forEach { theater ->
            val theaterLink = Theater(theater)
            val theaterMovie = MovieTheater(movieId, theaterLink.id)
            theater.showdates!!.forEach { showdate ->
                showdate.groupings!!.forEach { grouping ->
                    var attributeString = context.getString(R.string.showtime_without_attribute)
                    grouping.attributes?.let { attributeList ->
                        if (attributeList.isNotEmpty()) {
                            attributeString = attributeList.map { it.name }.joinToString(" - ")
                        }
                        database.attributeDao().insert(attributeList.map { Attribute(it) })
                    }

                    database.groupingDao().insert(
                        Grouping(
                            grouping.id,
                            movieId,
                            theaterMovie.theaterId,
                            showdate.date,
                            grouping.priority,
                            groupLabel = attributeString
                        )
                    )
                    grouping.showtimes?.forEach { showtime ->
                        if (database.theaterDao()
                                .getTheaterById(theaterMovie.theaterId) != null
                        ) {

                            database.showtimeDao().insert(
                                Showtime(
                                    showtime,
                                    DateTimeUtils.roomDayFormat.format(
                                        DateTimeUtils.apiDateFormat.parse(showdate.date)
                                    ),
                                    theaterMovie,
                                    grouping.id
                                )
                            )

                            // Only showtimes that passed the theater check get an event link,
                            // keyed by eventId, movieId and the showtime's own id.
                            database.eventShowtimeDao()
                                .insert(EventAssociatedShowtime(eventId, movieId, showtime.id))
                        }
                    }
                    database.attributeGroupingDao()
                        .refreshAssociation(grouping.attributes, grouping.id)
                }
            }
        }
    }

    suspend fun insertOtherTheaterInfos(
        context: Context,
        theaterId: Int,
        data: TheaterDetailsFeed,
        database: MyDatabase
    ) {

        // Theater row comes from the detail feed and is upserted before attributes and pricing
        // that refer to theaterId.
        val theaterLink = Theater(data)
        database.theaterDao().insertOrUpdate(theaterLink)

        // Attributes are inserted only when non-empty, but refreshAttributes below always runs. It
        // gets null when the feed has no attributes and an empty list when it has an empty one.
        val attributeList = data.attributes?.map { Attribute(it) }
        if (!attributeList.isNullOrEmpty())
            database.attributeDao().insert(attributeList)

        database.theaterAttributeDao().refreshAttributes(theaterId, attributeList)

        // Each Pricing row is tagged with the theaterId argument, not an id read from data.
        val pricingList = data.pricing?.map { Pricing(theaterId, it) }
        if (!pricingList.isNullOrEmpty()) {
            database.pricingDao().insert(pricingList)
        }
        // Like the attribute refresh, this runs even for a null or empty pricing list.
        database.pricingDao().refreshPricing(theaterId, pricingList)
    }

    suspend fun insertTheaterWithShowdates(
        context: Context,
        theaterId: Int,
        data: TheaterDetailsFeed,
        database: MyDatabase
    ) {

        // Theater data is written first, so the theater row exists before any movie is linked to
        // it.
        insertOtherTheaterInfos(context, theaterId, data, database)

        data.movies?.forEach { movieFeed ->
            val movie = Movie(movieFeed)
            database.movieDao().insertOrUpdate(movie)
            val theaterMovie = MovieTheater(movieFeed.id, theaterId)
            database.theaterWithMoviesDao().insert(theaterMovie)
            // Each movie is upserted before its link row, and showdates are refreshed with that
            // link.
            database.showdateDao().refreshAll(movieFeed.showdates, theaterMovie)
        }

    }

    /**
     * Refreshes the whole theater's info, but links and refreshes showdates only for the feed
     * movie whose id equals movieId. Other movies in the feed are skipped; with no match, only the
     * theater info is written.
     */
    suspend fun insertTheaterWithShowdatesForSpecficMovie(
        context: Context,
        theaterId: Int,
        data: TheaterDetailsFeed,
        movieId: String,
        database: MyDatabase
    ) {

        insertOtherTheaterInfos(context, theaterId, data, database)

        data.movies?.forEach { movieFeed ->
            if (movieFeed.id == movieId) {
                val movie = Movie(movieFeed)
                database.movieDao().insertOrUpdate(movie)
                val theaterMovie = MovieTheater(movieFeed.id, theaterId)
                database.theaterWithMoviesDao().insert(theaterMovie)
                database.showdateDao().refreshAll(movieFeed.showdates, theaterMovie)
            }
        }
    }

    /**
     * Theater-side counterpart: it upserts each movie and its link itself, and inserts showtimes
     * without checking that the theater row exists. Null showdates or groupings throw through !!.
     */
    suspend fun insertShowtimesOnSpecificDate(
        context: Context,
        theaterId: Int,
        data: TheaterDetailsFeed,
        database: MyDatabase
    ) {
        data.movies?.forEach { movieFeed ->
            Log.d("MyDatabase", "SQLite Movie updated: " + movieFeed.id)
            val movie = Movie(movieFeed)
            database.movieDao().insertOrUpdate(movie)
            val theaterMovie = MovieTheater(movieFeed.id, theaterId)
            database.theaterWithMoviesDao().insert(theaterMovie)

            movieFeed.showdates!!.forEach { showdate ->
                showdate.groupings!!.forEach { grouping ->
                    var attributeString = context.getString(R.string.showtime_without_attribute)
                    grouping.attributes?.let { attributeList ->
                        if (attributeList.isNotEmpty()) {
                            attributeString = attributeList.map { it.name }.joinToString(" - ")
                        }
                        database.attributeDao().insert(attributeList.map { Attribute(it) })
                    }

                    database.groupingDao().insert(
                        Grouping(
                            grouping.id,
                            movieFeed.id,
                            theaterId,
                            showdate.date,
                            grouping.priority,
                            groupLabel = attributeString
                        )
                    )
                    // Every showtime in the grouping is inserted, formatted with the same date
                    // conversion as the movie-side path.
                    grouping.showtimes?.forEach { showtime ->
                        database.showtimeDao().insert(
                            Showtime(
                                showtime,
                                DateTimeUtils.roomDayFormat.format(
                                    DateTimeUtils.apiDateFormat
                                        .parse(showdate.date)
                                ), theaterMovie, grouping.id
                            )
                        )
                    }
                    // Runs once per grouping, after its showtimes, with the possibly null
                    // attribute list.
                    database.attributeGroupingDao()
                        .refreshAssociation(grouping.attributes, grouping.id)
                }
            }
        }
    }
}
