/*
 * Converts NotificareUnknownNotification.Notification values to and from JSON objects with Moshi.
 * The delegate adapters for each field type are looked up once from the given Moshi instance at
 * construction. fromJson matches each key against a fixed name table, decodes its value with the
 * matching delegate into a local variable, and builds the Notification after the closing brace.
 * Five boolean flags are required, and the call fails if any of them is null or absent; every
 * other field may be missing or null. toJson writes the same twenty-six keys in the same order.
 */
package re.notifica.push.models

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Keeps no per-call state, so one instance can serve many reads and writes.
 */
public class NotificareUnknownNotification_NotificationJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificareUnknownNotification.Notification>() {
  /**
   * selectName returns a key's position in this table, so the order here must match the numbered
   * branches in fromJson. For example, "sticky" is the sixteenth name and so maps to branch 15.
   * Inserting a name shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title",
      "titleLocalizationKey",
      "titleLocalizationArgs",
      "body",
      "bodyLocalizationKey",
      "bodyLocalizationArgs",
      "icon",
      "imageUrl",
      "sound",
      "tag",
      "color",
      "clickAction",
      "channelId",
      "link",
      "ticker",
      "sticky",
      "localOnly",
      "defaultSound",
      "defaultVibrateSettings",
      "defaultLightSettings",
      "notificationPriority",
      "visibility",
      "notificationCount",
      "eventTime",
      "lightSettings",
      "vibrateSettings")

  /**
   * Shared by all eleven plain string fields. The trailing name only labels the lookup in Moshi's
   * error if no adapter is found.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "titleLocalizationArgs")

  /**
   * Moshi has no built-in adapter for android.net.Uri, so the Moshi passed in must have one
   * registered, or construction throws. It is used for both imageUrl and link.
   */
  private val nullableUriAdapter: JsonAdapter<Uri?> = moshi.adapter(Uri::class.java, emptySet(),
      "imageUrl")

