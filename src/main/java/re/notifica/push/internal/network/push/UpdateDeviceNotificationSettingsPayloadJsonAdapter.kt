/*
 * Converts UpdateDeviceNotificationSettingsPayload to and from a one-key JSON object holding the
 * allowedUI boolean. fromJson requires that key and skips any other, failing on a JSON null or on
 * an absent key; toJson writes only allowedUI.
 */
package re.notifica.push.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for JSON objects mapping to [UpdateDeviceNotificationSettingsPayload] using the Moshi library
 * generated code.
 */
internal class UpdateDeviceNotificationSettingsPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateDeviceNotificationSettingsPayload>() {
    private val options = JsonReader.Options.of("allowedUI")

    /**
     * The adapter is looked up for the primitive boolean type, and fromJson still checks its
     * result for null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "allowedUI")

    @Suppress("ReturnCount")
    override fun fromJson(reader: JsonReader): UpdateDeviceNotificationSettingsPayload {
        reader.beginObject()

        // This is kept nullable so that an absent key can be told apart from false; a repeated key
        // keeps its last value.
        var allowedUI: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    allowedUI = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "allowedUI",
                        "allowedUI",
                        reader
                    )
                }

                -1 -> {
                    // Unknown names come back as -1 and are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // For {} the loop reads nothing, allowedUI stays null and missingProperty is thrown, while
        // {"allowedUI":false} yields false.
        return UpdateDeviceNotificationSettingsPayload(
            allowedUI = allowedUI ?: throw Util.missingProperty("allowedUI", "allowedUI", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateDeviceNotificationSettingsPayload?) {
        // A null payload is rejected here rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("allowedUI")
        booleanAdapter.toJson(writer, value.allowedUI)

        writer.endObject()
    }

    override fun toString(): String {
        // 61 is the exact length: 21 prefix characters, 39 for the class name and 1 closing
        // parenthesis.
        return buildString(61) {
            append("GeneratedJsonAdapter(")
            append("UpdateDeviceNotificationSettingsPayload")
            append(')')
        }
    }
}
