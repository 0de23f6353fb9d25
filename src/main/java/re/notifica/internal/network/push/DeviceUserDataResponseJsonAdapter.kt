/*
 * Reads and writes the response carrying a device's user data, a JSON object whose only known key,
 * userData, holds a string-keyed map. Unlike the other payloads here, this field is optional: an
 * absent key and an explicit null both leave userData null instead of throwing.
 */
package re.notifica.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class DeviceUserDataResponseJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<DeviceUserDataResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("userData")

    private val nullableMapOfStringNullableStringAdapter: JsonAdapter<Map<String,
            String?>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "userData")

    override fun toString(): String = "GeneratedJsonAdapter(DeviceUserDataResponse)"

    override fun fromJson(reader: JsonReader): DeviceUserDataResponse {
        var userData: Map<String, String?>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userData = nullableMapOfStringNullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so the name must be skipped
                    // before its value; skipping only the value would misalign the reader on the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeviceUserDataResponse(userData = userData)
    }

    override fun toJson(writer: JsonWriter, value_: DeviceUserDataResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userData")
        // A null userData is handed to the map adapter as it is, after its key name has already
        // been written.
        nullableMapOfStringNullableStringAdapter.toJson(writer, value_.userData)
        writer.endObject()
    }
}
