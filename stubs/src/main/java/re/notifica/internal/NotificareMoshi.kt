// Stand-in for the Notificare/Actito SDK (re.notifica), which no registry serves: the JSON setup the SDK's
// stand-in uses. Classes with the first commit's generated adapters are found by Moshi through @JsonClass; the
// few models without one are read and written here.
package re.notifica.internal

import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import re.notifica.models.NotificareDoNotDisturb
import re.notifica.models.NotificareNotification

internal object NotificareMoshiAdapters {
    private fun iso() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /** Dates as ISO 8601 in UTC; a date without milliseconds is read too. */
    @FromJson fun date(json: String): Date =
        if (json.contains('.')) iso().parse(json)!!
        else SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(json)!!

    @ToJson fun date(date: Date): String = iso().format(date)

    @FromJson fun content(json: Map<String, Any>): NotificareNotification.Content =
        NotificareNotification.Content(json["type"] as String, json["data"] ?: "")

    @ToJson fun content(content: NotificareNotification.Content): Map<String, Any> =
        mapOf("type" to content.type, "data" to content.data)

    @FromJson fun attachment(json: Map<String, String>): NotificareNotification.Attachment =
        NotificareNotification.Attachment(json.getValue("mimeType"), json.getValue("uri"))

    @ToJson fun attachment(attachment: NotificareNotification.Attachment): Map<String, String> =
        mapOf("mimeType" to attachment.mimeType, "uri" to attachment.uri)

    @FromJson fun dnd(json: Map<String, String>): NotificareDoNotDisturb =
        NotificareDoNotDisturb(json.getValue("start"), json.getValue("end"))

    @ToJson fun dnd(dnd: NotificareDoNotDisturb): Map<String, String> = mapOf("start" to dnd.start, "end" to dnd.end)
}

internal val notificareMoshi: Moshi = Moshi.Builder().add(NotificareMoshiAdapters).build()
