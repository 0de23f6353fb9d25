/*
 * Drives a home-screen widget that shows one movie playing at a theater, with its poster, rating,
 * trailer link and the next showtimes of one day. The update and resize callbacks pick a layout
 * from the widget's minimum size and push it at once. They then hand off to updateTheaterInfos,
 * which chooses a theater on a background coroutine and passes it to updateMoviesInfoWidget; that
 * method fetches showtimes, picks a movie, fills the same RemoteViews and pushes them again. When
 * no movie can be picked, it reschedules the whole pass through delayedUpdateTheaterInfos, and
 * refetchJobs, refetchPending and refetchRetryCount are shared between those calls.
 * showtimeButtonAmount carries the layout choice from getRemoteViews to the showtime rows.
 */
package com.gardenor.optimusprime.ui.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.model.Movie
import com.gardenor.optimusprime.model.Theater
import com.gardenor.optimusprime.ui.booking.BookingWebviewActivity
import com.gardenor.optimusprime.ui.common.views.ratingDrawableRes
import com.gardenor.optimusprime.ui.common.views.shouldDisplayRatingText
import com.gardenor.optimusprime.ui.home.MainActivity
import com.gardenor.optimusprime.ui.movie.MovieActivity
import com.gardenor.optimusprime.ui.video.TrailerActivity
import com.gardenor.optimusprime.utils.core.BasicListener
import com.gardenor.optimusprime.utils.core.DateTimeUtils
import com.gardenor.optimusprime.utils.core.InjectorUtils
import com.gardenor.optimusprime.utils.core.PermissionsManager
import com.gardenor.optimusprime.utils.core.Prefs
import com.gardenor.optimusprime.utils.core.Utils
import com.gardenor.optimusprime.utils.core.Utils.Companion.dpToPxInline
import java.util.Calendar
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implementation of App Widget functionality.
 */
class MovieOnDisplayWidget : AppWidgetProvider() {

    /**
     * The search window runs from 7 days before now to 6 days after now. It bounds both the
     * showtime fetch range and the release dates a movie must fall between to be rotated in.
     */
    private val beforeNowReleaseDateSearch = 7
    private val afterNowReleaseDateSearch = 6
    /**
     * Set when delayedUpdateTheaterInfos schedules a retry and cleared at the start of every
     * updateTheaterInfos call. updateMoviesInfoWidget checks it to decide whether to cancel the
     * widget's waiting retry.
     */
    private var refetchPending: Boolean = false
    private var lastMinHeight: Int = 200
    /**
     * Holds at most one waiting retry per appWidgetId. Every read and write takes the map's own
     * lock, because the coroutines that touch it run on IO threads.
     */
    private val refetchJobs = mutableMapOf<Int, Job>()
    /**
     * Incremented each time a pass ends without a chosen movie and schedules a retry;
     * fallbackMovie is drawn only once this reaches refetchRetryMax.
     */
    private var refetchRetryCount: Int = 0
    private val refetchRetryMax: Int = 5
    /**
     * Delay in milliseconds before a scheduled retry reruns updateTheaterInfos.
     */
    private val refetchDelay: Long = 2000
    /**
     * Written by getRemoteViews for the chosen layout and read later in updateMoviesInfoWidget. It
     * caps how many showtime buttons are added and picks which "show more" layout is used. It is
     * one field for all widgets, so the last size computed applies.
     */
    private var showtimeButtonAmount = 2

    /**
     * For each widget, builds the layout for its current minimum size and pushes it. It then
     * starts the data pass with updateMovieInfo set to true, so the displayed movie may rotate to
     * the least-shown one.
     */
    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        appWidgetIds?.forEach { appWidgetId ->
            val cells = appWidgetManager!!.getAppWidgetOptions(appWidgetId)
            val minWidth = cells.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            val minHeight = cells.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)

