package com.gardenor.optimusprime.ui.booking

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gardenor.optimusprime.NewProcess
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.model.Showtime
import com.gardenor.optimusprime.utils.core.BookingWebviewListener
import com.gardenor.optimusprime.utils.core.InjectorUtils
import com.gardenor.optimusprime.utils.core.Prefs
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import java.util.Calendar
import java.io.File
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import com.google.gson.JsonParser
import stubserver.BackendServer

/**
 * What the booking tests share: the app prepared as after its start, showtimes fetched from the stand-in as the
 * theater page does, and the stand-in's web checkout filled in as the web view would post its forms.
 */
object WebCheckout {

    /**
     * The app as the splash leaves it: just paused (no restart), reminders allowed; with its own database and
     * repository, as a new process has (the singletons would still hold the previous test's app).
     */
    fun prepare(app: Application) {
        NewProcess.start(app)
        Prefs(app).lastPause = System.currentTimeMillis()
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Runs the main looper until read gives a value (the repository works on background threads). */
    fun <T : Any> waitFor(what: String, seconds: Int = 20, read: () -> T?): T {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            idle()
            read()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** A list's cell at a position, bound once scrolled to. */
    fun cell(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        return waitFor("cell $position") { list.findViewHolderForAdapterPosition(position)?.itemView }
    }

    /** What is read from each cell of a list, one by one. */
    fun <T> cells(list: RecyclerView, read: (View) -> T): List<T> = (0 until list.adapter!!.itemCount).map { read(cell(list, it)) }

    /** The texts shown in a view. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A showtime of theater 1 (tomorrow's first, or the one starting at `at`), stored as the theater page stores them. */
    fun showtime(app: Application, at: LocalDateTime? = null): Showtime {
        val repository = InjectorUtils.provideRepository(app)
        // the theaters around Paris first, as the Theaters tab lists them before a theater page opens
        runBlocking { repository.fetchTheaters(app, 48.8540, 2.3720) }
        val day = at?.toLocalDate() ?: LocalDate.now().plusDays(1)
        repository.fetchSingleTheaterWithSpecificDate(app, 1, day.toString())
        val start = at?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))
        return waitFor("the showtimes of $day") {
            runBlocking { repository.getShowtimesForTheaterId(1) }.firstOrNull { it.day == day.toString() && (start == null || it.startDateTime == start) }
        }
    }

    /** The stand-in server with, besides its data, a showtime of theater 1 starting in a few minutes (its start). */
    fun serveWithShowtimeIn(minutes: Long): Pair<BackendServer, LocalDateTime> {
        val start = LocalDateTime.now().plusMinutes(minutes).withSecond(0).withNano(0)
        val offset = start.toLocalDate().toEpochDay() - LocalDate.now().toEpochDay()
        val data = JsonParser.parseString(File(BackendServer.DEFAULT_DATA).readText()).asJsonObject
        data.getAsJsonArray("theaters")[0].asJsonObject.getAsJsonArray("schedule").add(JsonParser.parseString(
            """{"movie": "M100", "screen": "Salle 2", "times": ["${start.toLocalTime()}"], "attributes": ["VF"], "fromDay": $offset, "toDay": $offset}"""))
        val file = File.createTempFile("data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        return BackendServer.start(8089, file.toPath()) to start
    }

    /**
     * Fills the checkout pages from the booking URL: tickets (and food), seats, payment by bank card; returns
     * the thank-you URL the checkout ends on.
     */
    fun book(bookingUrl: String, tickets: Int = 2, food: Boolean = false): String {
        val start = request(bookingUrl)
        val ticketType = Regex("name=\"(t_[^\"]+)\"").find(start.body)!!.groupValues[1]
        val action = Regex("action=\"([^\"]+)\"").find(start.body)!!.groupValues[1]
        val seatsPage = request(origin(bookingUrl) + action, "$ticketType=$tickets" + if (food) "&c_POPCORN=1" else "").location!!
        val seats = request(origin(bookingUrl) + seatsPage).body.let { page ->
            Regex("name=\"seat\" value=\"([^\"]+)\">").findAll(page).map { it.groupValues[1] }.take(tickets).toList()
        }
        val pay = request(origin(bookingUrl) + seatsPage, seats.joinToString("&") { "seat=$it" }).location!!
        val form = mapOf("name" to "Marie Dupont", "email" to "marie.dupont@example.com", "card" to "4111111111111111",
            "month" to "12", "year" to (Calendar.getInstance().get(Calendar.YEAR) + 2).toString(), "cvv" to "123")
        val thanks = request(origin(bookingUrl) + pay, form.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" })
        return origin(bookingUrl) + thanks.location!!
    }

    /** Books on the web checkout and stores the order as the booking web view does on its thank-you page. */
    fun storedBooking(app: Application, food: Boolean = false, at: LocalDateTime? = null): Booking {
        val thanks = book(showtime(app, at).bookingUrl, food = food)
        val reference = thanks.substringAfter("reference=").substringBefore('&')
        var done = false
        InjectorUtils.provideRepository(app).fetchTicketFromWebview(app, reference, object : BookingWebviewListener {
            override fun onSuccess(bookingReference: String) { done = true }
            override fun onError(errorMsg: String) = throw AssertionError(errorMsg)
        })
        waitFor("the stored booking") { done.takeIf { it } }
        return runBlocking { InjectorUtils.provideRepository(app).getBooking(reference) }!!
    }

    private fun origin(url: String) = Regex("^https?://[^/]+").find(url)!!.value

    class Page(val body: String, val location: String?)

    private fun request(url: String, form: String? = null): Page {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        if (form != null) {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.outputStream.use { it.write(form.toByteArray()) }
        }
        val status = connection.responseCode
        val body = (if (status < 400) connection.inputStream else connection.errorStream)?.use { it.readBytes().decodeToString() } ?: ""
        if (status >= 400) throw AssertionError("$url: $status $body")
        return Page(body, connection.getHeaderField("Location"))
    }
}
