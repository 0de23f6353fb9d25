/*
 * Converts the JSON response of an upload into a NotificareUploadResponse whose single required
 * field is the filename string. Reading scans all keys, keeps the filename value and skips
 * everything else, then throws if filename never appeared. Writing emits {"filename": ...} from
 * the given response.
 */
package re.notifica.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NotificareUploadResponseJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<NotificareUploadResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("filename")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "filename")

    override fun toString(): String = "GeneratedJsonAdapter(NotificareUploadResponse)"

    override fun fromJson(reader: JsonReader): NotificareUploadResponse {
        var filename: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "filename": null throws here, while a response lacking the key
                // throws only after endObject, so no response with a null filename is ever
                // created.
                0 -> filename = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filename", "filename",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NotificareUploadResponse(
                filename = filename ?: throw Util.missingProperty("filename", "filename", reader)
        )
    }

    /**
     * Non-null input is required because this adapter is not null-safe on its own.
     */
    override fun toJson(writer: JsonWriter, value_: NotificareUploadResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filename")
        stringAdapter.toJson(writer, value_.filename)
        writer.endObject()
    }
}
