/*
 * Reads and writes NotificareNotification.Action.Icon JSON objects with three optional string
 * properties: android, ios and web. Every property is nullable, so fromJson never reports a
 * missing or null value. Absent names stay null, unknown names are skipped, and toJson writes all
 * three names back in order.
 */
package re.notifica.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NotificareNotification_Action_IconJsonAdapter(moshi: Moshi) :
        JsonAdapter<NotificareNotification.Action.Icon>() {
    private val options: JsonReader.Options = JsonReader.Options.of("android",
            "ios", "web")
    /**
     * A single nullable String adapter serves all three properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "android")
    override fun toString(): String =
            buildString(56) { append("GeneratedJsonAdapter(NotificareNotification.Action.Icon)") }

    override fun fromJson(reader: JsonReader): NotificareNotification.Action.Icon {
        reader.beginObject()
        var android: String? = null
        var ios: String? = null
        var web: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> android = nullableStringAdapter.fromJson(reader)
                1 -> ios = nullableStringAdapter.fromJson(reader)
                2 -> web = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consumes the unknown value, including nested content, so the loop continues
                    // at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NotificareNotification.Action.Icon(
                android = android,
                ios = ios,
                web = web
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificareNotification.Action.Icon?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("android")
        nullableStringAdapter.toJson(writer, value_.android)
        writer.name("ios")
        nullableStringAdapter.toJson(writer, value_.ios)
        writer.name("web")
        nullableStringAdapter.toJson(writer, value_.web)
        writer.endObject()
    }
}
