/*
 * Reads and writes NotificareNotification.Action JSON objects with Moshi. fromJson collects the
 * seven known properties into locals, skips unknown names, and after the object ends builds the
 * Action with named arguments. type, label, camera and keyboard are required, while target,
 * destructive and icon stay null when absent. No property has a default here, so no bit mask or
 * reflective constructor is involved. toJson emits the same seven names in a fixed order.
 */
package re.notifica.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificareNotification_ActionJsonAdapter(moshi: Moshi) :
        JsonAdapter<NotificareNotification.Action>() {
    /**
     * selectName returns a name's position in this list, and the when branches in fromJson use
     * that position as their case number.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type",
            "label", "target", "camera", "keyboard", "destructive", "icon")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "type")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "target")
    /**
     * Kept apart from nullableBooleanAdapter: camera and keyboard are non-null Booleans, while
     * destructive is requested with javaObjectType so its adapter can yield null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "camera")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "destructive")
    /**
     * Decodes the nested icon object with whatever adapter this Moshi instance provides for
     * Action.Icon; a JSON null leaves icon null.
     */
    private val nullableIconAdapter: JsonAdapter<NotificareNotification.Action.Icon?> =
            moshi.adapter(NotificareNotification.Action.Icon::class.java, emptySet(), "icon")

    override fun toString(): String =
            buildString(51) { append("GeneratedJsonAdapter(NotificareNotification.Action)") }

    override fun fromJson(reader: JsonReader): NotificareNotification.Action {
        reader.beginObject()
        var type: String? = null
        var label: String? = null
        var target: String? = null
        var camera: Boolean? = null
        var keyboard: Boolean? = null
        var destructive: Boolean? = null
        var icon: NotificareNotification.Action.Icon? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->  {
                    type = stringAdapter.fromJson(reader)
                    // A JSON null for type fails immediately; only absence is checked later, in
                    // the constructor call.
                    if (type == null) {
                        throw Util.unexpectedNull(
                                "type",
                                "type",
                                reader
                        )
                    }
                }
                1 ->  {
                    label = stringAdapter.fromJson(reader)
                    if (label == null) {
                        throw Util.unexpectedNull(
                                "label",
                                "label",
                                reader
                        )
                    }
                }
                2 -> target = nullableStringAdapter.fromJson(reader)
                3 -> {
                    camera = booleanAdapter.fromJson(reader)
                    if (camera == null) {
                        throw Util.unexpectedNull(
                                "camera",
                                "camera",
                                reader
                        )
                    }
                }
                4 ->  {
                    keyboard = booleanAdapter.fromJson(reader)
                    if (keyboard == null) {
                        throw Util.unexpectedNull(
                                "keyboard",
                                "keyboard",
                                reader
                        )
                    }
                }
                // destructive, target and icon accept JSON null and stay null when missing, so no
                // check follows them.
                5 -> destructive = nullableBooleanAdapter.fromJson(reader)
                6 -> icon = nullableIconAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consumes the unknown value, nested or not, so reading continues at the next
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each required property missing from the input throws a missing-property error here,
        // after endObject. Arguments are evaluated in order starting with type, so the first
        // missing one is reported; a property given twice keeps its last value.
        return NotificareNotification.Action(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                label = label ?: throw Util.missingProperty("label", "label", reader),
                target = target,
                camera = camera ?: throw Util.missingProperty("camera", "camera", reader),
                keyboard = keyboard ?: throw Util.missingProperty("keyboard", "keyboard", reader),
                destructive = destructive,
                icon = icon
        )
    }

    /**
     * Writes every property, nullable ones included, in the same order as the options list; a null
     * Action is rejected.
     */
    override fun toJson(writer: JsonWriter, value_: NotificareNotification.Action?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("target")
        nullableStringAdapter.toJson(writer, value_.target)
        writer.name("camera")
        booleanAdapter.toJson(writer, value_.camera)
        writer.name("keyboard")
        booleanAdapter.toJson(writer, value_.keyboard)
        writer.name("destructive")
        nullableBooleanAdapter.toJson(writer, value_.destructive)
        writer.name("icon")
        nullableIconAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }
}
