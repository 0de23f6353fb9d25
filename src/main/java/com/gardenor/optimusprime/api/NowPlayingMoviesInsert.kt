package com.gardenor.optimusprime.api

import com.gardenor.optimusprime.api.feed.MovieFeed
import com.gardenor.optimusprime.model.Movie

suspend fun OptimusRepository.insertNowPlayingMovies(feeds: List<MovieFeed>) {
    val movieDao = database.movieDao()
    // Feed ids are removed below, so the ids left over get deleted.
    val idList = movieDao.getExistingNowPlayingMovies().toMutableList()
    feeds.forEach {
        movieDao.insertOrUpdate(Movie(it), it.mediaItems, true, null) // Insert every new now playing movie...
        idList.remove(it.id)
    }
    // An empty feed list deletes them all.
    movieDao.deleteAllByMovieId(idList) // ...and remove outdated ones (previously called 'now playing')
}
