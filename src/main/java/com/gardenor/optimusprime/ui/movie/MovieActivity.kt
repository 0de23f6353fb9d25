/*
 * Shows a film's detail screen: it reads a movie reference from its launch extras, resolves it
 * through the repository, and swaps a loading fragment for a MovieFragment inside R.id.container.
 * The reference can be an internal movie id, an external id or a box-office id, and the companion
 * object's factory methods fill in one of them. Every value of selectedLocation reruns the whole
 * fetch and redraw: the initial pick_location text, a state from observeLocationStates, or a pick
 * returned to onActivityResult. A separate coroutine sets the toolbar title from the local
 * database.
 */
package com.gardenor.optimusprime.ui.movie

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.features.metrics.OptimusAnalytics
import com.gardenor.optimusprime.ui.common.BaseActivity
import com.gardenor.optimusprime.ui.common.LoadingFragment
import com.gardenor.optimusprime.ui.home.MainActivity
import com.gardenor.optimusprime.utils.activity.BundleManager
import com.gardenor.optimusprime.utils.core.BasicListener
import com.gardenor.optimusprime.utils.core.IdListener
import com.gardenor.optimusprime.utils.core.InjectorUtils
import com.gardenor.optimusprime.utils.core.PermissionsManager
import com.gardenor.optimusprime.utils.core.optimus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MovieActivity : BaseActivity() {
    /**
     * Reset to false each time the activity resumes.
     */
    var hasClickedOnShowtime: Boolean = false
    /**
     * Drives reloading: onCreate observes it, so each new value shows the loading view and fetches
     * the movie again.
     */
    val selectedLocation: MutableLiveData<String> = MutableLiveData<String>()

    override fun onResume() {
        super.onResume()
        hasClickedOnShowtime = false
        // Rechecks location permission and settings each time the activity returns to the
        // foreground, and refreshes the device location when the settings-update callback fires.
        optimus(this).manageLocationPermissionState(this)
        PermissionsManager.handleLocationSettingsUpdate(this) {
            refreshDeviceLocation()
        }
    }

    /**
     * The toolbar up arrow behaves like the back button, and other items go to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_basic)

        // Set before the observer below is attached, so LiveData delivers this value once the
        // activity is active, and that triggers the first fetch.
        selectedLocation.value = getString(R.string.pick_location)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setBackgroundDrawable(
            ColorDrawable(
                DSTheme.colors.bgTransparentToolbar
            )
        )
        window.setBackgroundDrawable(ColorDrawable(DSTheme.colors.background)) // what the see-through bar shows
        // Shown at once so the container is not empty while the extras are read. It is shown again
        // below and on every location change.
        displayLoadingView()

        OptimusAnalytics.sendScreenName(this, "Film Detail")
        // Each extract reads one extra from the launch intent. Whichever of movieId,
        // movieExternalId and boxofficeId is non-empty picks the fetch path below, checked in that
        // order of priority.
        val movieId = BundleManager().from(this).extractMovie()
        val movieExternalId = BundleManager().from(this).extractExternalMovieId()
        val boxofficeId = BundleManager().from(this).extractBoxofficeId()
        val nowPlaying = BundleManager().from(this).extractNowPlaying()
        val selectedTab = BundleManager().from(this).extractTab()
        val repository = InjectorUtils.provideRepository(this)
        displayLoadingView()

        // Location states from the base class are pushed into selectedLocation, so they trigger a
        // reload through the observer.
        observeLocationStates { selectedLocation.value = it }

        selectedLocation.observe(this, Observer {
            displayLoadingView()
            // An internal id wins even when an external or box-office id is also present.
            if (movieId.isNotEmpty()) {
                repository.fetchSingleMovie(this, movieId, object : BasicListener {
                    override fun onFinish() {
                        // The fetch is asynchronous, so if the activity was torn down meanwhile no
                        // fragment transaction is attempted.
                        if (!this@MovieActivity.supportFragmentManager.isDestroyed) {
                            // A now-playing film opens with no show date; otherwise the next show
                            // date is looked up first.
                            if (nowPlaying) {
                                displayMoviesInfos(movieId, nowPlaying, selectedTab)
                            } else {
                                GlobalScope.launch(Dispatchers.IO) {
                                    var nextShowDate = async {
                                        repository.getNextShowdateForMovie(movieId)
                                    }.await()

                                    // Only the first date of the list is passed on. An empty list
                                    // yields an empty date string, so the fragment gets nowPlaying
                                    // false and no date.
                                    if (nextShowDate.isNotEmpty()) {
                                        displayMoviesInfos(movieId, nextShowDate[0], selectedTab)
                                    } else {
                                        displayMoviesInfos(movieId, "", selectedTab)
                                    }
                                }
                            }
                        }
                    }
                })
            } else {
                if (movieExternalId.isNotEmpty()) {
                    // The external id is translated into the app's own id, which the listener
                    // receives in ongetId.
                    repository.fetchSingleInternalMovie(this, movieExternalId, object : IdListener {
                        override fun ongetId(internalId: String) {
                            GlobalScope.launch(Dispatchers.Main) {
                                var nextShowDate =
                                    repository.getNextShowdateForMovie(internalId)
                                // Read from the local database to set the title and, when no show
                                // date exists, to decide the now-playing flag.
                                val movieItem = MyDatabase.get(this@MovieActivity).movieDao()
                                    .getMovieById(internalId)
                                // With a date, the fragment gets that date and nowPlaying false.
                                // Without one, nowPlaying comes from the stored movie, and a
                                // missing movie counts as false. The tab is 0 on this path.
                                if (nextShowDate.isNotEmpty()) {
                                    withContext(Dispatchers.Main) {
                                        displayMoviesInfos(internalId, nextShowDate[0], 0)
                                        title = movieItem?.title ?: ""
                                    }
                                } else {
                                    withContext(Dispatchers.Main) {
                                        displayMoviesInfos(internalId, movieItem?.isInNowPlaying == true, 0)
                                        title = movieItem?.title ?: ""
                                    }
                                }
                            }
                        }

                        // An external id that cannot be resolved sends the user to the main screen
                        // and closes this one.
                        override fun onFailed() {
                            Log.e("MovieActivity", "error with movieExternalId")
                            startActivity(MainActivity.newIntent(applicationContext))
                            finish()
                        }
                    })
                } else if (boxofficeId.isNotEmpty()) {
                    // Same flow as the external-id branch, except that the box-office id is what
                    // gets translated into the internal id.
                    repository.fetchSingleBoxofficeMovie(this, boxofficeId, object : IdListener {
                        override fun ongetId(internalId: String) {
                            GlobalScope.launch(Dispatchers.Main) {
                                var nextShowDate =
                                    repository.getNextShowdateForMovie(internalId)
                                val movieItem = MyDatabase.get(this@MovieActivity).movieDao()
                                    .getMovieById(internalId)
                                if (nextShowDate.isNotEmpty()) {
                                    withContext(Dispatchers.Main) {
                                        displayMoviesInfos(internalId, nextShowDate[0], 0)
                                        title = movieItem?.title ?: ""
                                    }
                                } else {
                                    withContext(Dispatchers.Main) {
                                        displayMoviesInfos(internalId, movieItem?.isInNowPlaying == true, 0)
                                        title = movieItem?.title ?: ""
                                    }
                                }
                            }
                        }

                        // A box-office id that cannot be resolved also falls back to the main
                        // screen and finishes this activity.
                        override fun onFailed() {
                            Log.e("MovieActivity", "error with movieBoxofficeId")
                            startActivity(MainActivity.newIntent(applicationContext))
                            finish()
                        }
                    })
                }
            }

        })

        // Runs once at creation, separate from the observer, and looks up the title by the movieId
        // extra. The external and box-office paths also set the title once their internal id is
        // known.
        GlobalScope.launch(Dispatchers.IO) {
            val name = MyDatabase.get(this@MovieActivity).movieDao().getMovieName(movieId)
            withContext(Dispatchers.Main) {
                title = name
            }

        }
    }

    /**
     * Replaces whatever sits in the container. commitAllowingStateLoss lets the transaction run
     * even after the state has been saved, as can happen when a callback returns late.
     */
    private fun displayLoadingView() {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, LoadingFragment.instance(), "loading")
            .commitAllowingStateLoss()
    }

    /**
     * Overload for the now-playing case, where the date argument is an empty string. Both
     * overloads replace the current fragment under the tag movie_details.
     */
    private fun displayMoviesInfos(movieId: String, nowPlaying: Boolean, selectedTab: Int) {
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.container,
                MovieFragment.instance(
                    movieId,
                    nowPlaying,
                    "",
                    selectedTab
                ), "movie_details"
            )
            .commitAllowingStateLoss()
    }

    /**
     * Overload for a known show date, where nowPlaying is false. Kotlin picks between the
     * overloads by the type of the second argument, Boolean or String.
     */
    private fun displayMoviesInfos(movieId: String, nextShowDate: String, selectedTab: Int) {
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.container,
                MovieFragment.instance(
                    movieId,
                    false,
                    nextShowDate,
                    selectedTab
                ), "movie_details"
            )
            .commitAllowingStateLoss()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // location permission request
            PermissionsManager.UPDATE_LOCATION_REQUEST_CODE -> {
                // One granted permission is enough to refresh the location.
                val filteredLocationResults = grantResults.filter { it == PackageManager.PERMISSION_GRANTED }
                // Example: results of denied and granted keep one entry, so the location is
                // refreshed. If every result is denied, the list is empty and nothing happens.
                if (filteredLocationResults.isNotEmpty()) {
                    refreshDeviceLocation()
                }
            } else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == PickLocationActivity.REQUEST_DEVICE_LOCATION_CODE && resultCode == RESULT_OK) {
            // A missing intent or extra leaves everything unchanged. Setting selectedLocation
            // triggers the observer in onCreate, which reloads the movie.
            data?.getStringExtra("pickedLocation")?.let { pickedLocation ->
                selectedLocation.value = pickedLocation
                // Only these two values change the location type. Any other picked name updates
                // the label but keeps the type as it was.
                if (pickedLocation == getString(R.string.current_location)) {
                    optimus(application).setTypeLocation(OptimusPrime.CURRENT_LOCATION)
                } else if (pickedLocation == "pickedLocation") {
                    optimus(application).setTypeLocation(OptimusPrime.PICKED_LOCATION)
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        /**
         * The caller supplies the internal id, the now-playing flag and an optional tab, which
         * defaults to 0.
         */
        fun newIntent(context: Context, id: String, nowPlaying: Boolean, tab: Int = 0): Intent {
            return Intent(context, MovieActivity::class.java).also {
                BundleManager()
                    .attachMovie(id)
                    .attachNowPlaying(nowPlaying)
                    .attachTab(tab)
                    .into(it)
            }
        }

        /**
         * Same as newIntent with nowPlaying true and tab 0.
         */
        fun newIntentWithId(context: Context, id: String): Intent {
            return Intent(context, MovieActivity::class.java).also {
                BundleManager()
                    .attachMovie(id)
                    .attachNowPlaying(true)
                    .attachTab(0)
                    .into(it)
            }
        }

        /**
         * No movie id is attached, which lets onCreate reach its external-id branch. nowPlaying
         * and tab are stored, but only the internal-id branch reads them.
         */
        fun newIntentWithExternalId(context: Context, externalId: String): Intent {
            return Intent(context, MovieActivity::class.java).also {
                BundleManager()
                    .attachExternalMovieId(externalId)
                    .attachNowPlaying(true)
                    .attachTab(0)
                    .into(it)
            }
        }

        /**
         * The parameter is named externalId but is stored as the box-office id, which onCreate
         * tries only when both other ids are empty.
         */
        fun newIntentWithBoxofficeId(context: Context, externalId: String): Intent {
            return Intent(context, MovieActivity::class.java).also {
                BundleManager()
                    .attachBoxofficeId(externalId)
                    .attachNowPlaying(true)
                    .attachTab(0)
                    .into(it)
            }
        }
    }
}
