/*
 * Converts the region settings to and from a JSON object holding one optional proximityUUID
 * string. A missing key and an explicit null both leave the value null. No defaults mask is used,
 * and the constructor is called directly.
 */
package re.notifica.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NotificareApplication_RegionConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificareApplication.RegionConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("proximityUUID")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "proximityUUID")

    override fun toString(): String = "GeneratedJsonAdapter(NotificareApplication.RegionConfig)"

    override fun fromJson(reader: JsonReader): NotificareApplication.RegionConfig {
        var proximityUUID: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                // If the key appears more than once, the last value read wins.
                0 -> proximityUUID = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return NotificareApplication.RegionConfig(
            proximityUUID = proximityUUID
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificareApplication.RegionConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("proximityUUID")
        // A null UUID is handed to the nullable adapter rather than skipped here, so whether a
        // JSON null appears depends on the writer.
        nullableStringAdapter.toJson(writer, value_.proximityUUID)
        writer.endObject()
    }
}
