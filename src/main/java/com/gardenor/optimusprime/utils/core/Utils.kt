/*
 * Shared helpers for the app's screens, reached as members of the companion object with no
 * instance. They cover unit and distance formatting, intents that hand off to maps, the dialer,
 * email, the browser and the app store, simple dialogs, money and version formatting, and barcode
 * and receipt-line selection for bookings. getReceiptAsList and getFoodReceiptAsList turn a
 * Booking and its ReceiptLine list into the ordered OrderItem rows a receipt screen shows, using
 * getAmountWithCurrency for every price. BuildConfig.HAS_FRENCH_KEYSTORE switches the word order
 * of amounts and ticket labels.
 */
package com.gardenor.optimusprime.utils.core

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
import androidx.appcompat.app.AlertDialog
import com.gardenor.optimusprime.BuildConfig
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
import java.util.concurrent.TimeUnit

class Utils {
    companion object {

        /**
         * Scales by the system display density and truncates toward zero: 10 dp at density 2.625
         * gives 26.25, returned as 26. dpToPx does the same from a plain argument.
         */
        fun Int.dpToPxInline(): Int {
            val dp = this
            return (dp * Resources.getSystem().displayMetrics.density).toInt()
        }

        fun dpToPx(dp: Int): Int {
            return (dp * Resources.getSystem().displayMetrics.density).toInt()
        }


        /**
         * Same scaling without truncation, so 10 dp at density 2.625 stays 26.25f.
         */
        fun dpToPxFloat(dp: Int): Float {
            return dp * Resources.getSystem().displayMetrics.density
        }


        /**
         * Returns the straight-line distance in meters, or -1.0 when any of the four coordinates
         * is null, so callers can tell "unknown" from a real distance.
         */
        fun getDistanceBetweenLocations(
            startLatitude: Double?,
            startLongitude: Double?,
            destinationLatitude: Double?,
            destinationLongitude: Double?
        ): Double {
            return if (startLatitude != null &&
                startLongitude != null &&
                destinationLatitude != null &&
                destinationLongitude != null
            ) {
                // The provider string only labels the Location object; distanceTo reads just
                // latitude and longitude.
                val start = Location("start").apply {
                    latitude = startLatitude
                    longitude = startLongitude
                }
                val destination = Location("destination").apply {
                    latitude = destinationLatitude
                    longitude = destinationLongitude
                }
                // distanceTo yields meters as a Float, widened here to Double.
                start.distanceTo(destination).toDouble()
            } else {
                -1.0
            }
        }

        /**
         * Picks the unit by size: 450.6 gives "451" with the meters abbreviation, 1234 gives "1.3"
         * km, and 123456 gives "123" km. The -1.0 "unknown" value from getDistanceBetweenLocations
         * would print as -1 meters.
         */
        fun formatDistance(context: Context, distance: Double): String {
            val df = DecimalFormat("#.#")
            // CEILING rounds the one-decimal km value up, so 1.201 km shows as 1.3, never less
            // than the true distance.
            df.roundingMode = RoundingMode.CEILING
            return when {
                distance < 1000 -> "${Math.round(distance)} ${context.getString(R.string.meters_abbrev)}"
                distance < 100000 -> {
                    // DecimalFormat follows the default locale, so a comma decimal separator is
                    // swapped for a dot and output looks the same in every locale.
                    val formatedDistance = df.format(distance / 1000).replace(",", ".")
                    "$formatedDistance ${context.getString(R.string.km_abbrev)}"
                }
                else -> "${Math.round(metersToKilometer(distance))} ${context.getString(R.string.km_abbrev)}"
            }
        }

        private fun metersToMiles(meters: Double): Double {
            return meters / 1609.3440057765
        }

        private fun metersToKilometer(meters: Double): Double {
            return meters / 1000
        }

        /**
         * Null fields become empty strings, so the separators stay, e.g. ", Springfield, IL 62701"
         * when address1 is null.
         */
        fun getUSAddress(theater: Theater): String {
            val address1 = theater.address1 ?: ""
            val city = theater.city ?: ""
            val state = theater.state ?: ""
            val zipcode = theater.zipcode ?: ""
            return "$address1, $city, $state $zipcode"
        }

        /**
         * Street first, then postcode before city, e.g. "1 rue X, 75001 Paris".
         */
        fun getFRAdresse(theater: Theater): String {
            val address1 = theater.address1 ?: ""
            val city = theater.city ?: ""
            val zipcode = theater.zipcode ?: ""
            return "$address1, $zipcode $city"
        }

        /**
         * Builds a turn-by-turn navigation URI to the destination text and targets the Google Maps
         * package explicitly.
         */
        fun startNavigation(app: Application, destination: String) {
            val gmmIntentUri: Uri = Uri.parse("google.navigation:q=$destination")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            // Required because the activity is started from an Application context, which has no
            // task of its own.
            mapIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mapIntent.setPackage("com.google.android.apps.maps")
            // If Maps is not installed or cannot start, a short toast replaces the navigation.
            try {
                app.startActivity(mapIntent)
            } catch (ex: Exception) {
                Toast.makeText(app, "Maps unavailable", Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
         * needed; a toast covers devices with no dialer.
         */
        fun dialPhone(context: Context, phoneNumber: String) {
            try {
                context.startActivity(Intent(Intent.ACTION_DIAL).apply {
                    data = Uri.parse("tel:$phoneNumber")
                })
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, context.getString(R.string.cant_make_phonecall), Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * The mailto URI carries no address; the recipient and subject go in extras. startActivity
         * runs without a catch here.
         */
        fun contactByEmail(context: Context, email: String, subject: String) {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                putExtra(Intent.EXTRA_SUBJECT, subject)
            }
            context.startActivity(intent)
        }


        /**
         * The contact address is tested as a web URL first, which opens it inside WebviewActivity
         * with the contact title; the email branch runs only if it is not a URL but matches an
         * email address.
         */
        fun contactUs(context: Context): Unit = with(context) {
            if (Patterns.WEB_URL.matcher("https://www.moviehouse.example/contact/").matches()) {
                val title = getString(R.string.contact_us)
                val intent = WebviewActivity.newIntent(this, title, "https://www.moviehouse.example/contact/", false)
                startActivity(intent)
            } else if (Patterns.EMAIL_ADDRESS.matcher("https://www.moviehouse.example/contact/").matches()) {
                contactByEmail(this, "https://www.moviehouse.example/contact/", getString(R.string.contact_subject, "MovieHouse"))
            }
        }

        /**
         * The positive button dismisses the dialog, then opens the preferred-theaters page in
         * WebviewActivity; the negative button only dismisses.
         */
        fun showPreferredCinemaDialog(context: Context): Unit = with(context) {
            val builder = AlertDialog.Builder(this, R.style.AlertDialog)
            builder.setMessage(getString(R.string.dialog_attached_theater))
                    .setPositiveButton(R.string.action_account) { dialog, _ ->
                        dialog.dismiss()
                        val title = getString(R.string.contact_info)
                        val intent = WebviewActivity.newIntent(this, title, "https://www.moviehouse.example/cines-favoris", false)
                        startActivity(intent)
                    }
                    .setNegativeButton(R.string.cancel) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setCancelable(true)

            builder.create()
            builder.show()
        }

        /**
         * Each callback runs after its button dismisses the dialog. Because the dialog is
         * cancelable, back or an outside tap closes it without calling onCancel.
         */
        fun simpleDialog(context: Context, message: String, onCancel: () -> Unit, onActionLabel: String, onAction: () -> Unit): Unit = with(context) {
            val builder = AlertDialog.Builder(this, R.style.AlertDialog)
            builder.setMessage(message)
                    .setPositiveButton(onActionLabel) { dialog, _ ->
                        dialog.dismiss()
                        onAction.invoke()
                    }
                    .setNegativeButton(R.string.cancel) { dialog, _ ->
                        dialog.dismiss()
                        onCancel.invoke()
                    }
                    .setCancelable(true)

            builder.create()
            builder.show()
        }

        /**
         * Any failure to start the view intent, such as no app for the URL, is turned into a toast
         * with the caller's message.
         */
        fun Context.openInWebBrowser(url: String, errorMessage: String) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            } catch (ex: Exception) {
                Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
            }
        }


        /**
         * Tries the store app through the market scheme first and falls back to the web listing
         * for the same package when no app handles it.
         */
        fun openAppOnPlayStore(activity: Activity) {
            val uri: Uri = Uri.parse("market://details?id=${activity.packageName}")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            // These flags keep the store out of this app's back stack and open it as its own
            // document task.
            goToMarket.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY or
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            )
            try {
                activity.startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                activity.startActivity(
                        Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=${activity.packageName}")
                        )
                )
            }
        }

        /**
         * The dot-separated parts are compared as numbers from the left, a missing part counting
         * as 0, so true means appVersion >= apiVersion. With api "2.1" and app "2.0.5", 0 < 1
         * gives false; with api "1.10" and app "1.9", 9 < 10 gives false. Any part that is not a
         * digit makes toInt throw NumberFormatException.
         */
        fun compareVersions(apiVersion: String, appVersion: String): Boolean {
            val apiParts = apiVersion.split(".").map { it.toInt() }
            val appParts = appVersion.split(".").map { it.toInt() }

            // The first part that differs decides; equal versions are compatible
            for (i in 0 until maxOf(apiParts.size, appParts.size)) {
                val apiPart = apiParts.getOrElse(i) { 0 }
                val appPart = appParts.getOrElse(i) { 0 }
                if (appPart != apiPart) return appPart > apiPart
            }
            return true
        }

        /**
         * The quantity selects the plural form from the resource; this overload passes no format
         * arguments, so placeholders are left unfilled.
         */
        fun getPlurals(context: Context, res: Int, quantity: Int): String {
            return context.resources.getQuantityString(res, quantity)
        }

        /**
         * The quantity picks the form and formatArgs fill its placeholders, so quantity is usually
         * repeated among the args when the text shows the number.
         */
        fun getPlurals(context: Context, res: Int, quantity: Int, vararg formatArgs: Any): String {
            return context.resources.getQuantityString(res, quantity, *formatArgs)
        }

        /**
         * NFD splits accented letters into a base letter plus combining marks (category Mn), which
         * are then removed: "Éléphant" becomes "elephant".
         */
        fun String.lowercaseWithNoAccent(): String {
            val normalized = Normalizer.normalize(this, Normalizer.Form.NFD)
            val regex = "\\p{Mn}+".toRegex()
            return normalized.replace(regex, "").lowercase()
        }

        /**
         * Always two decimals; String.format uses the default locale, so the separator may be a
         * comma.
         */
        fun getAmountAsString(amount: Double): String {
            return String.format("%.2f", amount)
        }

        /**
         * amount is in cents and null counts as 0: 1250 with "EUR" gives "12.50 €" when the flag
         * is set, and 1250 with "USD" gives "$12.50" otherwise.
         */
        fun getAmountWithCurrency(amount: Int?, currency: String?): String {
            return if (BuildConfig.HAS_FRENCH_KEYSTORE) {
                "${getAmountAsString(amount?.let { it / 100.0 } ?: 0.0)} ${(getCurrency(currency))}"
            } else {
                "${(getCurrency(currency))}${getAmountAsString(amount?.let { it / 100.0 } ?: 0.0)}"
            }
        }

        /**
         * Only USD and EUR map to symbols; any other code is returned unchanged as the label.
         */
        fun getCurrency(currency: String?): String? {
            return when (currency) {
                "USD" -> "$"
                "EUR" -> "€"
                else -> currency
            }
        }

        fun getDistanceUnit(): String {
            return "kilometers"
        }

        /**
         * Only spaces are percent-encoded; a null URL becomes an empty string.
         */
        fun encodeUrl(url: String?): String {
            return url?.replace(" ", "%20") ?: ""
        }

        fun String.enforceHttps(): String {
            return if (!this.contains("https", true)) {
                this.replace("http", "https", true)
            } else this
        }

        /**
         * A scheme-relative URL such as "//img.host/a.png" gets https added; text not starting
         * with "//" is returned as is.
         */
        fun String.addMissingHttps(): String {
            return if (this.startsWith("//", true)) {
                this.replace("//", "https://", true)
            } else this
        }

        /**
         * Only a view that currently has focus can supply the window token; with no focused view
         * nothing happens.
         */
        fun putKeyboardDown(activity: Activity) {
            try {
                val view = activity.currentFocus
                if (view != null) {
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        /**
         * Strips the first and last characters, as in "[A1, A2]" to "A1, A2"; null, empty and "[]"
         * give "".
         */
        fun getFormattedSeats(seats: String?) =
                if (seats?.isNotEmpty() == true && seats != "[]") {
                    seats.substring(1, seats.length - 1)
                } else ""


        /**
         * Case-insensitive: "CODE128" and "code128" both count as a linear barcode, and a null
         * barcode or type gives false.
         */
        fun isBarcode(barcode: Barcode?) = barcode?.type?.lowercase() == "code128"


        /**
         * Titles are matched without regard to case in priority order: "e-billet", then
         * "e-réservation", then "booking reference"; the first match in the list for the highest
         * title found is returned, or null.
         */
        fun getEticketCode(codes: List<Barcode>?): Barcode? {
            var ticketBarcode: Barcode? = null

            ticketBarcode = codes?.firstOrNull { it.title?.lowercase() == "e-billet" }
            if (ticketBarcode != null) return ticketBarcode

            ticketBarcode = codes?.firstOrNull { it.title?.lowercase() == "e-réservation" }
            if (ticketBarcode == null) ticketBarcode = codes?.firstOrNull { it.title?.lowercase() == "booking reference" }
            return ticketBarcode
        }

        fun getFoodBeverageCode(codes: List<Barcode>?): Barcode? {
            return codes?.firstOrNull { it.title?.lowercase() == "concession" }
        }

        /**
         * Keeps only lines whose type is "concession" in any case; a null list stays null.
         */
        fun getFoodBeverageReceiptLines(receiptLines: List<ReceiptLine>?): List<ReceiptLine>? {
            return (receiptLines?.filter { it.type?.lowercase() == "concession" })
        }

        /**
         * Rows are added in a fixed order: the confirmation header, contact email, payment method,
         * one row per receipt line, taxes when positive, then the order total last.
         */
        fun getReceiptAsList(context: Context, booking: Booking, receiptLines: List<ReceiptLine>, forConfirmation: Boolean): ArrayList<OrderItem> {
            val ticketsReceipt = ArrayList<OrderItem>()

            // Only the confirmation screen gets the code row, the ad row and, when an external
            // order id exists, the pass row.
            if (forConfirmation) {
                val hasBarcode = isBarcode(getEticketCode(booking.barcodes))
                ticketsReceipt.add(QrcodeItem(booking.bookingReference, hasBarcode))
                ticketsReceipt.add(AdTicketItem())
                if (booking.externalOrderId?.isNotEmpty() == true) {
                    ticketsReceipt.add(
                            GooglePayForPassesTicketItem(booking.externalOrderId!!)
                    )
                }
            }

            // The email row is added only when the email is non-null and non-empty.
            if (booking.clientEmail?.isNotEmpty() == true) ticketsReceipt.add(
                    TicketLineItem(context.getString(R.string.contact), booking.clientEmail!!, 2)
            )
            if (booking.listSummaryPayments?.isEmpty() == false) {
                // A single payment shows a localized payment type with no amount; several payments
                // each show amount, currency and raw type, one row each.
                if (booking.listSummaryPayments?.size == 1) {
                    val paymentTypeFr = booking.listSummaryPayments?.get(0)?.type
                    val paymentMethodDetailsPlural = getStringFromPaymentType(context, paymentTypeFr)
                    ticketsReceipt.add(TicketLineItem(context.getString(R.string.payment_method), paymentMethodDetailsPlural.orEmpty(), 2))
                } else {
                    booking.listSummaryPayments?.forEach {
                        val paymentMethodDetails =
                                "${getAmountWithCurrency(it.amount, booking.bookingCurrency)} ${context.getString(R.string.with)} ${it.type}"
                        ticketsReceipt.add(TicketLineItem(context.getString(R.string.payment_method), paymentMethodDetails, 2))
                    }
                }
            }
            receiptLines?.map { ticket ->
                val totalPriceWithCurrency = getAmountWithCurrency(ticket.totalPrice, booking.bookingCurrency)

                // The type keeps its own casing in the label: quantity 2, type "Tickets", name
                // "Adult" gives "2 x Tickets Adult" with the flag and "2x Adult Tickets" without.
                if (ticket.type?.toLowerCase() == "tickets") {
                    val labelString = if (BuildConfig.HAS_FRENCH_KEYSTORE) {
                        "${ticket.quantity} x ${ticket.type} ${ticket.name}"
                    } else {
                        "${ticket.quantity}x ${ticket.name} ${ticket.type}"
                    }
                    ticketsReceipt.add(TicketLineItem(labelString, totalPriceWithCurrency, 2))
                } else {
                    // Non-ticket lines always use "quantity x name" whatever the flag.
                    ticketsReceipt.add(TicketLineItem("${ticket.quantity} x ${ticket.name}", totalPriceWithCurrency, 2))
                }
            }
            // Zero, negative or null tax adds no row.
            if (booking.bookingTaxPrice?.takeIf { it > 0 } != null) {
                booking.bookingTaxPrice?.let {
                    val taxesPrice = getAmountWithCurrency(booking.bookingTaxPrice, booking.bookingCurrency)
                    ticketsReceipt.add(TicketLineItem(context.getString(R.string.taxes), taxesPrice, 2))
                }
            }
            val totalPrice = getAmountWithCurrency(booking.bookingTotalPrice, booking.bookingCurrency)
            // The total is the only row given 3 rather than 2 as its last argument.
            ticketsReceipt.add(TicketLineItem(context.getString(R.string.order_total), totalPrice, 3))
            return ticketsReceipt
        }

        /**
         * Only lines typed "concession" (any case) produce rows; others are skipped, and an empty
         * list gives an empty receipt.
         */
        fun getFoodReceiptAsList(context: Context, booking: Booking, receiptLines: List<ReceiptLine>): ArrayList<OrderItem> {
            val receipt = ArrayList<OrderItem>()
            receiptLines.map { concession ->
                val totalPriceWithCurrency = getAmountWithCurrency(concession.totalPrice, booking.bookingCurrency)

                if (concession.type?.lowercase() == "concession") {
                    val labelString = if (BuildConfig.HAS_FRENCH_KEYSTORE)
                        concession.quantity.toString() + " x " + concession.type + " " + concession.name
                    else concession.quantity.toString() + "x " + concession.name + " " + concession.type
                    receipt.add(TicketLineItem(labelString, totalPriceWithCurrency, 2))

                }
            }
            return receipt
        }

        /**
         * "card" and "giftcard" (any case) map to localized labels, null maps to the error string,
         * and any other type is shown as received.
         */
        private fun getStringFromPaymentType(context: Context, paymentTypeFr: String?): String? {
            return when (paymentTypeFr?.toLowerCase()) {
                "card" -> context.getString(R.string.credit_card)
                "giftcard" -> context.getString(R.string.prepaid_card)
                null -> context.getString(R.string.error)
                else -> paymentTypeFr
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

        /**
         * Only the exact text "grid2" selects GRID2; anything else falls back to LIST.
         */
        fun getListType(type: String) = if (type == "grid2") ListDisplayType.GRID2 else ListDisplayType.LIST

        fun getNowPlayingDisplayType(): ListDisplayType {
            val type = "grid2"
            return getListType(type)
        }

        fun getComingSoonDisplayType(): ListDisplayType {
            val type = "grid2"
            return getListType(type)
        }

        fun getEventsDisplayType(): ListDisplayType {
            val type = "list"
            return getListType(type)
        }

        /**
         * True once more than ten minutes have passed since the last pause time kept in Prefs,
         * compared with the current time in milliseconds.
         */
        fun isInstanceDeprecated(context: Context): Boolean {
            val lastPause = Prefs(context).lastPause
            return (System.currentTimeMillis() - lastPause) > TimeUnit.MINUTES.toMillis(10)
        }

        /**
         * Keys are the six-character escape texts with a literal backslash, mapped to the single
         * characters they spell.
         */
        val unicodeMap: Map<String, String> =
                mapOf(
                        "\\u0027" to "'",
                        "\\u003d" to "="
                )

        /**
         * Looks up a drawable by resource name in this package; getIdentifier returns 0 when no
         * drawable has that name.
         */
        fun getDrawableId(name: String, context: Context): Int {
            return context.resources.getIdentifier(name, "drawable", context.packageName)
        }
    }
}
