/*
 * Exercises OptimusRepository end to end against a local BackendServer and a fresh in-memory Room
 * database, checking what the repository stores and what its login listeners receive. setUp starts
 * the server, builds and opens the database, and then wires the repository to the two Retrofit
 * services and that database. tearDown tells the repository to stop its job before closing the
 * database, and stops the server last. Work that finishes later on the main thread is awaited
 * either with waitFor, which polls a Room read, or with CompletableFuture.await, which polls a
 * future. Both pump the Robolectric main looper on every round.
 */
package com.gardenor.optimusprime.api

import android.app.Application
import androidx.room.Room
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.model.ConnectionData
import com.gardenor.optimusprime.utils.core.DateTimeUtils
import com.gardenor.optimusprime.utils.core.LoginListener
import com.gardenor.optimusprime.utils.core.UserManager
import com.google.android.gms.recaptcha.Recaptcha
import com.google.android.gms.recaptcha.RecaptchaAction
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubserver.BackendServer
import java.util.Calendar
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/**
 * The repository's fetches through APIService against the backend stand-in server (127.0.0.1:8089,
 * BuildConfig.ENDPOINT), stored into Room and read back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OptimusRepositoryTest {
    private lateinit var server: BackendServer
    private lateinit var context: Application
    private lateinit var db: MyDatabase
    private lateinit var repository: OptimusRepository

    @Before
    fun setUp() {
        server = BackendServer.start(BackendServer.DEFAULT_PORT)
        context = RuntimeEnvironment.getApplication()
        // Being in-memory, the database starts empty in each test. allowMainThreadQueries lets the
        // runBlocking test bodies and waitFor read Room directly on the test thread.
        db = Room.inMemoryDatabaseBuilder(context, MyDatabase::class.java).allowMainThreadQueries().build()
        // Opened here, so that no worker is still opening it (and waiting for this thread) when tearDown closes it
        db.openHelper.writableDatabase
        // Only the database is created per test; the two services are taken from
        // APIRetrofitInstance and AppConfigRetrofitInstance as they stand.
        repository = OptimusRepository(APIRetrofitInstance.service, AppConfigRetrofitInstance.service, db)
    }

    @After
    fun tearDown() {
        // The repository is told to stop its job before the database it writes into is closed.
        repository.killJob()
        db.close()
        server.stop()
    }

    /** Polls until the check holds, letting main-thread callbacks run meanwhile. */
    private fun <T> waitFor(read: suspend () -> T, check: (T) -> Boolean): T {
        // The deadline is 15 seconds. On timeout it returns the last value read instead of
        // throwing, so the assertion that follows reports the failure with that value.
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            // Runs the tasks already posted to the main looper, which would otherwise never
            // execute while this thread polls.
            ShadowLooper.idleMainLooper()
            val value = runBlocking { read() }
            if (check(value) || System.currentTimeMillis() > end) return value
            Thread.sleep(50)
        }
    }

    /**
     * Uses the same looper pumping as waitFor, but with a future. If the future is still not done
     * after the deadline, get waits one more second and then throws, which fails the test.
     */
    private fun <T> CompletableFuture<T>.await(): T {
        val end = System.currentTimeMillis() + 15_000
        while (!isDone && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return get(1, TimeUnit.SECONDS)
    }

    /** A token of the reCAPTCHA stand-in for the login action, as MainActivity gets one. */
    private fun recaptchaToken(): String {
        val client = Recaptcha.getClient(context)
        // The client is initialised and the "login" action is executed synchronously through the
        // returned tasks' result. The token produced is what loginUser receives.
        return client.execute(client.init("site-key").result, RecaptchaAction("login")).result.tokenResult
    }

    /**
     * Folds both outcomes into one future. Success completes it with the ConnectionData, and
     * failure completes it with the Boolean flag, where null becomes false. Callers therefore
     * either cast to ConnectionData or compare against true or false.
     */
    private fun loginListener(result: CompletableFuture<Any>) = object : LoginListener {
        override fun onSuccess(connexionData: ConnectionData) { result.complete(connexionData) }
        override fun onFailed(hasToChangePassword: Boolean?) { result.complete(hasToChangePassword ?: false) }
    }

    @Test
    fun catalogFetchesAreStoredAndReadBack() = runBlocking {
        // The read comes right after the fetch with no polling, so the movies must already be
        // stored when fetchNowPlayingMovies returns.
        repository.fetchNowPlayingMovies(context)
        val nowPlaying = repository.getNowPlayingMovies()
        assertTrue(nowPlaying.isNotEmpty())
        assertTrue(nowPlaying.all { it.isInNowPlaying == true && !it.title.isNullOrEmpty() })

        // Around Paris Bastille, 50 km: the Paris theaters, not the ones of other cities.
        repository.fetchTheaters(context, 48.8540, 2.3720)
        val theaters = repository.getTheaters()
        assertTrue(theaters.any { it.id == 1 && it.name == "Gardenor Paris Bastille" })
        assertTrue(theaters.all { it.latitude != null && Math.abs(it.latitude!! - 48.85) < 1.0 })

        // Tomorrow's date is formatted with roomDayFormat, the same day key that the stored
        // showtimes carry in their day field.
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }.time
        val day = DateTimeUtils.roomDayFormat.format(tomorrow)
        repository.fetchSingleTheaterWithSpecificDate(context, 1, day, fetchMovies = false)
        // Showtimes are not necessarily stored by the time the fetch returns, so this polls until
        // at least one appears for theater 1.
        val showtimes = waitFor({ repository.getShowtimesForTheaterId(1) }) { it.isNotEmpty() }
        assertTrue(showtimes.isNotEmpty())
        assertTrue(showtimes.all { it.theaterId == 1 && it.day == day && it.bookingUrl.isNotEmpty() })
        assertFalse(repository.getAttributesFromShowtimes(showtimes).isEmpty())

        repository.fetchEvents(context)
        // first() takes the flow's current emission, which reflects the events fetchEvents just
        // stored.
        val events = repository.flowEvents.first()
        assertTrue(events.isNotEmpty())
        assertTrue(repository.flowEventsFilters.first().isNotEmpty())
    }

    @Test
    fun loginStoresTheSessionAndABadPasswordFails() {
        // The session checks below read back what loginUser wrote into this UserManager.
        val userManager = UserManager.getInstance(context)
        val ok = CompletableFuture<Any>()
        repository.loginUser(context, LoginUserInfo("marie.dupont@example.com", "cinema123"), recaptchaToken(), loginListener(ok))
        val data = ok.await() as ConnectionData
        assertEquals("Marie", data.profile?.firstName)
        assertEquals(data.memberSessionId, userManager.sessionId)
        assertTrue(userManager.isConnected)
        assertEquals("marie.dupont@example.com", userManager.identifier)

        val bad = CompletableFuture<Any>()
        // A wrong password ends in onFailed. A null or false flag both complete the future with
        // false.
        repository.loginUser(context, LoginUserInfo("marie.dupont@example.com", "wrong"), recaptchaToken(), loginListener(bad))
        assertEquals(false, bad.await())
    }

    @Test
    fun sessionRefreshFallsBackToTheRefreshTokenThenGivesUp() {
        val userManager = UserManager.getInstance(context)
        val login = CompletableFuture<Any>()
        repository.loginUser(context, LoginUserInfo("paul.martin@example.com", "popcorn"), recaptchaToken(), loginListener(login))
        val data = login.await() as ConnectionData

        // A dead session id: the profile call fails, the refresh token gives a new session.
        userManager.sessionId = "expired"
        val refreshed = CompletableFuture<Any>()
        repository.refreshUserSession(context, false, loginListener(refreshed))
        val newData = refreshed.await() as ConnectionData
        assertEquals(newData.memberSessionId, userManager.sessionId)
        assertFalse(newData.memberSessionId == "expired")

        // Both dead: the session id and then the refresh token are dropped, the listener hears it.
        userManager.sessionId = "expired"
        userManager.memberRefreshToken = "expired"
        val failed = CompletableFuture<Any>()
        repository.refreshUserSession(context, false, loginListener(failed))
        assertEquals(true, failed.await())
        assertEquals(OptimusPrime.NONE, userManager.sessionId)
        assertEquals(OptimusPrime.NONE, userManager.memberRefreshToken)
        assertFalse(data.memberSessionId.isEmpty())
    }
}
