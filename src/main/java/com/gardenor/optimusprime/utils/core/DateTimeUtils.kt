/*
 * Holds shared date patterns and helpers that parse API timestamps and reformat them for display.
 * French or US patterns are chosen by BuildConfig.HAS_FRENCH_KEYSTORE. Every parse is wrapped in
 * runCatching, so malformed input falls back to null, the original string or a default value
 * instead of throwing. getDayInMillisFromDate chains toMillis with roomDayFormat to truncate a
 * timestamp to midnight. now and isBeforeAndNotToday compare against the device clock.
 */
package com.gardenor.optimusprime.utils.core

import android.annotation.SuppressLint
import android.text.format.DateUtils
import com.gardenor.optimusprime.BuildConfig
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

object DateTimeUtils {
    /**
     * Each format captures the default locale and time zone once, when the object is initialised,
     * so later locale changes are not picked up.
     */
    @SuppressLint("ConstantLocale")
    val roomDayFormat = SimpleDateFormat("yyyy-MM-dd")

    /**
     * Every parse helper below reads input with this pattern.
     */
    val apiDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
    val roomDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")

    val yearDateFormat = SimpleDateFormat("yy")
    val displayfullYear = SimpleDateFormat("yyyy")

    val displayUSDayOfWeek = SimpleDateFormat("EEE.")
    val displayFRDayOfWeek = SimpleDateFormat("EEE")
    val displayDay = SimpleDateFormat("d")
    val displayUSMonth = SimpleDateFormat("MMM.")
    val displayFRMonth = SimpleDateFormat("MMM") // French doesn't use "." at end
    val displayDateOnTicketList = SimpleDateFormat("MMM. d")

    val displayDateWithDashFormat = SimpleDateFormat("MM/dd/yyyy")
    val displayDateWithDashFRFormat = SimpleDateFormat("dd/MM/yyyy")

    val displayDateWithDashFormatLightYear = SimpleDateFormat("MM/dd/yy")
    val displayDateWithDashFRFormatLightYear = SimpleDateFormat("dd/MM/yy")

    val displayTimeUSFormat = SimpleDateFormat("h:mm a")
    val displayTimeFRFormat = SimpleDateFormat("HH:mm")

    val displayDateFormatUSWithYear = SimpleDateFormat("EEEE, MMMM d, yyyy")
    val displayDateFormatFRWithYear = SimpleDateFormat("EEEE d MMMM yyyy")

    val displayDateUSFormat = SimpleDateFormat("EEE, MMM. d")
    val displayDateFRFormat = SimpleDateFormat("EEE d MMM") // French doesn't use "." at end

    val displayTicketDateUSFormat = SimpleDateFormat("MM/dd - h:mm a")
    val displayTicketDateFRFormat = SimpleDateFormat("dd/MM - HH:mm")

    val displayDateMonthFRFormat = SimpleDateFormat("dd/MM")
    val displayDateMonthUSFormat = SimpleDateFormat("MM/dd")

    val hourFRTicket = SimpleDateFormat("HH:mm")
    val hourUSticket = SimpleDateFormat("h:mm")
    val pmOrAm = SimpleDateFormat("a")


    /**
     * Returns null for null, blank or unparsable input; otherwise returns a Calendar in the
     * default time zone set to the parsed instant.
     */
    fun String?.toCalendarDateFromApi(): Calendar? {
        if (this.isNullOrBlank()) return null

        // parse throws ParseException on bad input; runCatching turns that into null.
        val parsedDate = runCatching { apiDateFormat.parse(this) }.getOrNull() ?: return null

        return Calendar.getInstance().also {
            it.time = parsedDate
        }
    }

    /**
     * Blank input gives an empty string, while unparsable input is returned unchanged, so raw text
     * may reach the screen.
     */
    fun String.displayDateWithDash(): String {
        if (this.isBlank()) return ""

        val parsedDate = runCatching { apiDateFormat.parse(this) }.getOrNull() ?: return this

        // French builds put the day first (dd/MM/yyyy); other builds use MM/dd/yyyy.
        return if (BuildConfig.HAS_FRENCH_KEYSTORE) {
            displayDateWithDashFRFormat.format(parsedDate)
        } else {
            displayDateWithDashFormat.format(parsedDate)
        }
    }


    fun String.displayFullDate(): String {
        if (this.isBlank()) return ""

        val parsedDate = runCatching { apiDateFormat.parse(this) }.getOrNull() ?: return this

        return if (BuildConfig.HAS_FRENCH_KEYSTORE) {
            displayDateFormatFRWithYear.format(parsedDate)
        } else {
            displayDateFormatUSWithYear.format(parsedDate)
        }
    }

    /**
     * For example, a 13:05 timestamp gives "13:05" on French builds and "1:05 PM" otherwise, with
     * the AM/PM text following the default locale.
     */
    fun String.displayTime(): String {
        if (this.isBlank()) return ""

        val parsedDate = runCatching { apiDateFormat.parse(this) }.getOrNull() ?: return this

        return if (BuildConfig.HAS_FRENCH_KEYSTORE) {
            displayTimeFRFormat.format(parsedDate)
        } else {
            displayTimeUSFormat.format(parsedDate)
        }
    }



    /**
     * Subtracts day2 from day1 and truncates toward zero, so 36 hours gives 1 and minus 36 hours
     * gives -1.
     */
    fun getDaysBetweenDates(day1: Long, day2: Long) = TimeUnit.MILLISECONDS.toDays(day1 - day2)

    @Suppress("SameParameterValue")
    fun String?.toMillis(
        format: SimpleDateFormat = apiDateFormat,
        defaultValue: Long = -1
    ): Long {
        // A null receiver, a parse exception and a null parse result all yield defaultValue.
        return runCatching { this?.let { format.parse(it)?.time } }.getOrNull() ?: defaultValue
    }

    fun getDayInMillisFromDate(
        dateString: String?,
        dateFormat: SimpleDateFormat = apiDateFormat,
        defaultValue: Long = -1
    ): Long {
        // takeIf treats a result equal to defaultValue as a failure and returns early.
        val dateInMillis = dateString.toMillis(dateFormat, defaultValue)
            .takeIf { it != defaultValue }
            ?: return defaultValue

        // Truncate to the start of the day
        val day = roomDayFormat.format(Date(dateInMillis))

        // Reparsing the yyyy-MM-dd text gives midnight of that day in the default time zone, so
        // 13:05 becomes 00:00 of the same day.
        return day.toMillis(roomDayFormat, defaultValue)
    }

    /**
     * A negative hours value moves back in time. Calendar.add rolls the date over, so now(2)
     * called at 23:00 returns 01:00 on the next day.
     */
    fun now(hours: Int = 0): Calendar {
        val cal = Calendar.getInstance()
        if (hours != 0) cal.add(Calendar.HOUR_OF_DAY, hours)
        return cal
    }

    /**
     * Null counts as past. Any instant today, earlier or later, gives false. Otherwise the result
     * is true only when the date is earlier than now, so future days give false.
     */
    fun Date?.isBeforeAndNotToday(): Boolean {
        return when {
            this == null -> true
            // DateUtils.isToday judges "today" in the device's default time zone.
            DateUtils.isToday(this.time) -> false
            else         -> this.before(Calendar.getInstance().time)
        }
    }
}
