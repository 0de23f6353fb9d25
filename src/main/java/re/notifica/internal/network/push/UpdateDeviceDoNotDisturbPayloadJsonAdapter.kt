/*
 * Converts UpdateDeviceDoNotDisturbPayload to and from a JSON object with a single dnd key, and
 * hands the nested value to the Moshi adapter for NotificareDoNotDisturb. Reading accepts a
 * missing or null dnd and skips any other key, while writing always emits the dnd name.
 */
package re.notifica.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import re.notifica.models.NotificareDoNotDisturb

internal class UpdateDeviceDoNotDisturbPayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateDeviceDoNotDisturbPayload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("dnd")
    private val nullableNotificareDoNotDisturbAdapter: JsonAdapter<NotificareDoNotDisturb?> =
        moshi.adapter(NotificareDoNotDisturb::class.java, emptySet(), "dnd")
    
    public override fun toString(): String = "GeneratedJsonAdapter(UpdateDeviceDoNotDisturbPayload)"
    
    override fun fromJson(reader: JsonReader): UpdateDeviceDoNotDisturbPayload {
        var _reader: JsonReader = reader
        _reader.beginObject()
        var dnd: NotificareDoNotDisturb? = null
        while (_reader.hasNext()) {
            // selectName returns 0 for dnd and -1 for any other key, so {"dnd":null,"x":1} skips x
            // and yields a payload with dnd = null.
            when (_reader.selectName(this.options)) {
                0 -> dnd = this.nullableNotificareDoNotDisturbAdapter.fromJson(_reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        return UpdateDeviceDoNotDisturbPayload(
            dnd = dnd,
        )
    }
    
    override fun toJson(writer: JsonWriter, value_: UpdateDeviceDoNotDisturbPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dnd")
        // A null dnd is still passed to the nested adapter, which decides how the null is written.
        this.nullableNotificareDoNotDisturbAdapter.toJson(writer, value_.dnd)
        writer.endObject()
    }
}
