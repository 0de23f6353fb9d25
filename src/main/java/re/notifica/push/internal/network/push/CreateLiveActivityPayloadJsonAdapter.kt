/*
 * Converts CreateLiveActivityPayload to and from a JSON object with the keys activity, token,
 * deviceID and topics. Reading puts each known key into a nullable local and skips unknown keys.
 * It builds the payload only after the whole object has been read, so an absent key fails at that
 * point. Writing emits all four keys in a fixed order through the shared string and string-list
 * adapters.
 */
package re.notifica.push.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for JSON objects mapping to [CreateLiveActivityPayload] using the Moshi library generated code.
 */
internal class CreateLiveActivityPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<CreateLiveActivityPayload>() {
    /**
     * The position of each name here is the branch number matched in fromJson, so reordering these
     * strings requires renumbering those branches.
     */
    private val options = JsonReader.Options.of("activity", "token", "deviceID", "topics")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "activity")

    /**
     * Topics are read and written as a JSON array of strings through a parameterized List<String>
     * type.
     */
    private val listOfStringAdapter =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "topics",
        )

    @Suppress("ReturnCount", "NestedBlockDepth")
    override fun fromJson(reader: JsonReader): CreateLiveActivityPayload {
        reader.beginObject()

        // These locals stay null until their key is seen, and a repeated key simply overwrites the
        // earlier value.
        var activity: String? = null
        var token: String? = null
        var deviceID: String? = null
        var topics: List<String>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a present key fails here, which is a different
                    // error from a key that is missing altogether.
                    activity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "activity",
                        "activity",
                        reader
                    )
                }

                1 -> {
                    token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "token",
                        "token",
                        reader
                    )
                }

                2 -> {
                    deviceID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "deviceID",
                        "deviceID",
                        reader
                    )
                }

                3 -> {
                    topics = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "topics",
                        "topics",
                        reader
                    )
                }

                -1 -> {
                    // selectName returns -1 for names outside options; both the name and its value
                    // are skipped so that extra fields are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // The missing-key checks run after endObject, so for
        // {"activity":"a","token":"t","topics":[]} the deviceID check throws.
        return CreateLiveActivityPayload(
            activity = activity ?: throw Util.missingProperty("activity", "activity", reader),
            token = token ?: throw Util.missingProperty("token", "token", reader),
            deviceID = deviceID ?: throw Util.missingProperty("deviceID", "deviceID", reader),
            topics = topics ?: throw Util.missingProperty("topics", "topics", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CreateLiveActivityPayload?) {
        // This adapter cannot write a null payload itself; nullable use has to go through
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("activity")
        stringAdapter.toJson(writer, value.activity)

        writer.name("token")
        stringAdapter.toJson(writer, value.token)

        writer.name("deviceID")
        stringAdapter.toJson(writer, value.deviceID)

        writer.name("topics")
        listOfStringAdapter.toJson(writer, value.topics)

        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 47 equals the built string's length: 21 characters for the prefix, 25 for
        // the class name and 1 for the closing parenthesis.
        return buildString(47) {
            append("GeneratedJsonAdapter(")
            append("CreateLiveActivityPayload")
            append(')')
        }
    }
}
