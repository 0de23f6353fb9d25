/*
 * Converts UpgradeToLongLivedDevicePayload to and from a JSON object of eleven keys: ten strings
 * and the double timeZoneOffset. Only subscriptionId may be null or absent. Any other key that is
 * missing or explicitly null makes fromJson throw. fromJson collects each key into a local
 * nullable variable while scanning, then checks that every required value was seen when it builds
 * the payload. toJson writes all eleven keys in the same order as options.
 */
package re.notifica.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [UpgradeToLongLivedDevicePayload].
 */
public class UpgradeToLongLivedDevicePayloadJsonAdapter(moshi: Moshi) : JsonAdapter<UpgradeToLongLivedDevicePayload>() {

    /**
     * Positions 0 to 10 here must match the branches in fromJson's when. Inserting or reordering a
     * name without updating those branches would store values in the wrong field. The key
     * "deviceID" maps to the property deviceId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "deviceID",
        "transport",
        "subscriptionId",
        "language",
        "region",
        "platform",
        "osVersion",
        "sdkVersion",
        "appVersion",
        "deviceString",
        "timeZoneOffset",
    )

    /**
     * Used for the nine required string keys. A JSON null read through it is turned into an
     * unexpectedNull error by the caller.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "subscriptionId")

    /**
     * Uses the primitive double type because timeZoneOffset is required. An explicit null for it
     * fails the read.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "timeZoneOffset")

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("UpgradeToLongLivedDevicePayload").append(')')
    }

    override fun fromJson(reader: JsonReader): UpgradeToLongLivedDevicePayload {
        // Null here means "not seen yet". The constructor call uses this to detect missing keys
        // after the whole object has been read.
        var deviceId: String? = null
        var transport: String? = null
        var subscriptionId: String? = null
        var language: String? = null
        var region: String? = null
        var platform: String? = null
        var osVersion: String? = null
        var sdkVersion: String? = null
        var appVersion: String? = null
        var deviceString: String? = null
        var timeZoneOffset: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but holds JSON null throws at once, naming both the Kotlin
                // property and the JSON key. This is reported differently from a key that is
                // absent.
                0 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "deviceID", reader)
                1 -> transport = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transport", "transport", reader)
                // subscriptionId alone accepts null, and it stays null when the key is missing.
                2 -> subscriptionId = nullableStringAdapter.fromJson(reader)
                3 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language", "language", reader)
                4 -> region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region", "region", reader)
                5 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform", reader)
                6 -> osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osVersion", "osVersion", reader)
                7 -> sdkVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sdkVersion", "sdkVersion", reader)
                8 -> appVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appVersion", "appVersion", reader)
                9 -> deviceString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceString", "deviceString", reader)
                // A JSON number such as 1 is read as 1.0.
                10 -> timeZoneOffset = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeZoneOffset", "timeZoneOffset", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A required local that is still null means its key never appeared. For example, an object
        // without "region" is read to the end and then throws missingProperty for region.
        return UpgradeToLongLivedDevicePayload(
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceID", reader),
            transport = transport ?: throw Util.missingProperty("transport", "transport", reader),
            subscriptionId = subscriptionId,
            language = language ?: throw Util.missingProperty("language", "language", reader),
            region = region ?: throw Util.missingProperty("region", "region", reader),
            platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
            osVersion = osVersion ?: throw Util.missingProperty("osVersion", "osVersion", reader),
            sdkVersion = sdkVersion ?: throw Util.missingProperty("sdkVersion", "sdkVersion", reader),
            appVersion = appVersion ?: throw Util.missingProperty("appVersion", "appVersion", reader),
            deviceString = deviceString ?: throw Util.missingProperty("deviceString", "deviceString", reader),
            timeZoneOffset = timeZoneOffset ?: throw Util.missingProperty("timeZoneOffset", "timeZoneOffset", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpgradeToLongLivedDevicePayload?) {
        // Only non-null payloads are accepted. A nullable slot needs this adapter wrapped with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Keys are written in the order of options, and deviceId goes out under "deviceID" so that
        // fromJson can read it back.
        writer.name("deviceID")
        stringAdapter.toJson(writer, value_.deviceId)

        writer.name("transport")
        stringAdapter.toJson(writer, value_.transport)

        writer.name("subscriptionId")
        // subscriptionId goes through the nullable adapter because it is the only property here
        // that can be null.
        nullableStringAdapter.toJson(writer, value_.subscriptionId)

        writer.name("language")
        stringAdapter.toJson(writer, value_.language)

        writer.name("region")
        stringAdapter.toJson(writer, value_.region)

        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)

        writer.name("osVersion")
        stringAdapter.toJson(writer, value_.osVersion)

        writer.name("sdkVersion")
        stringAdapter.toJson(writer, value_.sdkVersion)

        writer.name("appVersion")
        stringAdapter.toJson(writer, value_.appVersion)

        writer.name("deviceString")
        stringAdapter.toJson(writer, value_.deviceString)

        writer.name("timeZoneOffset")
        // The offset is written as a JSON number through the primitive double adapter.
        doubleAdapter.toJson(writer, value_.timeZoneOffset)

        writer.endObject()
    }
}
