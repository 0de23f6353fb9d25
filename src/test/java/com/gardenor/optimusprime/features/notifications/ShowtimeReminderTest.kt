/*
 * Creates a paid order by calling the server's booking API directly over HTTP. The app's
 * repository then fetches that reference as the checkout page would hand it over, and the tests
 * check the alarm that follows. `waitFor` steps the main looper until the repository's listener
 * counts down its latch. The first test follows one reminder from AlarmManager through the
 * receiver's PendingIntent and ReminderIntentService to a notification whose tap opens the ticket.
 * The second checks that neither a showtime half an hour away nor a booking stored with reminders
 * off schedules an alarm.
 */
package com.gardenor.optimusprime.features.notifications

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import com.gardenor.optimusprime.NewProcess
import com.gardenor.optimusprime.features.deeplinks.UriHandlerActivity
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.utils.activity.BundleManager
import com.gardenor.optimusprime.utils.core.BookingWebviewListener
import com.gardenor.optimusprime.utils.core.DateTimeUtils
import com.gardenor.optimusprime.utils.core.InjectorUtils
import com.gardenor.optimusprime.utils.core.Prefs
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import stubserver.BackendServer

/** A stored booking sets its reminder; the alarm's notification opens the ticket. */
@RunWith(RobolectricTestRunner::class)
class ShowtimeReminderTest {
    private lateinit var server: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    @Before
    fun start() {
        NewProcess.start(app)
        server = BackendServer.start(8089)
        // Without this the shadow AlarmManager reports that exact alarms may not be scheduled.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Granted so the reminder may post a notification on platforms that require
        // POST_NOTIFICATIONS.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun stop() = server.stop()

    /**
     * Runs pending main-looper tasks, where the listener's callback may be delivered, then waits
     * up to 100 ms on the latch. After 10 seconds the assertion fails with the count still at 1.
     */
    private fun waitFor(latch: CountDownLatch) {
        val end = System.currentTimeMillis() + 10_000
        while (latch.count > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            latch.await(100, TimeUnit.MILLISECONDS)
        }
        assertEquals(0, latch.count)
    }

    /**
     * Sends `body` as JSON and returns the response's `data` object. An error status makes
     * `inputStream` throw, so a refused step fails the test at that call.
     */
    private fun post(path: String, body: String): JsonObject {
        val c = URL("http://127.0.0.1:8089/$path").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toByteArray()) }
        return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject.getAsJsonObject("data")
    }

    /** An order paid on the stand-in's booking site for tomorrow 20:30 (theater 1, movie M100); its reference. */
    private fun bookTomorrowEvening(): String {
        // `BASIC_ISO_DATE` gives yyyyMMdd. The showtime ID joins theater 1, movie M100, that day
        // and the time 2030.
        val day = LocalDate.now().plusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE)
        // The session ID from this call must thread through the ticket, seat and completion calls,
        // in that order.
        val session = post("api/booking/createsession", """{"showtimeId":"1-M100-${day}2030"}""")["sessionId"].asString
        post("api/ticketing/selecttickets", """{"sessionId":"$session","tickets":{"PLEIN":1}}""")
        post("api/seating/selectseats", """{"sessionId":"$session","seats":["B4"]}""")
        // The booking reference sits two levels down, under `order.booking`.
        return post("api/booking/complete", """{"sessionId":"$session","customer":{"name":"Marie Dupont","email":"marie.dupont@example.com"},
            "payments":[{"amount":1250,"cardNumber":"4111111111111111","expiryMonth":12,"expiryYear":2099}]}""")
            .getAsJsonObject("order").getAsJsonObject("booking")["reference"].asString
    }

    @Test
    fun storedBookingRemindsAnHourBeforeAndTheNotificationOpensTheTicket() {
        val reference = bookTomorrowEvening()
        // The booking site's thank-you page hands the reference to the repository, which stores the booking
        val stored = CountDownLatch(1)
        // `onError` does nothing, so a failed fetch shows up only as `waitFor` timing out.
        InjectorUtils.provideRepository(app).fetchTicketFromWebview(app, reference, object : BookingWebviewListener {
            override fun onSuccess(bookingReference: String) = stored.countDown()
            override fun onError(message: String) = Unit
        })
        waitFor(stored)

        // `single` fails unless exactly one alarm is scheduled.
        val alarm = alarms.scheduledAlarms.single()
        // Tomorrow at 20:30 in the device's zone, in epoch ms. The alarm must fall exactly
        // 3_600_000 ms earlier, at 19:30.
        val showtime = LocalDate.now().plusDays(1).atTime(20, 30).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        assertEquals(showtime - 3_600_000, alarm.triggerAtMs)

        // The alarm goes off: NotificationReceiver enqueues the reminder job, which the platform then runs
        alarm.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        // The intent the alarm carried is handed to the job as its work.
        val work = shadowOf(alarm.operation!!).savedIntent
        val service = Robolectric.buildService(ReminderIntentService::class.java).create().get()
        // `onHandleWork` is looked up by reflection because it is not public API.
        // `getDeclaredMethod` finds it only because ReminderIntentService declares it itself.
        val onHandleWork = ReminderIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
        // Run on a separate thread, as a queued job's work runs off the main thread; `join` waits
        // for the notification to be posted.
        thread { onHandleWork.invoke(service, work) }.join()

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(OptimusNotificationManager.NOTIFICATION_CHANNEL_REMINDER, notification.channelId)
        // the channel the app's start created for reminders
        assertEquals(NotificationManager.IMPORTANCE_HIGH, app.getSystemService(NotificationManager::class.java).getNotificationChannel(notification.channelId).importance)
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(UriHandlerActivity::class.java.name, tap.component!!.className)
        Robolectric.buildActivity(UriHandlerActivity::class.java, tap).setup()
        val opened = shadowOf(app).nextStartedActivity // the latest
        // The tap reaches UriHandlerActivity, which passes the ticket route to MainActivity as
        // `ticket/<reference>` in BOTTOM_BAR.
        assertEquals("ticket/$reference", opened.getStringExtra(BundleManager.BOTTOM_BAR))
    }

    /** The on/off setting: with reminders off, a stored booking sets no alarm; a started showtime none either. */
    @Test
    fun remindersFollowTheSettingAndSkipShowtimesUnderAnHourAway() {
        // 1_800_000 ms is 30 minutes ahead, inside the one-hour lead, so the reminder time has
        // already passed. The date is formatted with `apiDateFormat`, as server dates are.
        val soon = Booking("R1", "O1", showtimeDate = DateTimeUtils.apiDateFormat.format(System.currentTimeMillis() + 1_800_000))
        updateReminders(app, listOf(soon))
        // Reminders are not yet turned off in this test, so no alarm here comes from the time
        // alone.
        assertTrue(alarms.scheduledAlarms.isEmpty())

        Prefs(app).filmReminder = false
        val reference = bookTomorrowEvening()
        val stored = CountDownLatch(1)
        InjectorUtils.provideRepository(app).fetchTicketFromWebview(app, reference, object : BookingWebviewListener {
            override fun onSuccess(bookingReference: String) = stored.countDown()
            override fun onError(message: String) = Unit
        })
        waitFor(stored)
        // The same path that scheduled the alarm in the first test now schedules none, with
        // `filmReminder` false.
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }
}
