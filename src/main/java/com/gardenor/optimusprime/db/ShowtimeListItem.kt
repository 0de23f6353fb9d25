/*
 * Models the rows of the movie and theater showtime lists as one sealed hierarchy. Every row
 * shares the same nullable mutable fields. Each secondary constructor fills only the subset that
 * one row kind uses, and the overloads are told apart by parameter count and by whether the first
 * argument is an Int theater id or a String movie id. equals then compares only the fields that
 * matter for the row's kind, so rows with the same content count as equal.
 */
package com.gardenor.optimusprime.db

import com.gardenor.optimusprime.model.Showtime

sealed class ShowtimeListItem() {
    /**
     * Theater id for theater rows and theater group rows; null for the other kinds.
     */
    var idTheater: Int? = null

    var groupingName: String? = null

    var groupingId: String? = null

    /**
     * Only group rows set this; it holds the showtimes shown under one movie or theater heading.
     */
    var showtimes: List<Showtime?>? = null

    var nameTheater: String? = null

    var distanceTheater: String? = null

    var isFavourite: Boolean? = null

    var filtersSelected: String? = null

    var idMovie: String? = null

    var titleMovie: String? = null

    var certMovie: String? = null

    var urlPoster: String? = null

    var durationMovie: String? = null

    var nextProgrammationDate: String? = null

    var nowPlaying: Boolean? = null
    
    /**
     * Constructeur d'un [.MovieItem] Pour les
     * titre de film
     */
     constructor(
        idMovie: String?, titleMovie: String?,
        certMovie: String?
    ) : this() {
        this.idMovie = idMovie
        this.titleMovie = titleMovie
        this.certMovie = certMovie
    }

    /**
     * Constructeur d'un [.MovieItem] Pour les
     * titre de film
     */
     constructor(
        idMovie: String?, titleMovie: String?,
        certMovie: String?, urlPoster: String?, durationMovie: String?
    ) : this() {
        this.idMovie = idMovie
        this.titleMovie = titleMovie
        this.certMovie = certMovie
        this.urlPoster = urlPoster
        this.durationMovie = durationMovie
    }

    /**
     * Constructeur d'un [.TheaterItem]
     * Pour les cinémas *
     */
     constructor(
        idTheater: Int, nameTheater: String?,
        distanceTheater: String?, favourite: Boolean
    ) : this() {
        this.idTheater = idTheater
        this.nameTheater = nameTheater
        this.distanceTheater = distanceTheater
        isFavourite = favourite
    }

    /**
     * Constructeur d'un [.ShowtimesForMovieGroupItem]
     * Pour les mini-titres de film de la page cinema
     */
     constructor(
        idMovie: String?, groupingName: String?,
        groupingId: String?, showtimes: List<Showtime?>?
    ) : this() {
        this.idMovie = idMovie
        this.groupingName = groupingName
        this.groupingId = groupingId
        this.showtimes = showtimes
    }

    /**
     * Constructeur d'un [.ShowtimesForTheaterGroupItem]
     * Pour les noms de cinéma de la page film
     */
     constructor(
        idTheater: Int, groupingName: String?,
        groupingId: String?, showtimes: List<Showtime?>?
    ) : this() {
        this.idTheater = idTheater
        this.groupingName = groupingName
        this.groupingId = groupingId
        this.showtimes = showtimes
    }

    /**
     * Constructeur d'un [.FilterItem] pour les filtres
     */
     constructor(filtersSelected: String?) : this() {
        this.filtersSelected = filtersSelected
    }

    /**
     * Constructeur d'un [.EmptyItem] pour vide
     */
     constructor(nextProgrammationDate: String?, nowPlaying: Boolean) : this() {
        // A null date is stored as an empty string, so empty rows built with null and with an
        // empty string compare equal.
        this.nextProgrammationDate = nextProgrammationDate ?: ""
        this.nowPlaying = nowPlaying
    }

    /**
     * Compare le contenu des éléments selon leur type
     */
    override fun equals(other: Any?): Boolean {
        // Si ce sont les mêmes références on renvoie vrai.
        if (this === other) return true
        // Vérifier la classe
        if (other?.javaClass != this.javaClass) return false

        // Each branch compares only a subset of fields: favourite state, poster and duration are
        // ignored, and group rows compare only grouping name and showtimes, not grouping id or
        // owner id. Example: two TheaterItem rows with id 5 and the same name and distance but
        // different favourite flags are equal. Rows of different subclasses never reach this
        // point.
        return when {
            this is MovieItem && other is MovieItem ->
                idMovie == other.idMovie &&
                        titleMovie == other.titleMovie &&
                        certMovie == other.certMovie
            this is TheaterItem && other is TheaterItem ->
                idTheater == other.idTheater &&
                        nameTheater == other.nameTheater &&
                        distanceTheater == other.distanceTheater
            this is EmptyItem && other is EmptyItem ->
                nextProgrammationDate == other.nextProgrammationDate &&
                        nowPlaying == other.nowPlaying
            this is HeaderItem && other is HeaderItem -> {
                selectedDate == other.selectedDate
            }
            // Showtime lists are equal when both are null or when they hold equal elements in the
            // same order.
            this is ShowtimesForMovieGroupItem && other is ShowtimesForMovieGroupItem ->
                groupingName == other.groupingName &&
                        (showtimes == null && other.showtimes == null || showtimes!! == other.showtimes)
            this is ShowtimesForTheaterGroupItem && other is ShowtimesForTheaterGroupItem ->
                groupingName == other.groupingName &&
                        (showtimes == null && other.showtimes == null || showtimes!! == other.showtimes)
            else -> super.equals(other)
        }
    }
}
