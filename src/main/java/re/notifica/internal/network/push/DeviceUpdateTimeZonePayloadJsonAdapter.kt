/*
 * Converts a device time-zone update payload to and from a JSON object with the three keys
 * language, region and timeZoneOffset. Reading walks the object key by key, matches each name
 * against a prebuilt options table and collects each value into a local. The payload is built only
 * once the object is closed, so a missing key fails after the whole object has been consumed.
 * Writing emits the same three keys in a fixed order through the shared string and double
 * adapters.
 */
package re.notifica.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DeviceUpdateTimeZonePayloadJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<DeviceUpdateTimeZonePayload>() {
    /**
     * The index order here fixes the selectName results handled below: 0 is language, 1 is region
     * and 2 is timeZoneOffset, so reordering these names without the when branches would store
     * values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("language", "region", "timeZoneOffset")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "language")

    private val doubleAdapter: JsonAdapter<Double> =
            moshi.adapter(Double::class.java, emptySet(), "timeZoneOffset")

    override fun toString(): String = "GeneratedJsonAdapter(DeviceUpdateTimeZonePayload)"

    override fun fromJson(reader: JsonReader): DeviceUpdateTimeZonePayload {
        var language: String? = null
        var region: String? = null
        var timeZoneOffset: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order, and a repeated key overwrites the earlier value, so
            // the last one wins.
            when (reader.selectName(options)) {
                0 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language", "language",
                        reader)
                1 -> region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region", "region",
                        reader)
                2 -> timeZoneOffset = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeZoneOffset",
                        "timeZoneOffset", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeviceUpdateTimeZonePayload(
                language = language ?: throw Util.missingProperty("language", "language", reader),
                region = region ?: throw Util.missingProperty("region", "region", reader),
                timeZoneOffset = timeZoneOffset ?: throw Util.missingProperty("timeZoneOffset", "timeZoneOffset",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeviceUpdateTimeZonePayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("region")
        stringAdapter.toJson(writer, value_.region)
        writer.name("timeZoneOffset")
        doubleAdapter.toJson(writer, value_.timeZoneOffset)
        writer.endObject()
    }
}
