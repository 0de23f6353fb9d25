/*
 * Schedules and cancels reminder alarms for film bookings, then turns a fired reminder into a
 * local notification. createMovieReminder sets an exact wake-up alarm one hour before the
 * showtime. The alarm carries the booking as JSON in a broadcast to NotificationReceiver.
 * ReminderIntentService later decodes that JSON and builds the title and message text. Each
 * alarm's request code is the hash of externalOrderId, which lets removeMovieReminder find and
 * cancel the alarm that createMovieReminder set. updateReminders picks create or remove for each
 * booking.
 */
package com.gardenor.optimusprime.features.notifications

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.JobIntentService
import com.google.gson.Gson
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.utils.core.DateTimeUtils
import com.gardenor.optimusprime.utils.core.DateTimeUtils.displayTime
import com.gardenor.optimusprime.utils.core.Prefs
import java.text.ParseException

class ReminderIntentService: JobIntentService() {

    companion object {
        private const val JOB_ID = 2
        /**
         * Extra key for the booking JSON; createMovieReminder writes the same literal string.
         */
        const val PARAM_INTENT = "booking_notif_reminder"

        fun enqueueWork(context: Context, intent: Intent) {
            // JobIntentService needs one job id per service class for every enqueue.
            enqueueWork(context, ReminderIntentService::class.java, JOB_ID, intent)
        }
    }

    override fun onHandleWork(intent: Intent) {
        val json = intent.getStringExtra(PARAM_INTENT)
        val bookingNotif = Gson().fromJson(json, Booking::class.java)
        val startMillis = DateTimeUtils.apiDateFormat.parse(bookingNotif.showtimeDate).time

        // A reminder that arrives more than five minutes after the start is dropped: for a 20:00
        // showtime, nothing is shown after 20:05.
        if (System.currentTimeMillis() > startMillis + 300000){ //avoid very old notif
            return
        }

        bookingNotif.let {
            var start: String?

            if (it.showtimeDate != null){
                start = it.showtimeDate?.displayTime() ?: ""
            }else{
                start = ""
            }

            val titleNotif = getString(R.string.showtime_reminder_title, it.movieTitle, start)
            var message : String
            // More than a minute before the start, the message shows the start time; an alarm
            // firing at 19:00 for 20:00 gives "starts at", and one at 19:59:30 gives "starts now".
            if (System.currentTimeMillis() < startMillis-60000){
                message = getString(R.string.showtime_reminder_starts_at, start)
            }else{
                message = getString(R.string.showtime_reminder_starts_now)
            }

            OptimusNotificationManager.displayLocalNotification(titleNotif, message, bookingNotif)
        }
    }

}

/** The booking's showtime in milliseconds, or null when it has none or its date does not parse. */
private fun showtimeStartMillis(booking: Booking): Long? = try {
    // The try turns a ParseException into null, so callers only need a null check.
    booking.showtimeDate?.let { DateTimeUtils.apiDateFormat.parse(it)?.time }
} catch (e: ParseException) {
    null
}

@Throws(ParseException::class)
fun updateReminders(context: Context, list: List<Booking>) {
    // Nothing happens unless the film reminder preference is on; bookings without a parsable
    // showtime are skipped.
    if (Prefs(context).filmReminder) {
        list.forEach { booking ->
            val startDate = showtimeStartMillis(booking)
            startDate?.let {
                // Less than an hour before the showtime: the reminder is no longer needed
                if (System.currentTimeMillis() > (startDate - 3600000)) {
                    removeMovieReminder(context, booking)
                } else {
                    createMovieReminder(context, booking)
                }
            }
        }
    }
}

/**
 * Unlike updateReminders, this applies no one-hour cutoff and leaves the choice to
 * createMovieReminder.
 */
fun createAllMovieReminders(context: Context, list: List<Booking>) {
    list.forEach {
        createMovieReminder(context, it)
    }
}

fun removeAllMovieReminders(context: Context, list: List<Booking>) {
    list.forEach {
        removeMovieReminder(context, it)
    }
}

fun removeMovieReminder(context: Context, booking: Booking) {
    Log.d("AlarmManagerCgr", "Cancel Alarm with id: ${booking.externalOrderId.hashCode()}")

    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    var cancelIntent = Intent(context, NotificationReceiver::class.java)
    // PendingIntent matching ignores extras, so this Intent with no booking JSON still matches the
    // one built in createMovieReminder through the same component and request code.
    val cancelPending = PendingIntent.getBroadcast(
        context,
        booking.externalOrderId.hashCode(),
        cancelIntent,
        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
    )
    // Cancelling the PendingIntent and the alarm together removes both the stored intent and the
    // scheduled alarm.
    cancelPending.cancel()

    alarmManager.cancel(cancelPending)
}

fun createMovieReminder(context: Context, booking: Booking) {
    val alarmManager =
        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    // Si Android S+ et que l'on a pas l'autorisation pour les alarmes exacte.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) return

    // A booking with no showtime, or a date that does not parse, gets no reminder.
    val startDate = showtimeStartMillis(booking) ?: return
    val notifyAt = startDate - 3600000

    Log.d("AlarmManagerCgr", "Create Alarm with id: ${booking.externalOrderId.hashCode()} at ${DateTimeUtils.displayTicketDateFRFormat.format(notifyAt)}")

    val intent = Intent(context, NotificationReceiver::class.java)
    intent.putExtra("booking_notif_reminder", Gson().toJson(booking))
    val pending = PendingIntent.getBroadcast(
        context,
        booking.externalOrderId.hashCode(),
        intent,
        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
    )
    // RTC_WAKEUP uses wall-clock time and wakes the device to deliver the broadcast.
    alarmManager.setExact(AlarmManager.RTC_WAKEUP, notifyAt, pending)
}
