/*
 * Converts NotificationResponse.Notification.Action to and from a JSON object, with one delegate
 * adapter per value type taken from the Moshi instance. fromJson reads keys by their position in
 * the options table, keeps the last value when a key repeats, and builds the Action with its
 * primary constructor after the object ends. No defaults bitmask or reflection is involved. toJson
 * writes all seven keys in order.
 */
package re.notifica.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import re.notifica.models.NotificareNotification

@Suppress("unused")
class NotificationResponse_Notification_ActionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NotificationResponse.Notification.Action>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "label", "target",
      "camera", "keyboard", "destructive", "icon")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  /**
   * Uses the boxed Boolean type so that camera, keyboard and destructive can hold null, which is
   * also what they stay at when their key is absent.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "camera")

  private val nullableIconAdapter: JsonAdapter<NotificareNotification.Action.Icon?> =
      moshi.adapter(NotificareNotification.Action.Icon::class.java, emptySet(), "icon")

  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("NotificationResponse.Notification.Action")
      append(')') }

  override fun fromJson(reader: JsonReader): NotificationResponse.Notification.Action {
    var type: String? = null
    var label: String? = null
    var target: String? = null
    var camera: Boolean? = null
    var keyboard: Boolean? = null
    var destructive: Boolean? = null
    var icon: NotificareNotification.Action.Icon? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // type is the only required property: an explicit JSON null throws here, and an absent key
        // throws after endObject.
        0 -> type = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("type", "type", reader)
        1 -> label = nullableStringAdapter.fromJson(reader)
        2 -> target = nullableStringAdapter.fromJson(reader)
        3 -> camera = nullableBooleanAdapter.fromJson(reader)
        4 -> keyboard = nullableBooleanAdapter.fromJson(reader)
        5 -> destructive = nullableBooleanAdapter.fromJson(reader)
        6 -> icon = nullableIconAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their values, however deeply nested, are dropped without error.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NotificationResponse.Notification.Action(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        label = label,
        target = target,
        camera = camera,
        keyboard = keyboard,
        destructive = destructive,
        icon = icon
    )
  }

  /**
   * Nullable properties go through the nullable adapters, so a null value becomes a null entry
   * rather than a missing key, subject to the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: NotificationResponse.Notification.Action?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("target")
    nullableStringAdapter.toJson(writer, value_.target)
    writer.name("camera")
    nullableBooleanAdapter.toJson(writer, value_.camera)
    writer.name("keyboard")
    nullableBooleanAdapter.toJson(writer, value_.keyboard)
    writer.name("destructive")
    nullableBooleanAdapter.toJson(writer, value_.destructive)
    writer.name("icon")
    nullableIconAdapter.toJson(writer, value_.icon)
    writer.endObject()
  }
}
