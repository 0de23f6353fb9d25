/*
 * Converts CreateDevicePayload to and from a flat JSON object with nine fields. fromJson reads the
 * keys once. It matches each key against the options table by index and stores the values in local
 * nullables, and builds the payload only after endObject. If any field was never seen, it fails at
 * that point. toJson writes the same nine keys through the same three delegate adapters, which are
 * looked up from Moshi once at construction and shared by both directions.
 */
package re.notifica.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CreateDevicePayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateDevicePayload>() {
  /**
   * The position of a key in this list is the index selectName returns, so fromJson's when
   * branches depend on this order; inserting a key shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("language", "region", "platform",
      "osVersion", "sdkVersion", "appVersion", "deviceString", "timeZoneOffset",
      "backgroundAppRefresh")

  /**
   * One String adapter serves all seven string fields in both directions.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "language")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "timeZoneOffset")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "backgroundAppRefresh")

  /**
   * Capacity 41 equals the length of the built text: 21 for "GeneratedJsonAdapter(", 19 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CreateDevicePayload").append(')')
  }

  /**
   * Key order in the input does not matter, and a repeated key keeps its last value. An explicit
   * JSON null fails at once, naming that field, while an absent key fails only after the whole
   * object has been read.
   */
  override fun fromJson(reader: JsonReader): CreateDevicePayload {
    // A null local means the key has not been seen yet; the checks after the loop rely on this.
    var language: String? = null
    var region: String? = null
    var platform: String? = null
    var osVersion: String? = null
    var sdkVersion: String? = null
    var appVersion: String? = null
    var deviceString: String? = null
    var timeZoneOffset: Double? = null
    var backgroundAppRefresh: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
            "language", reader)
        1 -> region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region", "region",
            reader)
        2 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
            "platform", reader)
        3 -> osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osVersion",
            "osVersion", reader)
        4 -> sdkVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sdkVersion",
            "sdkVersion", reader)
        5 -> appVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appVersion",
            "appVersion", reader)
        6 -> deviceString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceString",
            "deviceString", reader)
        7 -> timeZoneOffset = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("timeZoneOffset", "timeZoneOffset", reader)
        8 -> backgroundAppRefresh = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("backgroundAppRefresh", "backgroundAppRefresh", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so both the name and its value must be
          // skipped; for example, "extra":[1,2] is passed over whole and the loop goes on.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The fields are checked in declaration order, so when several keys are absent only the first
    // one (language before region, and so on) is reported.
    return CreateDevicePayload(
        language = language ?: throw Util.missingProperty("language", "language", reader),
        region = region ?: throw Util.missingProperty("region", "region", reader),
        platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
        osVersion = osVersion ?: throw Util.missingProperty("osVersion", "osVersion", reader),
        sdkVersion = sdkVersion ?: throw Util.missingProperty("sdkVersion", "sdkVersion", reader),
        appVersion = appVersion ?: throw Util.missingProperty("appVersion", "appVersion", reader),
        deviceString = deviceString ?: throw Util.missingProperty("deviceString", "deviceString",
            reader),
        timeZoneOffset = timeZoneOffset ?: throw
            Util.missingProperty("timeZoneOffset", "timeZoneOffset", reader),
        backgroundAppRefresh = backgroundAppRefresh ?: throw
            Util.missingProperty("backgroundAppRefresh", "backgroundAppRefresh", reader)
    )
  }

  /**
   * A null value is rejected rather than written as JSON null; callers that want null written must
   * use the nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: CreateDevicePayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All nine keys are written every time, in this fixed order, whatever order they were read in.
    writer.beginObject()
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
    doubleAdapter.toJson(writer, value_.timeZoneOffset)
    writer.name("backgroundAppRefresh")
    booleanAdapter.toJson(writer, value_.backgroundAppRefresh)
    writer.endObject()
  }
}
