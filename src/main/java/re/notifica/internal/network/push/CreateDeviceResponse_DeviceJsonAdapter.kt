/*
 * Maps CreateDeviceResponse.Device to and from JSON, translating between the property deviceId and
 * the JSON key deviceID. Only that one key is read and everything else in the object is skipped.
 * The ID must be present and non-null.
 */
package re.notifica.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CreateDeviceResponse_DeviceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateDeviceResponse.Device>() {
  /**
   * Matching is exact, so a key spelled deviceId in the input does not match; it is skipped, and
   * the ID is then reported missing.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceID")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceId")

  /**
   * 49 is the output length: 21 for the prefix, 27 for CreateDeviceResponse.Device and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("CreateDeviceResponse.Device").append(')')
  }

  override fun fromJson(reader: JsonReader): CreateDeviceResponse.Device {
    var deviceId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Error messages give both the property name deviceId and the JSON key deviceID, so the
        // failure can be traced from either side.
        0 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
            "deviceID", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreateDeviceResponse.Device(
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceID", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateDeviceResponse.Device?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceID")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.endObject()
  }
}
