/*
 * Maps the deviceId property of TestDeviceRegistrationPayload to and from a JSON object whose only
 * recognised key is spelled deviceID. Reading fails on a null or missing deviceID and skips any
 * other key, and writing emits only that one key.
 */
package re.notifica.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class TestDeviceRegistrationPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TestDeviceRegistrationPayload>() {
  /**
   * The JSON key is "deviceID" while the Kotlin property is deviceId; unexpectedNull and
   * missingProperty receive both spellings so their error messages can name each.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceID")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceId")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("TestDeviceRegistrationPayload").append(')') }

  override fun fromJson(reader: JsonReader): TestDeviceRegistrationPayload {
    var deviceId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> deviceId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("deviceId", "deviceID", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When the object has no deviceID key, missingProperty throws here, after the whole object has
    // already been consumed.
    return TestDeviceRegistrationPayload(
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceID", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TestDeviceRegistrationPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceID")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.endObject()
  }
}
