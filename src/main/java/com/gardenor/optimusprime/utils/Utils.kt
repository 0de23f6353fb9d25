/*
 * Gathers helpers that the app's screens share. They parse and reformat server timestamps, format
 * distances and money, launch other apps through intents, show dialogs, and turn a Booking into
 * ordered receipt rows. Every member lives in the companion, so callers need no instance, and each
 * SimpleDateFormat field is one shared object built with the default locale. Date helpers parse
 * server text with apiDateFormat before reformatting it. The receipt builders chain the barcode,
 * amount and currency helpers to turn a Booking and its ReceiptLine list into OrderItem rows.
 * Several intent helpers catch a failed launch and show a toast instead.
 */
package com.gardenor.optimusprime.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.location.Location
import android.net.Uri
import android.util.Patterns
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.PluralsRes
import androidx.appcompat.app.AlertDialog
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.model.Barcode
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.model.ReceiptLine
import com.gardenor.optimusprime.model.Theater
import com.gardenor.optimusprime.ui.common.AdTicketItem
import com.gardenor.optimusprime.ui.common.GooglePayForPassesTicketItem
import com.gardenor.optimusprime.ui.common.OrderItem
import com.gardenor.optimusprime.ui.common.QrcodeItem
import com.gardenor.optimusprime.ui.common.TicketLineItem
import com.gardenor.optimusprime.ui.common.views.WebviewActivity
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.Normalizer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class Utils {

    companion object {

        /**
         * The server timestamp pattern has no zone field, so parsed text is read in the device's
         * default time zone.
         */
        val apiDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")

        val displayfullYear = SimpleDateFormat("yyyy")
        val displayUSDayOfWeek = SimpleDateFormat("EEE.")
        val displayFRDayOfWeek = SimpleDateFormat("EEE")
        val displayDay = SimpleDateFormat("d")
        val displayUSMonth = SimpleDateFormat("MMM.")
        val displayFRMonth = SimpleDateFormat("MMM")

        val displayDateWithDashFormat = SimpleDateFormat("MM/dd/yyyy")
        val displayDateWithDashFRFormat = SimpleDateFormat("dd/MM/yyyy")

        val displayTimeUSFormat = SimpleDateFormat("h:mm a")
        val displayTimeFRFormat = SimpleDateFormat("HH:mm")

        val displayDateFormatUSWithYear = SimpleDateFormat("EEEE, MMMM d, yyyy")
        val displayDateFormatFRWithYear = SimpleDateFormat("EEEE d MMMM yyyy")

        /**
         * Keys are literal six-character escape texts (a backslash, "u" and four hex digits),
         * mapped to the single characters they denote.
         */
        val unicodeMap = mapOf("\\u0027" to "'", "\\u003d" to "=")
        /**
         * Returns null only for null input; non-null text that does not match apiDateFormat makes
         * parse throw ParseException instead of returning null.
         */
        fun String?.toCalendarDateFromApi(): Calendar? {
            if (this == null) return null
            val date = apiDateFormat.parse(this)
            val calendar = Calendar.getInstance()
            calendar.time = date
            return calendar
        }

        fun String.displayDateWithDash(parseApiDateFormat: Boolean = true): String {
            // Blank input returns "" before any parsing; text not read as an API date is returned as given.
            if (isBlank()) return ""
            val date = if (parseApiDateFormat) apiDateFormat.parse(this) else return this
            return displayDateWithDashFRFormat.format(date)
        }

        /**
         * Follows the same path as displayDateWithDash but prints a 24-hour HH:mm time; for
         * example, an API value ending in T18:05:00 gives "18:05".
         */
        fun String.displayTime(parseApiDateFormat: Boolean = true): String {
            if (isBlank()) return ""
            val date = if (parseApiDateFormat) apiDateFormat.parse(this) else return this
            return displayTimeFRFormat.format(date)
        }

        /**
         * Uses the system display density rather than the app's resources and truncates toward
         * zero; at density 2.75, 10 dp gives 27.5, which becomes 27 px.
         */
        fun dpToPx(dp: Int) = (dp * Resources.getSystem().displayMetrics.density).toInt()

        fun Int.dpToPxInline() = (this * Resources.getSystem().displayMetrics.density).toInt()

        fun getDistanceBetweenLocations(
            startLatitude: Double?,
            startLongitude: Double?,
            destinationLatitude: Double?,
            destinationLongitude: Double?
        ): Double {
            // -1.0 is the sentinel for an unknown distance, returned when any coordinate is
            // missing; real results are never negative.
            if (
                startLatitude == null
                || startLongitude == null
                || destinationLatitude == null
                || destinationLongitude == null
            ) {
                return -1.0
            }
            // The provider names only label the Location objects; distanceTo gives the distance in
            // meters as a Float, which is widened to Double.
            val start = Location("start")
            start.latitude = startLatitude
            start.longitude = startLongitude

            val destination = Location("destination")
            destination.latitude = destinationLatitude
            destination.longitude = destinationLongitude
            return start.distanceTo(destination).toDouble()
        }

        /**
         * Distance is in meters. Below 1000 it is rounded to whole meters (850.4 gives "850").
         * Below 100000 it shows one decimal in km, rounded up (1234 gives 1.234, then "1.3"). From
         * 100000 up it shows whole km (150400 gives "150").
         */
        fun formatDistance(context: Context, distance: Double): String {
            val df = DecimalFormat("#.#")
            df.roundingMode = RoundingMode.CEILING
            return if (distance < 1000) {
                val meterInt = Math.round(distance)
                "${meterInt} ${context.getString(R.string.meters_abbrev)}"

            } else {
                if (distance < 100000) {
                    "${df.format((distance / 1000)).replace(",", ".")} ${context.getString(R.string.km_abbrev)}"
                } else {
                    val kmInt = Math.round(distance / 1000)
                    "${kmInt} ${context.getString(R.string.km_abbrev)}"
                }
            }
        }

        /**
         * get Days between two dates in millis
         */
        fun getDaysBetweenDates(day1: Long, day2: Long): Long {
            // Truncates toward zero: a 36-hour gap gives 1, and the result is negative when day1
            // is earlier than day2.
            return TimeUnit.MILLISECONDS.toDays(day1 - day2)
        }

        /** convert date timestamp in db to date in millis */
        fun getDayInMillisFromDate(stringDate: String?): Long {
            // Formatting to yyyy-MM-dd and parsing back drops the time of day, so a 14:30
            // timestamp yields the millis of 00:00 that same day in the default zone; null input
            // gives -1.
            return stringDate?.run {
                val dateInMillis = apiDateFormat.parse(stringDate).time
                val filterDate = roomDayFormat.format(dateInMillis)
                roomDayFormat.parse(filterDate).time
            } ?: -1
        }

        /**
         * The hours shift may be negative to move back in time; 0 returns the current moment
         * unchanged.
         */
        fun now(hours: Int = 0): Calendar {
            val calendar = Calendar.getInstance()
            if (hours != 0) {
                calendar.add(Calendar.HOUR_OF_DAY, hours)
            }
            return calendar
        }

        /**
         * US order puts state and zip after the city; the FR variant below puts the zipcode before
         * the city and has no state.
         */
        fun getUSAddress(theater: Theater): String {
            return "${theater.address1}, ${theater.city}, ${theater.state} ${theater.zipcode}"
        }

        fun getFRAdresse(theater: Theater): String {
            return "${theater.address1}, ${theater.zipcode} ${theater.city}"
        }

        //Start navigation with google Maps
        fun startNavigation(app: Application, destination: String) {
            // The destination text is placed into the navigation URI as it stands, without
            // encoding.
            val gmmIntentUri =
                Uri.parse("google.navigation:q=$destination")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            // The new-task flag is needed because the launch comes from an Application context,
            // not an Activity.
            mapIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Limiting the intent to the Maps package means startActivity throws when that app is
            // missing, which leads to the toast.
            mapIntent.setPackage("com.google.android.apps.maps")
            try {
                app.startActivity(mapIntent)
            } catch (ex: Exception) {
                Toast.makeText(app, "Maps unavailable", Toast.LENGTH_SHORT).show()
            }
        }

        //Open the phone dialer
        fun dialPhone(context: Context, phoneNumber: String) {
            try {
                // ACTION_DIAL only fills in the dialer and places no call, so no call permission
                // is required.
                context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, context.getString(R.string.cant_make_phonecall), Toast.LENGTH_SHORT).show()
            }
        }


        /**
         * The address goes in EXTRA_EMAIL as an array and the URI is just "mailto:"; this launch
         * has no try, so a missing mail handler's ActivityNotFoundException reaches the caller.
         */
        fun contactByEmail(context: Context, email: String, subject: String) {
            val intent = Intent(Intent.ACTION_VIEW)
            val data = Uri.parse("mailto:")

            intent.data = data
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)

            context.startActivity(intent)
        }

        fun Context.contactUs() {
            val uri = "https://www.theaters.example/contact/"
            // The URL check runs first. A value matching neither pattern launches nothing, and
            // with the current web address the WebView branch is taken.
            when {
                Patterns.WEB_URL.matcher(uri).matches() -> {
                    val contactUs = getString(R.string.contact_us)
                    startActivity(WebviewActivity.newIntent(this, contactUs, uri, false))
                }
                Patterns.EMAIL_ADDRESS.matcher(uri).matches() -> {
                    val subject = getString(R.string.contact_subject, getString(R.string.app_name))
                    contactByEmail(this, uri, subject)
                }
            }
        }

        fun Context.showPreferredCinemaDialog() {
            val alertDialogBuilder = AlertDialog.Builder(this, R.style.AlertDialog)
            // The positive button dismisses the dialog first, then opens the favourites page; if
            // no browser handles it, openInWebBrowser shows the generic error toast.
            alertDialogBuilder.setMessage(getString(R.string.dialog_attached_theater))
                .setPositiveButton(R.string.action_account) { dialog, _ ->
                    dialog.dismiss()
                    val errorMessage = getString(R.string.generic_error)
                    openInWebBrowser("https://www.theaters.example/cines-favoris", errorMessage)
                }
                .setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .setCancelable(true)
            alertDialogBuilder.create()
            alertDialogBuilder.show()
        }

        fun Context.simpleDialog(
            message: String,
            onCancel: () -> Unit,
            onActionLabel: String,
            onAction: () -> Unit) {

            val alertDialogBuilder = AlertDialog.Builder(this, R.style.AlertDialog)
            // Each button dismisses before running its callback. With setCancelable(true), back or
            // an outside tap only cancels, and neither callback runs then.
            alertDialogBuilder.setMessage(message)
                .setPositiveButton(onActionLabel) { dialog, _ ->
                    dialog.dismiss()
                    onAction.invoke()
                }
                .setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                    onCancel.invoke()
                }
                .setCancelable(true)
            alertDialogBuilder.create()
            alertDialogBuilder.show()
        }

        fun Context.openInWebBrowser(url: String, errorMessage: String) {
            // Any exception from the launch, not only a missing browser, is turned into a toast
            // carrying the caller's message.
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (ex: Exception) {
                Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
            }
        }

        fun shareMovie(context: Context, movieId: String) {
            // The share intent is built and started from a GlobalScope coroutine on the IO
            // dispatcher. The new-task flag lets a non-Activity context start the chooser, and a
            // null title leaves the chooser's default.
            GlobalScope.launch(context = Dispatchers.IO) {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_TEXT, movieId)
                val chooser = Intent.createChooser(shareIntent, null)
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(chooser)
            }
        }

        fun openAppOnPlayStore(activity: Activity) {

            // The store URI targets this app's own package name.
            val uri = Uri.parse("market://details?id=" + activity.packageName)
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            // The flags keep the store screen out of this app's back stack and open it as a
            // separate document task.
            goToMarket.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            )
            try {
                activity.startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                // Fallback to the web store page when no app handles the market scheme; this
                // second launch is not guarded.
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + activity.packageName)
                    )
                )
            }


        }

        /**
         * The core Utils.compareVersions: the dot-separated parts are compared as numbers from the
         * left, a missing part counting as 0.
         */
        fun compareVersions(apiVersion: String, appVersion: String): Boolean =
            com.gardenor.optimusprime.utils.core.Utils.compareVersions(apiVersion, appVersion)

        // Function wrapper to display plurals
        fun getPlurals(context: Context, @PluralsRes res: Int, quantity: Int): String {
            // Returns the raw plural text with no formatting; use the vararg overload when the
            // string holds placeholders.
            return context.resources.getQuantityString(res, quantity)
        }

        // Function wrapper to display plurals
        fun getPlurals(context: Context, @PluralsRes res: Int, quantity: Int, vararg formatArgs: Any?): String {
            // The spread operator forwards the arguments so getQuantityString both picks the
            // plural form and fills placeholders.
            return context.resources.getQuantityString(res, quantity, *formatArgs)
        }

        /* Function wrapper to return a lowercase String and no accent*/
        fun String.lowercaseWithNoAccent(): String = Normalizer
                .normalize(this, Normalizer.Form.NFD)
                .replace(Regex("\\p{Mn}+"), "")
                .toLowerCase(Locale.ROOT)


        fun getAmountAsString(amount: Double): String {
            // No locale is passed, so the decimal separator follows the default locale: 12.5 gives
            // "12.50", or "12,50" under a comma locale.
            return String.format("%.2f", amount)
        }

        /**
         * The amount is in hundredths: 1250 with "EUR" gives 12.5, then "12.50 €". A null amount
         * counts as 0.0, and a null currency is inserted into the text as null.
         */
        fun getAmountWithCurrency(amount: Int?, currency: String?): String {
            val amountInDouble = if (amount != null) amount / 100.0 else 0.0
            return "${getAmountAsString(amountInDouble)} ${getCurrency(currency)}"
        }

        /**
         * Only USD and EUR map to symbols; any other code, or null, is returned unchanged.
         */
        fun getCurrency(currency: String?): String? {
            return when (currency) {
                "USD" -> "$"
                "EUR" -> "€"
                else -> currency
            }
        }

        /**
         * Only spaces are encoded, so "a b" gives "a%20b"; null input gives an empty string.
         */
        fun encodeUrl(url: String?):String? {
            url?.let {
                return it.replace(" ", "%20")
            } ?: kotlin.run { return "" }
        }

        fun String.enforceHttps(): String {
            return if (!this.contains("https", true)) {
                this.replace("http", "https", true)
            } else {
                this
            }
        }

        fun String.addMissingHttps(): String {
            return if (this.startsWith("//", true)) {
                this.replace("//", "https://", true)
            } else {
                this
            }
        }

        fun putKeyboardDown(activity: Activity) {
            try {
                // Without a focused view there is no window token to hide the keyboard from, so
                // nothing is done.
                val view = activity.currentFocus
                if (null != view) {
                    val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }

        fun getFormattedSeats(seats: String?): String {
            // Drops the first and last characters, taken to be list brackets: "[A1,A2]" gives
            // "A1,A2". Null, empty or "[]" give "".
            return if (seats != null && seats.isNotEmpty() && seats != "[]") seats.substring(1, seats.length - 1) else ""
        }

        fun String.getSeatsQuantity(): String? {
            // Counts the comma-separated entries between the brackets: "[A1,A2]" gives "2". Empty
            // or "[]" give null.
            return if (this.isNotEmpty() && this != "[]") this.substring(1, this.length - 1).split(",").size.toString() else null
        }

        fun isBarcode(barcode: Barcode?): Boolean {
            // Only the type code128, in any case, counts; a null barcode or type yields false.
            return barcode?.type?.toLowerCase(Locale.ROOT) == "code128"
        }

        fun getEticketCode(codes: List<Barcode>?): Barcode? {
            // Titles are tried in priority order, so an e-billet code wins over an e-réservation
            // code even when the latter comes earlier in the list; null or no match gives null.
            return codes?.find { barcode -> barcode.title?.toLowerCase(Locale.ROOT) == "e-billet" }
                ?: codes?.find { barcode -> barcode.title?.toLowerCase(Locale.ROOT) == "e-réservation" }
                ?: codes?.find { barcode -> barcode.title?.toLowerCase(Locale.ROOT) == "booking reference" }
        }

        fun getFoodBeverageCode(codes: List<Barcode>?): Barcode? {
            return codes?.find { barcode -> barcode.title?.toLowerCase(Locale.ROOT) == "concession" }
        }

        fun getFoodBeverageReceiptLines(receiptLines: List<ReceiptLine>?): List<ReceiptLine>? {
            // A null list gives null rather than an empty list.
            return receiptLines?.filter { receiptLine ->
                receiptLine.type?.toLowerCase(Locale.ROOT) == "concession"
            }
        }

        fun getReceiptAsList(context: Context, booking: Booking, receiptLines: List<ReceiptLine>, forConfirmation: Boolean): ArrayList<OrderItem> {

            val receiptAsList = ArrayList<OrderItem>()

            // Confirmation mode adds, in order, a QR or barcode row, an ad row and, when an
            // external order id exists, a pass row; the email, payment, line, tax and total rows
            // always follow.
            if (forConfirmation) {

                val code = getEticketCode(booking.barcodes)

                //QR Code
                val isBarcode = isBarcode(code)
                val lineItem = QrcodeItem(booking.bookingReference, isBarcode)
                receiptAsList.add(lineItem)

                //Ad
                receiptAsList.add(AdTicketItem())

                val externalOrderId = booking.externalOrderId
                if (!externalOrderId.isNullOrEmpty()) {
                    receiptAsList.add(GooglePayForPassesTicketItem(externalOrderId))
                }
            }

            //email
            booking.clientEmail?.let {
                if (it.isNotEmpty()) {
                    val contactLine = TicketLineItem(context.getString(R.string.contact), it, 2)
                    receiptAsList.add(contactLine)
                }
            }

            val receiptSummaryPayments = booking.listSummaryPayments

            //payments
            if (!receiptSummaryPayments.isNullOrEmpty()) {
                // A single payment shows only its mapped method label. With several, each row
                // shows its amount in the booking currency plus the raw type text, not mapped
                // through getStringFromPaymentType.
                if (receiptSummaryPayments.size == 1) {
                    val paymentLine = TicketLineItem(
                        context.getString(R.string.payment_method),
                        getStringFromPaymentType(context, receiptSummaryPayments[0].type),
                        2
                    )
                    receiptAsList.add(paymentLine)
                } else {
                    receiptSummaryPayments.map {
                        val paymentDetail = "${getAmountWithCurrency(it.amount, booking.bookingCurrency)} ${context.getString(R.string.with)} ${it.type}"
                        val paymentLine = TicketLineItem(context.getString(R.string.payment_method), paymentDetail, 2)
                        receiptAsList.add(paymentLine)
                    }
                }
            }

            //lines
            receiptLines.map {

                val ppu = getAmountWithCurrency(it.totalPrice, booking.bookingCurrency)

                // Ticket lines also show their type in the label, for example "2 x tickets Adult";
                // other lines show quantity and name only. The price is the line total, not a unit
                // price.
                if (it.type?.toLowerCase() == "tickets") {
                    val quantityAndNameSeances = "${it.quantity} x ${it.type} ${it.name}"
                    receiptAsList.add(TicketLineItem(quantityAndNameSeances, ppu, 2))
                } else {
                    val quantityAndName = "${it.quantity} x ${it.name}"
                    receiptAsList.add(TicketLineItem(quantityAndName, ppu, 2))
                }
            }

            //taxes
            booking.bookingTaxPrice?.let {
                // A tax row is added only for a positive tax amount, so zero or null adds nothing.
                if (it > 0) {
                    val taxTotal = getAmountWithCurrency(booking.bookingTaxPrice, booking.bookingCurrency)
                    val taxLine = TicketLineItem(context.getString(R.string.taxes), taxTotal, 2)
                    receiptAsList.add(taxLine)
                }
            }

            //Total
            val total = getAmountWithCurrency(booking.bookingTotalPrice, booking.bookingCurrency)
            // The total row is always added last; a null total is shown as 0.00.
            val totalLine = TicketLineItem(context.getString(R.string.order_total), total, 3)
            receiptAsList.add(totalLine)

            return receiptAsList
        }

        fun getFoodReceiptAsList(context: Context, booking: Booking, receiptLines: List<ReceiptLine>): ArrayList<OrderItem> {

            val receiptAsList = ArrayList<OrderItem>()

            //lines
            receiptLines.map {

                val ppu = getAmountWithCurrency(it.totalPrice, booking.bookingCurrency)

                // Only concession lines are kept; every other line type is skipped.
                if (it.type?.toLowerCase(Locale.ROOT) == "concession") {
                    val quantityAndName = "${it.quantity} x ${it.type} ${it.name}"
                    receiptAsList.add(TicketLineItem(quantityAndName, ppu, 2))
                }
            }

            return receiptAsList
        }

        private fun getStringFromPaymentType(context: Context, type: String?): String {
            // A null type shows the error text; unknown types are shown raw. Matching lowercases
            // with the default locale.
            if (type == null) return context.getString(R.string.error)
            return when (type.toLowerCase()) {
                "card" -> context.getString(R.string.credit_card)
                "giftcard" -> context.getString(R.string.prepaid_card)
                else -> type
            }
        }

        fun getCardLabel(context: Context): String {
            return context.getString(R.string.prepaid_card)
        }

        fun getCardMenuLabel(context: Context): String {
            return context.getString(R.string.manage_cards)
        }

        fun getCardCreditLeftLabel(context: Context): String {
            return context.getString(R.string.available_free_tickets)
        }

        fun getListType(type: String): ListDisplayType {
            // Only "grid2" gives GRID2; every other value falls back to LIST.
            return when(type) {
                "grid2" -> ListDisplayType.GRID2
                else -> ListDisplayType.LIST
            }
        }

        fun getNowPlayingDisplayType():ListDisplayType {
            return getListType("grid2")
        }

        fun getComingSoonDisplayType():ListDisplayType {
            return getListType("grid2")
        }

        fun getEventsDisplayType():ListDisplayType {
            return getListType("list")
        }

        fun isInstanceDeprecated(context: Context): Boolean {
            val prefs = Prefs(context = context)
            // The instance counts as stale once more than 10 minutes (600000 ms) have passed since
            // prefs.lastPause, which is compared with System.currentTimeMillis.
            return System.currentTimeMillis() - prefs.lastPause >  TimeUnit.MINUTES.toMillis(10)
        }

        @SuppressLint("DiscouragedApi")
        fun getDrawableId(name:String, context: Context):Int {
            // getIdentifier returns 0 when no drawable has that name, so callers must check for 0
            // before using the id.
            return context.resources.getIdentifier(name, "drawable", context.packageName)
        }

        /**
         * These formatters use the default locale captured when the companion is first
         * initialized; a later device locale change does not update them.
         */
        @SuppressLint("ConstantLocale")
        val roomDayFormat = SimpleDateFormat("yyyy-MM-dd")

        @SuppressLint("ConstantLocale")
        val roomDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")

        @SuppressLint("ConstantLocale")
        val yearDateFormat = SimpleDateFormat("yy")

        @SuppressLint("ConstantLocale")
        val displayDateUSFormat = SimpleDateFormat("EEE, MMM. d")

        @SuppressLint("ConstantLocale")
        val displayDateFRFormat = SimpleDateFormat("EEE d MMM")

        @SuppressLint("ConstantLocale")
        val displayTicketDateUSFormat = SimpleDateFormat("MM/dd - h:mm a")

        @SuppressLint("ConstantLocale")
        val displayTicketDateFRFormat = SimpleDateFormat("dd/MM - HH:mm")

        @SuppressLint("ConstantLocale")
        val displayDateOnTicketList= SimpleDateFormat("MMM. d")

        @SuppressLint("ConstantLocale")
        val displayDateWithDashFormatLightYear = SimpleDateFormat("MM/dd/yy")

        @SuppressLint("ConstantLocale")
        val displayDateWithDashFRFormatLightYear = SimpleDateFormat("dd/MM/yy")

        @SuppressLint("ConstantLocale")
        val displayDateMonthUSFormat = SimpleDateFormat("MM/dd")

        @SuppressLint("ConstantLocale")
        val displayDateMonthFRFormat = SimpleDateFormat("dd/MM")

        @SuppressLint("ConstantLocale")
        val hourFRTicket = SimpleDateFormat("HH:mm")

        @SuppressLint("ConstantLocale")
        val hourUSticket = SimpleDateFormat("h:mm")

        @SuppressLint("ConstantLocale")
        val pmOrAm = SimpleDateFormat("a")

        private fun metersToKilometer(meters: Double): Double {
            return meters / 1000
        }

        private fun metersToMiles(meters: Double): Double {
            // The divisor is the number of meters in one statute mile.
            return meters / 1609.3440057765
        }

        fun getDistanceUnit():String {
            return "kilometers"
        }

    }
}
