/*
 * Holds one film's display data, built from any of three feed shapes by copying the fields they
 * share. Only the id sits in the primary constructor, so equality, hash and copy compare and carry
 * the id alone. Every other property is mutable and outside that contract. The details feed fills
 * the most fields, adding synopsis, teaser, trailer and ratings that the list feeds leave at their
 * defaults.
 */
package com.gardenor.optimusprime.model

import com.gardenor.optimusprime.api.feed.MovieDetailsFeed
import com.gardenor.optimusprime.api.feed.MovieFeed
import com.gardenor.optimusprime.api.feed.MovieWithShowtimeFeed

data class Movie(val id: String) {
    /**
     * No constructor here sets this field or the next four; they stay null until assigned.
     */
    var customDefaultImage: String? = null
    var isInComingSoon: Boolean? = null
    var isInNowPlaying: Boolean? = null
    var nextProgrammationDay: String? = null
    var posterPicture: String? = null
    var stillPicture: String? = null
    var title: String? = null
    var releaseDate: String? = null
    var synospsis: String? = null
    var shortSynopsis: String? = null
    var trailer: String? = ""
    var certification: String? = null
    var warning: String? = null
    var duration: String? = null
    /**
     * Starts at 0.0, but the details constructor replaces it with null when the feed has no
     * review.
     */
    var pressRating: Double? = 0.toDouble()
    var userRating: Double? = 0.toDouble()
    var sortOrder: Int? = null
    var premium: Boolean? = null
    var sharingLink: String? = null

    /**
     * Fills only the fields common to the list feeds; synopsis, teaser, trailer and ratings keep
     * their defaults.
     */
    constructor(movieFeed: MovieFeed) : this(id = movieFeed.id) {
        this.title = movieFeed.title
        this.releaseDate = movieFeed.releaseDate
        this.certification = movieFeed.certification
        this.warning = movieFeed.warning
        this.duration = movieFeed.duration
        this.sortOrder = movieFeed.sortOrder
        this.premium = movieFeed.premium
        this.sharingLink = movieFeed.sharingLink
    }

    constructor(movieWithShowtimeFeed: MovieWithShowtimeFeed) : this(id = movieWithShowtimeFeed.id) {
        this.title = movieWithShowtimeFeed.title
        this.releaseDate = movieWithShowtimeFeed.releaseDate
        this.certification = movieWithShowtimeFeed.certification
        this.warning = movieWithShowtimeFeed.warning
        this.duration = movieWithShowtimeFeed.duration
        this.sortOrder = movieWithShowtimeFeed.sortOrder
        this.premium = movieWithShowtimeFeed.premium
        this.sharingLink = movieWithShowtimeFeed.sharingLink
    }

    constructor(movieDetailsFeed: MovieDetailsFeed) : this(id = movieDetailsFeed.id) {
        this.title = movieDetailsFeed.title
        this.releaseDate = movieDetailsFeed.releaseDate
        this.synospsis = movieDetailsFeed.synopsis
        this.shortSynopsis = movieDetailsFeed.teaser
        this.trailer = movieDetailsFeed.trailer
        this.certification = movieDetailsFeed.certification
        this.warning = movieDetailsFeed.warning
        this.duration = movieDetailsFeed.duration
        // A null review sets both ratings to null, not 0.0.
        this.pressRating = movieDetailsFeed.review?.pressRating
        this.userRating = movieDetailsFeed.review?.userRating
        this.sortOrder = movieDetailsFeed.sortOrder
        this.premium = movieDetailsFeed.premium
        this.sharingLink = movieDetailsFeed.sharingLink
    }
}