  /**
   * Non-null Boolean, shared by the five required flags sticky, localOnly, defaultSound,
   * defaultVibrateSettings and defaultLightSettings.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "sticky")

  /**
   * The boxed Integer type lets a JSON null decode to Kotlin null. It is shared by
   * notificationPriority, visibility and notificationCount.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "notificationPriority")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "eventTime")

  /**
   * List elements are boxed Integers; lightSettings is the only user.
   */
  private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "lightSettings")

  private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "vibrateSettings")

  /**
   * Presizes the buffer to 64 characters for this short fixed label.
   */
  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("NotificareUnknownNotification.Notification").append(')') }

  /**
   * Keys may arrive in any order. If a key repeats, its later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): NotificareUnknownNotification.Notification {
    var title: String? = null
    var titleLocalizationKey: String? = null
    var titleLocalizationArgs: List<String>? = null
    var body: String? = null
    var bodyLocalizationKey: String? = null
    var bodyLocalizationArgs: List<String>? = null
    var icon: String? = null
    var imageUrl: Uri? = null
    var sound: String? = null
    var tag: String? = null
    var color: String? = null
    var clickAction: String? = null
    var channelId: String? = null
    var link: Uri? = null
    var ticker: String? = null
    var sticky: Boolean? = null
    var localOnly: Boolean? = null
    var defaultSound: Boolean? = null
    var defaultVibrateSettings: Boolean? = null
    var defaultLightSettings: Boolean? = null
    var notificationPriority: Int? = null
    var visibility: Int? = null
    var notificationCount: Int? = null
    var eventTime: Long? = null
    var lightSettings: List<Int>? = null
    var vibrateSettings: List<Long>? = null
    // Throws JsonDataException if the next token is not an object.
    reader.beginObject()
    while (reader.hasNext()) {
      // For a name not in options, selectName returns -1 without consuming it. That is why the -1
      // branch must call skipName before skipValue.
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> titleLocalizationKey = nullableStringAdapter.fromJson(reader)
        2 -> titleLocalizationArgs = nullableListOfStringAdapter.fromJson(reader)
        3 -> body = nullableStringAdapter.fromJson(reader)
        4 -> bodyLocalizationKey = nullableStringAdapter.fromJson(reader)
        5 -> bodyLocalizationArgs = nullableListOfStringAdapter.fromJson(reader)
        6 -> icon = nullableStringAdapter.fromJson(reader)
        7 -> imageUrl = nullableUriAdapter.fromJson(reader)
        8 -> sound = nullableStringAdapter.fromJson(reader)
        9 -> tag = nullableStringAdapter.fromJson(reader)
        10 -> color = nullableStringAdapter.fromJson(reader)
        11 -> clickAction = nullableStringAdapter.fromJson(reader)
        12 -> channelId = nullableStringAdapter.fromJson(reader)
        13 -> link = nullableUriAdapter.fromJson(reader)
        14 -> ticker = nullableStringAdapter.fromJson(reader)
        // An explicit "sticky": null fails here through unexpectedNull, which reports the reader's
        // path. An absent key is only caught later, at construction.
        15 -> sticky = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sticky",
            "sticky", reader)
        16 -> localOnly = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("localOnly",
            "localOnly", reader)
        17 -> defaultSound = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("defaultSound", "defaultSound", reader)
        18 -> defaultVibrateSettings = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("defaultVibrateSettings", "defaultVibrateSettings", reader)
        19 -> defaultLightSettings = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("defaultLightSettings", "defaultLightSettings", reader)
        // Both an absent key and a JSON null leave notificationPriority as null.
        20 -> notificationPriority = nullableIntAdapter.fromJson(reader)
        21 -> visibility = nullableIntAdapter.fromJson(reader)
        22 -> notificationCount = nullableIntAdapter.fromJson(reader)
        23 -> eventTime = nullableLongAdapter.fromJson(reader)
        24 -> lightSettings = nullableListOfIntAdapter.fromJson(reader)
        25 -> vibrateSettings = nullableListOfLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops a whole nested value. For example, an unrecognised "extra": {"a": [1,
          // 2]} is discarded entirely.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, leaving the reader positioned after this object for any
    // enclosing adapter.
    reader.endObject()
    // Required flags are checked in argument order, and the first absent one throws
    // missingProperty. For example, {"title":"Hi","sticky":true} fails on localOnly.
    return NotificareUnknownNotification.Notification(
        title = title,
        titleLocalizationKey = titleLocalizationKey,
        titleLocalizationArgs = titleLocalizationArgs,
        body = body,
        bodyLocalizationKey = bodyLocalizationKey,
        bodyLocalizationArgs = bodyLocalizationArgs,
        icon = icon,
        imageUrl = imageUrl,
        sound = sound,
        tag = tag,
        color = color,
        clickAction = clickAction,
        channelId = channelId,
        link = link,
        ticker = ticker,
        sticky = sticky ?: throw Util.missingProperty("sticky", "sticky", reader),
        localOnly = localOnly ?: throw Util.missingProperty("localOnly", "localOnly", reader),
        defaultSound = defaultSound ?: throw Util.missingProperty("defaultSound", "defaultSound", reader),
        defaultVibrateSettings = defaultVibrateSettings ?: throw
            Util.missingProperty("defaultVibrateSettings", "defaultVibrateSettings", reader),
        defaultLightSettings = defaultLightSettings ?: throw
            Util.missingProperty("defaultLightSettings", "defaultLightSettings", reader),
        notificationPriority = notificationPriority,
        visibility = visibility,
        notificationCount = notificationCount,
        eventTime = eventTime,
        lightSettings = lightSettings,
        vibrateSettings = vibrateSettings
    )
  }

  /**
   * A null value is rejected outright. Callers that need to write null must use the nullSafe()
   * wrapper.
   */
  override fun toJson(writer: JsonWriter, value: NotificareUnknownNotification.Notification?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written on each call, in the same order as the options table.
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("titleLocalizationKey")
    nullableStringAdapter.toJson(writer, value.titleLocalizationKey)
    writer.name("titleLocalizationArgs")
    nullableListOfStringAdapter.toJson(writer, value.titleLocalizationArgs)
    writer.name("body")
    nullableStringAdapter.toJson(writer, value.body)
    writer.name("bodyLocalizationKey")
    nullableStringAdapter.toJson(writer, value.bodyLocalizationKey)
    writer.name("bodyLocalizationArgs")
    nullableListOfStringAdapter.toJson(writer, value.bodyLocalizationArgs)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value.icon)
    writer.name("imageUrl")
    nullableUriAdapter.toJson(writer, value.imageUrl)
    writer.name("sound")
    nullableStringAdapter.toJson(writer, value.sound)
    writer.name("tag")
    nullableStringAdapter.toJson(writer, value.tag)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value.color)
    writer.name("clickAction")
    nullableStringAdapter.toJson(writer, value.clickAction)
    writer.name("channelId")
    nullableStringAdapter.toJson(writer, value.channelId)
    writer.name("link")
    nullableUriAdapter.toJson(writer, value.link)
    writer.name("ticker")
    nullableStringAdapter.toJson(writer, value.ticker)
    writer.name("sticky")
    // Required flags are always emitted as JSON true or false.
    booleanAdapter.toJson(writer, value.sticky)
    writer.name("localOnly")
    booleanAdapter.toJson(writer, value.localOnly)
    writer.name("defaultSound")
    booleanAdapter.toJson(writer, value.defaultSound)
    writer.name("defaultVibrateSettings")
    booleanAdapter.toJson(writer, value.defaultVibrateSettings)
    writer.name("defaultLightSettings")
    booleanAdapter.toJson(writer, value.defaultLightSettings)
    // When an optional value is null, the delegate writes a JSON null. Whether it appears in the
    // output depends on the writer's serializeNulls setting.
    writer.name("notificationPriority")
    nullableIntAdapter.toJson(writer, value.notificationPriority)
    writer.name("visibility")
    nullableIntAdapter.toJson(writer, value.visibility)
    writer.name("notificationCount")
    nullableIntAdapter.toJson(writer, value.notificationCount)
    writer.name("eventTime")
    nullableLongAdapter.toJson(writer, value.eventTime)
    writer.name("lightSettings")
    nullableListOfIntAdapter.toJson(writer, value.lightSettings)
    writer.name("vibrateSettings")
    nullableListOfLongAdapter.toJson(writer, value.vibrateSettings)
    // Closes the object opened above; the begin and end calls must stay paired.
    writer.endObject()
  }
}
