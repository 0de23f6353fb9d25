package com.gardenor.optimusprime.utils.notifications

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.google.gson.Gson
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.utils.Utils

class ReminderIntentService: JobIntentService() {

    companion object {
        private const val JOB_ID = 2
        const val PARAM_INTENT = "booking_notif_reminder"

        fun enqueueWork(context: Context, intent: Intent) {
            // The literal 2 equals JOB_ID. JobIntentService needs one job id per service class for
            // every enqueue.
            enqueueWork(context, ReminderIntentService::class.java, 2, intent)
        }
    }

    override fun onHandleWork(intent: Intent) {
        val json = intent.getStringExtra(PARAM_INTENT)
        val bookingNotif = Gson().fromJson(json, Booking::class.java)
        // A date that fails to parse throws out of onHandleWork, and no notification is shown.
        val startMillis = Utils.apiDateFormat.parse(bookingNotif.showtimeDate).time

        // Reminders arriving more than 5 minutes (300000 ms) after the showtime start are dropped.
        if (System.currentTimeMillis() > startMillis + 300000){ //avoid very old notif
            return
        }

        bookingNotif.let {
            var start: String?

            if (it.showtimeDate != null){
                // A time that cannot be displayed becomes an empty string in the title and
                // message.
                start = Utils.displayTime(it.showtimeDate) ?: ""
            }else{
                start = ""
            }

            val titleNotif = getString(R.string.showtime_reminder_title, it.movieTitle, start)
            var message : String
            // More than 1 minute (60000 ms) before the start gives the "starts at" text. From 60 s
            // before the start up to 5 min after it gives "starts now".
            if (System.currentTimeMillis() < startMillis-60000){
                message = getString(R.string.showtime_reminder_starts_at, start)
            }else{
                message = getString(R.string.showtime_reminder_starts_now)
            }

            OptimusNotificationManager.displayLocalNotification(titleNotif, message, bookingNotif)
        }
    }

}
