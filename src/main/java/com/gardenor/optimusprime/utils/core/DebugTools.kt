/*
 * Provides a debug panel where a developer picks a date and time, then seeds a sample booking and
 * receipt line into the local database and opens the ticket stub screen for it. DebugToolBox keeps
 * the chosen instant in epoch milliseconds, plus a display label, in Compose state. The picker row
 * calls pickDateTime, whose callback updates both values, and the button hands the current
 * milliseconds to createAndDisplayDummyTicket. That milliseconds value, as a string, becomes the
 * shared id of the booking, the receipt line and the ticket screen intent.
 */
package com.gardenor.optimusprime.utils.core

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Event
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.model.ReceiptLine
import com.gardenor.optimusprime.ui.common.views.DefaultButton
import com.gardenor.optimusprime.ui.common.views.SimplePicker
import com.gardenor.optimusprime.ui.ticket.stub.TicketStubActivity
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Composable
fun DebugToolBox(activity: Activity) {
    // Starts at five minutes before the moment the composable first enters composition; remember
    // keeps it across recompositions, so later changes come only from the picker callback.
    var dateInMillis by remember { mutableStateOf(createDefaultDate()) }
    // Only the first label uses the dd/MM/yyyy HH:mm pattern in the device zone; after a pick, the
    // label becomes the unpadded text built in pickDateTime, so the two formats differ.
    var dateString by remember {
        mutableStateOf(
            LocalDateTime.ofInstant(
                Instant.ofEpochMilli(dateInMillis),
                ZoneId.systemDefault()
            ).format(
                DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")
            )
        )
    }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 48.dp),
        backgroundColor = Color(DSTheme.colors.subtitleShowtimeSection),
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            SimplePicker(
                modifier = Modifier.fillMaxWidth(),
                icon = Icons.Default.Event,
                title = dateString,
                onClick = {
                    pickDateTime(activity, dateInMillis) { date, millis ->
                        dateString = date
                        // Both state values are set in the same callback so the label and the
                        // ticket time stay in step.
                        dateInMillis = millis
                    }
                },
                backgroundColor = Color(DSTheme.colors.background),
                contentColor = Color(DSTheme.colors.text),
            )
            DefaultButton(
                text = "Create & Display ticket",
                onClick = {
                    createAndDisplayDummyTicket(activity, dateInMillis)
                },
                backgroundColor = Color(DSTheme.colors.highlight),
            )
        }
    }
    Spacer(Modifier.height(300.dp))
}

/**
 * 5 * 60 * 1000 = 300,000 ms subtracted from the current wall-clock time.
 */
fun createDefaultDate() = System.currentTimeMillis() - 5 * 60 * 1000L // 5 minutes ago

fun createAndDisplayDummyTicket(activity: Activity, time: Long) {
    // Runs on the IO dispatcher so the database inserts stay off the main thread; the activity
    // start is also issued from this background coroutine.
    GlobalScope.launch(Dispatchers.IO) {
        // The booking id is the chosen millis in decimal form; its dateTime is the same instant
        // formatted with DateTimeUtils.roomDateFormat.
        MyDatabase.get(activity).bookingDao().insert(
            Booking(
                id = time.toString(),
                movie = "Another Movie",
                dateTime = DateTimeUtils.roomDateFormat.format(Date(time)),
                ticketsIds = "[A1, A2]",
            )
        )
        // Reuses the same id so the receipt line matches the booking inserted above.
        MyDatabase.get(activity).receiptLineDao().insert(
            ReceiptLine(
                id = time.toString(), category = "Tickets", label = "Another Movie", price = 2, 0, 0
            )
        )
        // Opens the ticket stub for that id with cameFromPurchase set to true; pressing again
        // without a new pick reuses the same id.
        activity.startActivity(
            TicketStubActivity.newIntent(
                activity,
                id = time.toString(),
                cameFromPurchase = true
            )
        )
    }
}

/**
 * Chains two dialogs, date first and then time; the callback fires only after both are confirmed,
 * receiving a label and the combined epoch millis, and is never called if either dialog is
 * cancelled.
 */
fun pickDateTime(context: Context, initialMillis: Long, onDateTimeSelected: (String, Long) -> Unit) {
    // Seconds and milliseconds of initialMillis survive into the result, since only year, month,
    // day, hour and minute are overwritten later.
    val myCalendar = Calendar.getInstance().apply { timeInMillis = initialMillis }

    val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
        myCalendar.set(year, month, dayOfMonth)

        val openTimePicker = {
            TimePickerDialog(
                context,
                { _, hour, minute ->
                    myCalendar.set(Calendar.HOUR_OF_DAY, hour)
                    myCalendar.set(Calendar.MINUTE, minute)
                    // Calendar months are zero-based, hence month + 1; nothing is zero-padded, so
                    // month index 2, day 5, hour 9, minute 7 give "-3-5 9:7" after the year.
                    onDateTimeSelected("$year-${month + 1}-$dayOfMonth $hour:$minute", myCalendar.timeInMillis)
                },
                myCalendar.get(Calendar.HOUR_OF_DAY), myCalendar.get(Calendar.MINUTE), true
            ).show()
        }

        openTimePicker()
    }

    // Opens at the year, month and day taken from initialMillis.
    DatePickerDialog(
        context,
        dateSetListener,
        myCalendar.get(Calendar.YEAR),
        myCalendar.get(Calendar.MONTH),
        myCalendar.get(Calendar.DAY_OF_MONTH)
    ).show()
}
