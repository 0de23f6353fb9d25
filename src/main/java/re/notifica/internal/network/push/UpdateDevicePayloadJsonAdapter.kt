/*
 * Maps UpdateDevicePayload to and from a JSON object with eight required keys. Seven string fields
 * share one String adapter, and timeZoneOffset uses a Double adapter. fromJson gathers each key
 * into a nullable local in whatever order the keys arrive, then builds the payload after
 * endObject. A JSON null therefore fails at once, while an absent key fails only after the whole
 * object has been read. toJson writes every key in a fixed order.
 */
package re.notifica.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UpdateDevicePayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateDevicePayload>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches
     * below depend on this order. Inserting a name in the middle would shift every later branch
     * onto the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("language", "region", "platform", "osVersion",
            "sdkVersion", "appVersion", "deviceString", "timeZoneOffset")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "language")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "timeZoneOffset")
    
    public override fun toString(): String = "GeneratedJsonAdapter(UpdateDevicePayload)"
    
    override fun fromJson(reader: JsonReader): UpdateDevicePayload {
        var _reader: JsonReader = reader
        _reader.beginObject()
        var language: String? = null
        var region: String? = null
        var platform: String? = null
        var osVersion: String? = null
        var sdkVersion: String? = null
        var appVersion: String? = null
        var deviceString: String? = null
        var timeZoneOffset: Double? = null
        // A repeated key overwrites its earlier value, so the last occurrence wins. Names must
        // match exactly, so a key cased differently, such as Language, goes to the -1 branch.
        while (_reader.hasNext()) {
            when (_reader.selectName(this.options)) {
                0 -> {
                    // A JSON null for any of these fields throws the JsonDataException built by
                    // unexpectedNull, which carries the reader's path. For example,
                    // {"language":null} fails here before any later key is read.
                    language = this.stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("language",
                            "language", _reader)
                }
                1 -> {
                    region = this.stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("region",
                            "region", _reader)
                }
                2 -> {
                    platform = this.stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("platform",
                            "platform", _reader)
                }
                3 -> {
                    osVersion = this.stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("osVersion",
                            "osVersion", _reader)
                }
                4 -> {
                    sdkVersion = this.stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("sdkVersion",
                            "sdkVersion", _reader)
                }
                5 -> {
                    appVersion = this.stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("appVersion",
                            "appVersion", _reader)
                }
                6 -> {
                    deviceString = this.stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("deviceString",
                            "deviceString", _reader)
                }
                7 -> {
                    // The Double adapter reads a JSON number, so an integer such as 1 is stored as
                    // 1.0.
                    timeZoneOffset = this.doubleAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("timeZoneOffset",
                            "timeZoneOffset", _reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // Any field still null here never appeared in the object. Arguments are evaluated top to
        // bottom, so missingProperty reports the first absent one: an object missing both region
        // and sdkVersion is reported as missing region.
        return UpdateDevicePayload(
            language = language ?: throw Util.missingProperty("language", "language", _reader),
            region = region ?: throw Util.missingProperty("region", "region", _reader),
            platform = platform ?: throw Util.missingProperty("platform", "platform", _reader),
            osVersion = osVersion ?: throw Util.missingProperty("osVersion", "osVersion", _reader),
            sdkVersion = sdkVersion ?: throw Util.missingProperty("sdkVersion", "sdkVersion", _reader),
            appVersion = appVersion ?: throw Util.missingProperty("appVersion", "appVersion", _reader),
            deviceString = deviceString ?: throw Util.missingProperty("deviceString", "deviceString", _reader),
            timeZoneOffset = timeZoneOffset ?: throw Util.missingProperty("timeZoneOffset", "timeZoneOffset",
                    _reader),
        )
    }
    
    override fun toJson(writer: JsonWriter, value_: UpdateDevicePayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property of the data class is non-null, so each value is written without a
        // per-field null check.
        writer.beginObject()
        writer.name("language")
        this.stringAdapter.toJson(writer, value_.language)
        writer.name("region")
        this.stringAdapter.toJson(writer, value_.region)
        writer.name("platform")
        this.stringAdapter.toJson(writer, value_.platform)
        writer.name("osVersion")
        this.stringAdapter.toJson(writer, value_.osVersion)
        writer.name("sdkVersion")
        this.stringAdapter.toJson(writer, value_.sdkVersion)
        writer.name("appVersion")
        this.stringAdapter.toJson(writer, value_.appVersion)
        writer.name("deviceString")
        this.stringAdapter.toJson(writer, value_.deviceString)
        writer.name("timeZoneOffset")
        this.doubleAdapter.toJson(writer, value_.timeZoneOffset)
        writer.endObject()
    }
}
