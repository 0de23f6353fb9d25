/*
 * Reads and writes NotificationResponse.Notification objects as JSON through Moshi, using one
 * delegate adapter per value type, each fetched once from the Moshi instance when this adapter is
 * built. fromJson walks the object's keys through the options table. It records in a bitmask which
 * defaultable properties were present. If all of them were present it calls the primary
 * constructor; otherwise it calls the Kotlin defaults constructor, which it looks up by reflection
 * and caches. toJson writes every property under its JSON name in a fixed order.
 */
package re.notifica.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date
import re.notifica.models.NotificareNotification

@Suppress("unused")
class NotificationResponse_NotificationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NotificationResponse.Notification>() {
  /**
   * The index of each name here is the selectName result that fromJson's when branches match on,
   * so the two must stay in the same order; the first entry maps the JSON key "_id" to the id
   * property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "partial", "type", "time",
      "title", "subtitle", "message", "content", "actions", "attachments", "extra")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Looked up for the primitive boolean type, which matches the primitive Boolean parameter used
   * in the reflective constructor lookup further down.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "partial")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "time")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val listOfContentAdapter:
      JsonAdapter<List<NotificareNotification.Content>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          NotificareNotification.Content::class.java), emptySet(), "content")

  private val listOfActionAdapter:
      JsonAdapter<List<NotificationResponse.Notification.Action>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          NotificationResponse.Notification.Action::class.java), emptySet(), "actions")

  private val listOfAttachmentAdapter:
      JsonAdapter<List<NotificareNotification.Attachment>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          NotificareNotification.Attachment::class.java), emptySet(), "attachments")

  private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
          emptySet(), "extra")

  @Volatile
  private var constructorRef: Constructor<NotificationResponse.Notification>? = null

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("NotificationResponse.Notification").append(')') }

  override fun fromJson(reader: JsonReader): NotificationResponse.Notification {
    var id: String? = null
    // partial starts as false, but if its key is absent its mask bit stays set and the defaults
    // constructor applies the declared default instead of this value.
    var partial: Boolean? = false
    var type: String? = null
    var time: Date? = null
    var title: String? = null
    var subtitle: String? = null
    var message: String? = null
    var content: List<NotificareNotification.Content>? = null
    var actions: List<NotificationResponse.Notification.Action>? = null
    var attachments: List<NotificareNotification.Attachment>? = null
    var extra: Map<String, Any>? = null
    // Starts with every bit set; reading a defaultable property clears the bit at its constructor
    // parameter position: partial is position 1 (0xfffffffd), content 7, actions 8, attachments 9
    // and extra 10.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Required non-null properties throw here on an explicit JSON null, while an absent key is
        // only detected after endObject.
        0 -> id = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "_id", reader)
        1 -> {
          partial = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("partial", "partial", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> type = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("type", "type", reader)
        3 -> time = dateAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("time", "time", reader)
        // title and subtitle accept null and stay null when absent, so they need no mask bit.
        4 -> title = nullableStringAdapter.fromJson(reader)
        5 -> subtitle = nullableStringAdapter.fromJson(reader)
        6 -> message = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("message", "message", reader)
        7 -> {
          content = listOfContentAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("content", "content", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          actions = listOfActionAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("actions", "actions", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          attachments = listOfAttachmentAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("attachments", "attachments", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          extra = mapOfStringAnyAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("extra", "extra", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, including nested arrays or objects, so unknown keys
          // never make the parse fail.
          reader.skipValue()
        }
      }
    }
    // The object is consumed in full before the required-property checks run, so a missing
    // property is reported with the reader positioned after the object.
    reader.endObject()
    // 0xfffff87d is -1 with bits 1, 7, 8, 9 and 10 cleared, so it matches only when partial,
    // content, actions, attachments and extra were all read; for example, a payload missing only
    // actions leaves 0xfffff97d and takes the reflective branch. The !! on those five cannot fail
    // in this branch, because each received a non-null value when its bit was cleared.
    if (mask0 == 0xfffff87d.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return NotificationResponse.Notification(
          id = id ?: throw Util.missingProperty("id", "_id", reader),
          partial = partial!!,
          type = type ?: throw Util.missingProperty("type", "type", reader),
          time = time ?: throw Util.missingProperty("time", "time", reader),
          title = title,
          subtitle = subtitle,
          message = message ?: throw Util.missingProperty("message", "message", reader),
          content = content!!,
          actions = actions!!,
          attachments = attachments!!,
          extra = extra!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<NotificationResponse.Notification> =
          this.constructorRef ?: NotificationResponse.Notification::class.java.getDeclaredConstructor(
          String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
          Date::class.java, String::class.java, String::class.java, String::class.java,
          List::class.java, List::class.java, List::class.java, Map::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The set bits in mask0 tell the defaults constructor which arguments to replace with their
      // declared Kotlin defaults, so the null or initial values passed for absent properties are
      // ignored. The trailing null fills the marker parameter, and missing required properties
      // still throw before the call.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "_id", reader),
          partial,
          type ?: throw Util.missingProperty("type", "type", reader),
          time ?: throw Util.missingProperty("time", "time", reader),
          title,
          subtitle,
          message ?: throw Util.missingProperty("message", "message", reader),
          content,
          actions,
          attachments,
          extra,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all eleven keys in a fixed order and hands a null title or subtitle to the nullable
   * adapter rather than omitting the key; whether a JSON null actually appears depends on the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: NotificationResponse.Notification?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("partial")
    booleanAdapter.toJson(writer, value_.partial)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("time")
    dateAdapter.toJson(writer, value_.time)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("content")
    listOfContentAdapter.toJson(writer, value_.content)
    writer.name("actions")
    listOfActionAdapter.toJson(writer, value_.actions)
    writer.name("attachments")
    listOfAttachmentAdapter.toJson(writer, value_.attachments)
    writer.name("extra")
    mapOfStringAnyAdapter.toJson(writer, value_.extra)
    writer.endObject()
  }
}
