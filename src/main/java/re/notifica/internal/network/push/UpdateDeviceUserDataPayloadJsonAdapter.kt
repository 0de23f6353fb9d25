/*
 * Reads and writes UpdateDeviceUserDataPayload as a JSON object with a single required userData
 * key that holds a string-keyed map. The map itself is handled by a Moshi map adapter. An absent
 * userData or a JSON null for it throws an exception, and any other key is skipped.
 */
package re.notifica.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class UpdateDeviceUserDataPayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateDeviceUserDataPayload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("userData")
    /**
     * Kotlin nullability is not part of the Java type, so the adapter is requested for Map of
     * String to String and then typed here as a map with nullable values.
     */
    private val mapOfStringNullableStringAdapter: JsonAdapter<Map<String, String?>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            emptySet(), "userData")
    
    public override fun toString(): String = "GeneratedJsonAdapter(UpdateDeviceUserDataPayload)"
    
    override fun fromJson(reader: JsonReader): UpdateDeviceUserDataPayload {
        var _reader: JsonReader = reader
        _reader.beginObject()
        var userData: Map<String, String?>? = null
        while (_reader.hasNext()) {
            when (_reader.selectName(this.options)) {
                0 -> {
                    userData = this.mapOfStringNullableStringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("userData",
                            "userData", _reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // An empty object {} reaches this point with userData still null and fails with
        // missingProperty, whereas {"userData":{}} yields an empty map.
        return UpdateDeviceUserDataPayload(
            userData = userData ?: throw Util.missingProperty("userData", "userData", _reader),
        )
    }
    
    override fun toJson(writer: JsonWriter, value_: UpdateDeviceUserDataPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userData")
        this.mapOfStringNullableStringAdapter.toJson(writer, value_.userData)
        writer.endObject()
    }
}
