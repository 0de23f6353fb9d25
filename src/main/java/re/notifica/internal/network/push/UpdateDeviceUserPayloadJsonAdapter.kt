/*
 * Converts UpdateDeviceUserPayload to and from a JSON object with the keys "userID" and
 * "userName", both nullable strings. fromJson matches each key against options and keeps the
 * values it finds, and toJson writes both keys from the payload.
 */
package re.notifica.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] for [UpdateDeviceUserPayload].
 */
internal class UpdateDeviceUserPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateDeviceUserPayload>() {

    /**
     * selectName returns each name's position in this list, so "userID" gives 0 and "userName"
     * gives 1. The branches in fromJson depend on this order, and the JSON key "userID" maps to
     * the property userId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userID", "userName")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "userId")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("UpdateDeviceUserPayload").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateDeviceUserPayload {
        var userId: String? = null
        var userName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key is absent, its value stays null. If a key repeats, the last value read
                // is kept.
                0 -> userId = nullableStringAdapter.fromJson(reader)
                1 -> userName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return UpdateDeviceUserPayload(
            userId = userId,
            userName = userName,
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateDeviceUserPayload?) {
        // Only non-null payloads are accepted. A nullable slot needs this adapter wrapped with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("userID")
        nullableStringAdapter.toJson(writer, value_.userId)

        writer.name("userName")
        nullableStringAdapter.toJson(writer, value_.userName)

        writer.endObject()
    }
}
