/*
 * Reads and writes CreateDeviceResponse as a JSON object with one required key, device. The value
 * of that key is handed whole to the adapter Moshi supplies for the nested Device type. fromJson
 * skips any other keys, and toJson refuses a null response.
 */
package re.notifica.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CreateDeviceResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateDeviceResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("device")

  private val deviceAdapter: JsonAdapter<CreateDeviceResponse.Device> =
      moshi.adapter(CreateDeviceResponse.Device::class.java, emptySet(), "device")

  /**
   * Capacity 42 matches the length of the text: 21 for the prefix, 20 for the class name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CreateDeviceResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): CreateDeviceResponse {
    var device: CreateDeviceResponse.Device? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A device key that is present but null fails here, while an absent one fails only after
        // endObject; if the key repeats, the last value wins.
        0 -> device = deviceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device", "device",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreateDeviceResponse(
        device = device ?: throw Util.missingProperty("device", "device", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateDeviceResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("device")
    deviceAdapter.toJson(writer, value_.device)
    writer.endObject()
  }
}