            // Construct the RemoteViews object.
            val views = getRemoteViews(
                context = context!!,
                minWidth = minWidth,
                minHeight = minHeight,
            )
            setCommonIconsColor(context, views)
            // The bare layout is pushed before the background work starts, so the widget already
            // has the right shape while data loads.
            appWidgetManager.updateAppWidget(appWidgetId, views)
            updateTheaterInfos(context, appWidgetManager, appWidgetId, true, views)
        }
    }

    /**
     * Runs when the widget is resized. It rebuilds the layout from the new minimum size and
     * refreshes with updateMovieInfo set to false, so the movie last recorded in Prefs is kept
     * instead of rotated.
     */
    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        val options = appWidgetManager!!.getAppWidgetOptions(appWidgetId)
        val minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        val maxWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)
        val minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
        val maxHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
        // Only the minimum width and height drive the layout choice.
        val views = getRemoteViews(context!!, minWidth, minHeight)
        setCommonIconsColor(context, views)
        appWidgetManager.updateAppWidget(appWidgetId, views)
        updateTheaterInfos(context, appWidgetManager, appWidgetId, false, views)

        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    /**
     * Chooses a layout from the aspect ratio of the minimum size. For example, 320x110 gives a
     * ratio of about 0.34, so it uses the wide layout with 2 buttons because the width is over
     * 300. 280x200 gives about 0.71 with a width of at least 260, so it uses the tall layout with
     * 3 buttons. 200x200 falls to the small layout with 2 buttons.
     */
    private fun getRemoteViews(context: Context, minWidth: Int, minHeight: Int): RemoteViews {

        // Integer division on the padded size: 110 gives 1 + 126 / 100 = 2 rows.
        val cellsRows = getCellsRowsForSize(minHeight)
        val cellsColumns = getCellsColumnsForSize(minWidth)
        val heightToWidthRatio =
            minHeight.dpToPxInline().toFloat() / minWidth.dpToPxInline().toFloat()

        lastMinHeight = minHeight

        val displayedView = when {
            heightToWidthRatio < 0.4 -> {
                showtimeButtonAmount = if(minWidth <= 300) 1 else 2
                R.layout.movie_on_display_widget_wide_refacto
            }
            // A ratio of exactly 0.4 matches neither of the first two branches and ends in the
            // small layout.
            minWidth >= 260 && heightToWidthRatio > 0.4 -> {
                showtimeButtonAmount = 3
                R.layout.movie_on_display_widget_tall_refacto
            }
            else -> {
                showtimeButtonAmount = 2
                R.layout.movie_on_display_widget_small_refacto
            }
        }
        return RemoteViews(context.packageName, displayedView)
    }

    private fun getCellsRowsForSize(size: Int): Int {
        val padding = 16
        val minPositionSize = 100
        // Always at least 1, because the division result is added to 1.
        return 1 + (size + padding).div(minPositionSize)
    }

    private fun getCellsColumnsForSize(size: Int): Int {
        val padding = 16
        val minPositionSize = 73
        // Example: 320 gives 336 / 73 = 4 columns. A size under 57 gives 0.
        return (size + padding).div(minPositionSize)
    }

    fun updateTheaterInfos(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetId: Int, updateMovieInfo: Boolean, views: RemoteViews) {
        // Clearing the flag means only a retry scheduled after this point is cancelled when a
        // movie is drawn.
        refetchPending = false

        // The work runs on GlobalScope on an IO thread. Only the loader state is set here; the
        // content is filled by updateMoviesInfoWidget, which writes into the same views object.
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                context?.let { context ->
                    views.setViewVisibility(R.id.widget_layout_content_movie, View.GONE)
                    views.setViewVisibility(R.id.widget_layout_loader, View.VISIBLE)
                    views.setViewVisibility(R.id.layout_widget_choose_theater, View.GONE)
                    val appIconDrawable = ContextCompat.getDrawable(context, R.drawable.app_icon) as BitmapDrawable
                    var appIcon = appIconDrawable.bitmap
                    // The rounded icon is drawn from the original bitmap with 2 dp corners; the
                    // resized copy only gates this step.
                    val appIconResized = getResizedBitmap(appIcon, 512)
                    if (appIconResized != null) {
                        views.setImageViewBitmap(R.id.app_icon_widget, getRoundedCornerBitmap(appIconDrawable.bitmap, Utils.dpToPx(2)))
                    }
                    val theaters = InjectorUtils.provideRepository(context).getTheaters()
                    // An empty local theater list is filled from the network first, so the
                    // nearest-theater search below reads the fetched list again.
                    if (theaters.isEmpty()) {
                        withContext(Dispatchers.IO) {
                            InjectorUtils.provideRepository(context).fetchTheaters(context)
                        }
                    }
                    val favouritesIds = InjectorUtils.provideRepository(context).getFavouriteIds()
                    // Location counts as available only when the permission is granted and Prefs
                    // holds both a last latitude and a last longitude.
                    val hasPermission = PermissionsManager.isLocationPermissionGranted(context) &&
                            Prefs(context).lastGeolocationLatitude != null && Prefs(context).lastGeolocationLongitude != null

                    if (!favouritesIds.isNullOrEmpty()) {
                        // Starts from the last favourite id. With location, any favourite strictly
                        // closer replaces it, so ties keep the earlier pick. For favourites [A, B,
                        // C] at distances 5, 2 and 2, C starts at 2, B is not closer, and C stays.
                        var associatedTheater = InjectorUtils.provideRepository(context).getTheaterFromId(favouritesIds.last())
                        if (hasPermission) {
                            val myLatitude = Prefs(context).lastGeolocationLatitude
                            val myLongitude = Prefs(context).lastGeolocationLongitude
                            var closestDistance =
                                Utils.getDistanceBetweenLocations(
                                    myLatitude,
                                    myLongitude,
                                    associatedTheater?.latitude,
                                    associatedTheater?.longitude
                                )
                            favouritesIds.forEach {
                                val currentTheater = InjectorUtils.provideRepository(context).getTheaterFromId(it)
                                val currentDistance =
                                    Utils.getDistanceBetweenLocations(
                                        myLatitude,
                                        myLongitude,
                                        currentTheater?.latitude,
                                        currentTheater?.longitude
                                    )
                                if (currentDistance < closestDistance) {
                                    closestDistance = currentDistance
                                    associatedTheater = currentTheater
                                }
                            }
                        }
                        // The name is null when the id has no stored theater; the movie pass then
                        // shows the choose-theater prompt.
                        views.setTextViewText(R.id.text_theater, associatedTheater?.name)

                        // updateMoviesInfoWidget launches its own coroutine and returns at once,
                        // so the push at the end of this block sends the loader state while the
                        // movie work continues.
                        updateMoviesInfoWidget(associatedTheater, context, views, appWidgetManager, updateMovieInfo, appWidgetId)
                    } else {
                        // With no favourites and no location, the widget shows a prompt whose
                        // button opens MainActivity with "theater". FLAG_CANCEL_CURRENT replaces
                        // any earlier matching PendingIntent with request code 0.
                        if (!hasPermission) {
                            views.setViewVisibility(R.id.widget_layout_content_movie, View.GONE)
                            views.setViewVisibility(R.id.widget_layout_loader, View.GONE)
                            views.setViewVisibility(R.id.layout_widget_choose_theater, View.VISIBLE)
                            val intent = PendingIntent.getActivity(context,0, MainActivity.newIntent(context, "theater"), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT)
                            views.setOnClickPendingIntent(R.id.button_choose_theater, intent)
                        } else {
                            val myLatitude = Prefs(context).lastGeolocationLatitude
                            val myLongitude = Prefs(context).lastGeolocationLongitude
                            val theaters = InjectorUtils.provideRepository(context).getTheaters()
                            var closestTheater: Theater? = null
                            // -1.0 means no distance has been seen yet, so the first theater is
                            // always taken. An empty list leaves closestTheater null.
                            var closestDistance: Double = -1.0
                            theaters.forEach {
                                val currentDistance = Utils.getDistanceBetweenLocations(myLatitude, myLongitude, it.latitude, it.longitude)
                                if (closestDistance == -1.0 || currentDistance < closestDistance) {
                                    closestDistance = currentDistance
                                    closestTheater = it
                                }
                            }
                            views.setTextViewText(R.id.text_theater, closestTheater?.name)
                            updateMoviesInfoWidget(closestTheater, context, views, appWidgetManager, updateMovieInfo, appWidgetId)

                        }
                    }
                }
                // Pushes whatever state the views hold at this point, normally the loader or the
                // choose-theater prompt.
                appWidgetManager?.updateAppWidget(appWidgetId, views)
            }
        }
    }

    /**
     * Although it is declared suspend, it only launches a GlobalScope coroutine and returns
     * without waiting. Inside, it fetches the theater's showtimes in the date window, chooses a
     * movie, and fills poster, rating, trailer, date and showtime buttons. It records rotation
     * counts and pushes the views. Any exception inside the drawing block is logged, and the
     * widget stays as last pushed.
     */
    suspend fun updateMoviesInfoWidget(theater: Theater?, context: Context?, views: RemoteViews, appWidgetManager: AppWidgetManager?, updateMovieInfo: Boolean, appWidgetId: Int?) {
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                // All three calendars include the current time of day, so the window edges fall at
                // this hour on those days, not at midnight.
                val beforeNowCalendar = Calendar.getInstance()
                beforeNowCalendar.add(Calendar.DATE, -beforeNowReleaseDateSearch)
                val afterNowCalendar = Calendar.getInstance()
                afterNowCalendar.add(Calendar.DATE, afterNowReleaseDateSearch)
                val nowCalendarDate = Calendar.getInstance()
                val movieIdsWithoutReleaseDate: MutableSet<String> = mutableSetOf()

                // A null theater means no theater could be chosen. The widget shows the
                // choose-theater prompt, pushes it and stops.
                if (theater == null) {
                    views.setViewVisibility(R.id.widget_layout_loader, View.GONE)
                    views.setViewVisibility(R.id.layout_widget_choose_theater, View.VISIBLE)
                    context?.let {
                        val intent = PendingIntent.getActivity(it, 0, MainActivity.newIntent(it, "theater"), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT)
                        views.setOnClickPendingIntent(R.id.button_choose_theater, intent)
                    }
                    appWidgetManager?.updateAppWidget(appWidgetId ?: 0, views)
                    return@withContext
                }
                val theaterWithDetails = theater.id
                val firstShowtimeAfterNowDate = DateTimeUtils.roomDayFormat.format(beforeNowCalendar.time)
                val lastShowtimeInTwoDays = DateTimeUtils.roomDayFormat.format(afterNowCalendar.time)
                // Refreshes stored showtimes for this theater between the two formatted day
                // bounds, then reads them back from the repository.
                InjectorUtils.provideRepository(context!!).fetchSingleTheaterWithDateRange(
                    context, theaterWithDetails, firstShowtimeAfterNowDate, lastShowtimeInTwoDays, false)

                val showtimesForTheater = InjectorUtils.provideRepository(context).getShowtimesForTheaterId(theaterWithDetails)

                val movieSet: MutableSet<Movie> = mutableSetOf()
                val movieCountMap = mutableMapOf<String, Int>()
                // Movies not found locally are skipped. Movies without a release date are
                // collected so their details can be fetched at the end of the pass and counted in
                // a later one.
                showtimesForTheater.forEach { showtime ->
                    val movie = InjectorUtils.provideRepository(context).getMovieById(showtime.movieId)
                    if (movie != null) {
                        if (!movie.releaseDate.isNullOrEmpty()) {
                            movieSet.add(movie)
                        } else {
                            movieIdsWithoutReleaseDate.add(showtime.movieId)
                        }
                    }
                }

                // Keeps movies whose release date parses and lies strictly inside the window. A
                // date that fails to parse drops the movie instead of failing the pass.
                var moviesWithTickedAndRelease = movieSet.filter { movie ->
                    try {
                        val movieDate = DateTimeUtils.apiDateFormat.parse(movie.releaseDate)
                        movieDate.after(beforeNowCalendar.time) && movieDate.before(afterNowCalendar.time)
                    } catch (e: Exception) {
                        false
                    }
                }.toList()
                // Maps each eligible movie id to how often Prefs says it was already shown on the
                // widget.
                moviesWithTickedAndRelease.forEach {
                    movieCountMap[it.id] = Prefs(context).getNumberMovieShownOnWidget(it.id)
                }
                var displayedMovie: Movie? = null
                // Only used once the refetch retries are exhausted
                var fallbackMovie: Movie? = null
                // Three cases. When not rotating and the last shown movie is still among this
                // theater's movies, it is kept, even if it is outside the release window. When not
                // rotating, or when nothing is in the window, only a fallback is set and
                // displayedMovie stays null. Otherwise the least-shown movie is chosen.
                if (moviesWithTickedAndRelease.isNotEmpty() && !updateMovieInfo &&
                    movieSet.firstOrNull { movie -> Prefs(context).lastMovieOnWidget?.first == movie.id } != null
                ) {
                    displayedMovie = movieSet.firstOrNull { movie ->
                        Prefs(context).lastMovieOnWidget?.first == movie.id
                    }
                } else if (moviesWithTickedAndRelease.isEmpty() || !updateMovieInfo) {
                    fallbackMovie = moviesWithTickedAndRelease.firstOrNull()
                        ?: movieSet.firstOrNull()
                } else {
                    // minByOrNull returns the first minimum in map order, which follows the
                    // filtered list. With counts {X: 3, Y: 1, Z: 1}, Y is chosen.
                    displayedMovie = movieSet.firstOrNull { movie ->
                        movie.id == movieCountMap.toList().minByOrNull { (_, count) -> count }?.first
                    }
                }
                // Every case that leaves displayedMovie null schedules a rerun after refetchDelay
                // and ends this pass. delayedUpdateTheaterInfos ignores the request if a retry is
                // already waiting for this widget.
                if (displayedMovie == null && refetchRetryCount < refetchRetryMax) {
                    refetchRetryCount++
                    delayedUpdateTheaterInfos(context, appWidgetManager, appWidgetId!!, views)
                    return@withContext
                }
                if (refetchRetryCount < refetchRetryMax && displayedMovie == null) {
                    return@withContext
                }
                // A retry scheduled since the latest updateTheaterInfos call is removed from the
                // map under its lock and cancelled, because a movie is about to be drawn.
                if (refetchPending) {
                    try {
                        synchronized(refetchJobs) { refetchJobs.remove(appWidgetId ?: 0) }?.cancel()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e("WIDGET_LOG_UTIL", "cancel refetchJob Error ${Unit}")
                    }
                }
                // With nothing to show, the widget keeps whatever was pushed last.
                if (displayedMovie == null && fallbackMovie == null) {
                    return@withContext
                }
                if (fallbackMovie != null) {
                    displayedMovie = fallbackMovie
                }
                try {
                    // A poster that fails to load leaves the placeholder, as a movie without one.
                    val posterPicture = if (displayedMovie!!.posterPicture != null) {
                        val futurePicture = Glide.with(context)
                            .asBitmap()
                            .load(displayedMovie.posterPicture)
                            .submit()
                        try { futurePicture.get() } catch (e: ExecutionException) { null }
                    } else null
                    if (posterPicture != null) {
                        // Scales the poster so its longer side equals the screen width in pixels,
                        // then rounds its corners by 30 dp.
                        val pictureResize = getResizedBitmap(posterPicture!!, maxSize = getWidthPictureOverriden(context))
                        views.setImageViewBitmap(
                            R.id.poster_widget,
                            getRoundedCornerBitmap(pictureResize!!, Utils.dpToPx(30))
                        )
                    } else {
                        views.setImageViewResource(R.id.poster_widget, R.drawable.placeholder_poster)
                    }
                    views.setTextViewText(R.id.widget_title_movie, displayedMovie.title)

                    // A certification is shown either as text, with the icon hidden, or as an icon
                    // when a drawable exists for it. With neither, both views end up hidden.
                    if (shouldDisplayRatingText(displayedMovie.certification)) {
                        views.setTextViewText(R.id.widget_warning_text, displayedMovie.certification)
                        views.setViewVisibility(R.id.widget_warning_icon, View.GONE)
                    } else {
                        val warningIconDrawable = ratingDrawableRes(displayedMovie.certification)
                        if (warningIconDrawable != null) {
                            views.setImageViewResource(R.id.widget_warning_icon, warningIconDrawable)
                        } else {
                            views.setViewVisibility(R.id.widget_warning_icon, View.GONE)
                        }
                        views.setViewVisibility(R.id.widget_warning_text, View.GONE)
                    }
                    // The trailer button opens TrailerActivity without keeping it in history. The
                    // movie's hashCode is the request code, so different movies get separate
                    // PendingIntents despite FLAG_CANCEL_CURRENT.
                    if (!displayedMovie?.trailer.isNullOrEmpty()) {
                        withContext(Dispatchers.Main) {
                            val tempIntent = TrailerActivity.newIntent(
                                context = context,
                                title = displayedMovie!!.title!!,
                                url = displayedMovie!!.trailer!!,
                                invokedFromWidget = true,
                                movieId = displayedMovie!!.id
                            )
                            tempIntent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                            val trailerIntent = PendingIntent.getActivity(
                                context,
                                displayedMovie!!.hashCode(),
                                tempIntent,
                                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
                            )
                            views.setOnClickPendingIntent(R.id.trailer_layout_widget, trailerIntent)
                            views.setViewVisibility(R.id.trailer_layout_widget, View.VISIBLE)
                        }
                    } else {
                        views.setViewVisibility(R.id.trailer_layout_widget, View.GONE)
                        // With no trailer on a rotating pass, the movie's details are fetched.
                        // When that finishes, the whole pass reruns with updateMovieInfo set to
                        // false, so it keeps the movie recorded in Prefs instead of rotating
                        // again.
                        if (updateMovieInfo) {
                            withContext(Dispatchers.IO) {
                                InjectorUtils.provideRepository(context).fetchSingleMovie(context, displayedMovie!!.id, object : BasicListener {
                                    override fun onFinish() {
                                        GlobalScope.launch {
                                            updateTheaterInfos(context, appWidgetManager, appWidgetId!!, false, views)
                                        }
                                    }
                                })
                            }
                        }
                    }

                    // addView appends and the same views object is reused across passes, so
                    // earlier showtime buttons and "show more" views are removed first.
                    views.removeAllViews(R.id.linear_layout_showtimes)
                    views.removeAllViews(R.id.layout_tall_widget_show_more)

                    views.setTextViewText(
                        R.id.text_date_widget,
                        DateTimeUtils.displayDateFRFormat.format(
                            nowCalendarDate.time
                        )
                    )

                    // Keeps only this movie's showtimes that start after now. A start time that
                    // fails to parse throws and is caught by the outer catch.
                    val showTimesForDate = showtimesForTheater.filter { showtime ->
                        showtime.movieId == displayedMovie.id &&
                                DateTimeUtils.roomDateFormat.parse(showtime.startDateTime).after(nowCalendarDate.time)
                    }

                    var finalDateString = DateTimeUtils.displayDateFRFormat.format(nowCalendarDate.time)
                    // Without upcoming showtimes, one button reads no_showtimes and opens the
                    // movie's page, and the date label stays at today.
                    if (showTimesForDate.isEmpty()) {
                        val showtimeButton = RemoteViews(context.packageName, R.layout.layout_widget_showtimes)
                        showtimeButton.setTextViewText(R.id.text_view_showtime_widget, context.getString(R.string.no_showtimes))
                        views.setTextViewText(R.id.text_date_widget, finalDateString)

                        val infoPendingIntent = PendingIntent.getActivity(
                            context,
                            displayedMovie.hashCode(),
                            MovieActivity.newIntent(context, displayedMovie.id, false),
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
                        )
                        showtimeButton.setOnClickPendingIntent(R.id.text_view_showtime_widget, infoPendingIntent)
                        views.addView(R.id.linear_layout_showtimes, showtimeButton)

                    } else {
                        // Sorts on the raw startDateTime strings. The earliest showtime fixes the
                        // day shown, and only showtimes whose formatted day matches it are kept.
                        // For example, with 14:00, 17:00, 20:00 and 22:00 tomorrow and two
                        // buttons, 14:00 and 17:00 become buttons, and "more" reports 2.
                        val nextShowTime = showTimesForDate.sortedBy { showtime -> showtime.startDateTime }
                        val firstDate = nextShowTime.first()
                        finalDateString = DateTimeUtils.displayDateFRFormat.format(
                            DateTimeUtils.roomDateFormat.parse(firstDate.startDateTime)
                        )
                        val finalDateNextShowTimes = nextShowTime.filter { showtime ->
                            val currentShowtimeDate = DateTimeUtils.roomDateFormat.parse(showtime.startDateTime)

                            currentShowtimeDate.after(nowCalendarDate.time) && finalDateString == DateTimeUtils.displayDateFRFormat.format(currentShowtimeDate)
                        }
                        val finalNextShowTimes = finalDateNextShowTimes.take(showtimeButtonAmount)

                        finalNextShowTimes.forEach { showtime ->
                            val showtimeButton = RemoteViews(context.packageName, R.layout.layout_widget_showtimes)
                            showtimeButton.setTextViewText(
                                R.id.text_view_showtime_widget,
                                DateTimeUtils.hourFRTicket.format(DateTimeUtils.roomDateFormat.parse(showtime.startDateTime))
                            )
                            // Each button opens the booking web view for that showtime. The
                            // showtime's hashCode is the request code, so each button keeps its
                            // own intent.
                            val currentShowtimeIntent = BookingWebviewActivity.newShowtimeIntent(context, showtime.id)
                            val showTimePendingIntent = PendingIntent.getActivity(
                                context,
                                showtime.hashCode(),
                                currentShowtimeIntent,
                                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
                            )
                            showtimeButton.setOnClickPendingIntent(R.id.text_view_showtime_widget, showTimePendingIntent)
                            views.addView(R.id.linear_layout_showtimes, showtimeButton)
                        }
                        views.setTextViewText(R.id.text_date_widget, finalDateString)
                        // The extra count is the day's showtimes minus the buttons shown. Wide and
                        // small layouts, with at most 2 buttons, append it to the showtime row.
                        // The tall layout puts it in its own container.
                        if (finalDateNextShowTimes.size > showtimeButtonAmount) {
                            if (showtimeButtonAmount <= 2) {
                                val showTimeButton = RemoteViews(context.packageName, R.layout.layout_widget_show_more_wide)
                                val textColored =
                                    String.format(
                                        context.getString(R.string.show_digit_more),
                                        finalDateNextShowTimes.size - showtimeButtonAmount
                                    )
                                showTimeButton.setTextViewText(R.id.widget_text_showtimes_view_more, HtmlCompat.fromHtml(textColored, HtmlCompat.FROM_HTML_MODE_COMPACT))
                                views.addView(R.id.linear_layout_showtimes, showTimeButton)
                                setCommonIconsColor(context, views)
                            } else {
                                val showTimeButton = RemoteViews(context.packageName, R.layout.layout_widget_show_more_tall)
                                val textColored =
                                    String.format(
                                        context.getString(R.string.show_digit_more),
                                        finalDateNextShowTimes.size - showtimeButtonAmount
                                    )
                                showTimeButton.setTextViewText(R.id.widget_text_showtimes_view_more_tall, HtmlCompat.fromHtml(textColored, HtmlCompat.FROM_HTML_MODE_COMPACT))
                                views.addView(R.id.layout_tall_widget_show_more, showTimeButton)
                                setCommonIconsColor(context, views)
                            }
                        }
                    }
                    // Tapping anywhere else on the widget opens the movie's page.
                    val infoPendingIntent = PendingIntent.getActivity(
                        context,
                        displayedMovie.hashCode(),
                        MovieActivity.newIntent(context, displayedMovie.id, false),
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
                    )
                    views.setOnClickPendingIntent(R.id.full_layout_widget, infoPendingIntent)
                    // Reveals the content and hides the loader and the prompt; nothing is visible
                    // to the user until the push below.
                    views.setViewVisibility(R.id.widget_layout_content_movie, View.VISIBLE)

                    views.setViewVisibility(R.id.widget_layout_loader, View.GONE)

                    views.setViewVisibility(R.id.layout_widget_choose_theater, View.GONE)

                    // Only rotating passes record the movie and raise its show count. Resize and
                    // post-fetch reruns pass false, so they do not inflate the counts used for
                    // rotation.
                    if (updateMovieInfo) {
                        Prefs(context).lastMovieOnWidget = Pair(displayedMovie.id, Calendar.getInstance().timeInMillis)
                        Prefs(context).incrementNumberMovieShownOnWidget(displayedMovie.id)
                    }
                    // Fetches the movies that lacked a release date, one after another, so later
                    // passes can consider them.
                    movieIdsWithoutReleaseDate.forEach { movieId ->
                        withContext(Dispatchers.IO) {
                            InjectorUtils.provideRepository(context).fetchSingleMovie(
                                context, movieId, null)
                        }
                    }

                    // A null appWidgetId pushes to id 0.
                    appWidgetManager?.updateAppWidget(appWidgetId ?: 0, views)
                } catch(e: Exception) {
                    Log.e("WIDGET_LOG_UTIL", e.stackTraceToString())
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Returns the width in pixels of the default display, which is used as the largest poster
     * side.
     */
    fun getWidthPictureOverriden(context: Context?): Int {
        val wm = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display?.getSize(size)
        return size.x
    }

    /**
     * Scales so the longer side equals maxSize and keeps the aspect ratio; smaller images are
     * scaled up. For example, 1000x1500 with maxSize 1080 has a ratio of about 0.667 and becomes
     * 720x1080. A square image takes the else branch.
     */
    fun getResizedBitmap(image: Bitmap, maxSize: Int): Bitmap? {
        var width = image.width
        var height = image.height
        val bitmapRatio = width.toFloat() / height.toFloat()
        if (bitmapRatio > 1) {
            width = maxSize
            height = (width / bitmapRatio).toInt()
        } else {
            height = maxSize
            width = (height * bitmapRatio).toInt()
        }
        return Bitmap.createScaledBitmap(image, width, height, true)
    }

    /**
     * While a delayed refresh is waiting for a widget, further requests for that widget are
     * dropped. After refetchDelay, it reruns as a fresh update.
     */
    fun delayedUpdateTheaterInfos(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetId: Int, views: RemoteViews) {
        // The check and the insert share one lock, so two passes for the same widget cannot both
        // schedule a retry.
        synchronized(refetchJobs) {
            if (refetchJobs.containsKey(appWidgetId)) {
                return
            }
            refetchPending = true
            refetchJobs[appWidgetId] =
                GlobalScope.launch(Dispatchers.IO) {
                    delay(refetchDelay)
                    // The job removes its own entry before rerunning, so that pass can schedule a
                    // new retry if it again finds no movie.
                    synchronized(refetchJobs) { refetchJobs.remove(appWidgetId) }
                    updateTheaterInfos(context, appWidgetManager, appWidgetId, true,views)
                }
        }
    }

    /**
     * Paints a rounded rectangle, then draws the bitmap with SRC_IN, so bitmap pixels are kept
     * only inside that shape and the corners stay transparent. The rectangle's color serves only
     * as a mask. The output always has the source's full size; a smaller width only narrows the
     * area that is drawn.
     */
    fun getRoundedCornerBitmap(bitmap: Bitmap, pixels: Int, width: Int? = null): Bitmap {
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val color = -0xbdbdbe
        val paint = Paint()
        val rect = Rect(0, 0, width ?: bitmap.width, bitmap.height)
        val rectF = RectF(rect)
        val roundPx = pixels.toFloat()
        paint.isAntiAlias = true
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = color
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)
        return output
    }

    /**
     * Tints five icon views by calling setColorFilter on each through RemoteViews, with colors
     * read from the app's resources.
     */
    fun setCommonIconsColor(context: Context, views: RemoteViews) {
        views.setInt(R.id.play_image_widget,"setColorFilter",
            ContextCompat.getColor(context,R.color.light_widgetTrailer))
        views.setInt(R.id.iv_location_icon,"setColorFilter",
            ContextCompat.getColor(context,R.color.light_widgetIcon))
        views.setInt(R.id.iv_calendar_icon,"setColorFilter",
            ContextCompat.getColor(context,R.color.light_widgetIcon))
        views.setInt(R.id.widget_warning_icon,"setColorFilter",
            ContextCompat.getColor(context,R.color.light_widgetTrailer))
        views.setInt(R.id.showtimes_view_more_arrow,"setColorFilter",
            ContextCompat.getColor(context,R.color.light_widgetSubtitles))
    }

}
