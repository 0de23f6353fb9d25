/*
 * Converts between JSON objects and NotificareNotification values using Moshi. fromJson walks the
 * object once, matching each name against the options table and decoding its value with the
 * sub-adapter for that property's type. Meanwhile an int bit mask records which of the five
 * properties that have constructor defaults were seen. After the object ends, any required
 * property never seen raises a missing-property error. The mask then picks between calling the
 * constructor directly and reflectively calling Kotlin's default-argument constructor. toJson
 * writes every property back in a fixed order through the same sub-adapters.
 */
package re.notifica.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class NotificareNotificationJsonAdapter(moshi: Moshi) : JsonAdapter<NotificareNotification>() {
    /**
     * Names are matched by position: selectName returns a name's index in this list, and the when
     * branches in fromJson use those indexes as case numbers, so inserting or reordering names
     * means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "partial", "type", "time", "title", "subtitle", "message", "content", "actions",
            "attachments", "extra")
    /**
     * Shared by the non-null String properties id, type and message.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "partial")
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "time")
    /**
     * Used for title and subtitle, where a JSON null or a missing name just leaves the local null
     * instead of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")
    private val listOfContentAdapter: JsonAdapter<List<NotificareNotification.Content>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            NotificareNotification.Content::class.java), emptySet(), "content")
    private val listOfActionAdapter: JsonAdapter<List<NotificareNotification.Action>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            NotificareNotification.Action::class.java), emptySet(), "actions")
    private val listOfAttachmentAdapter: JsonAdapter<List<NotificareNotification.Attachment>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            NotificareNotification.Attachment::class.java), emptySet(), "attachments")
    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Any::class.java), emptySet(), "extra")

    @Volatile
    private var constructorRef: Constructor<NotificareNotification>? = null
    override fun toString(): String =
            buildString(44) { append("GeneratedJsonAdapter(NotificareNotification)") }

    /**
     * Reads one JSON object and returns a notification, or throws when a required property is null
     * or missing.
     */
    override fun fromJson(reader: JsonReader): NotificareNotification {
        reader.beginObject()
        // Every bit starts set. Bit n stands for constructor parameter n, and a branch clears its
        // bit only after reading a property that has a default, so a bit still set tells the
        // default-argument constructor to use the declared default.
        var mask = -1
        var id: String? = null
        // Starts as false, not null, because the reflective call passes it to a primitive boolean
        // parameter, which cannot take null; when partial is absent its mask bit stays set, so the
        // constructor's default is used instead of this false.
        var partial: Boolean? = false
        var type: String? = null
        var time: Date? = null
        var title: String? = null
        var subtitle: String? = null
        var message: String? = null
        var content: List<NotificareNotification.Content>? = null
        var actions: List<NotificareNotification.Action>? = null
        var attachments: List<NotificareNotification.Attachment>? = null
        var extra: Map<String, Any>? = null
        // A name that appears twice is decoded twice and the later value replaces the earlier one;
        // its mask bit simply stays cleared.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->  {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required property fails at once, rather than
                    // waiting for the missing-property check after the object ends.
                    if (id == null) {
                        throw Util.unexpectedNull(
                                "id",
                                "id",
                                reader
                        )
                    }
                }
                1 ->  {
                    partial = booleanAdapter.fromJson(reader)
                    if (partial == null) {
                        throw Util.unexpectedNull(
                                "partial",
                                "partial",
                                reader
                        )
                    } else {
                        // -0x3 is ~0x2, which clears bit 1 for partial, the second constructor
                        // parameter.
                        mask = mask and -0x3
                    }
                }
                2 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull(
                                "type",
                                "type",
                                reader
                        )
                    }
                }
                3 -> {
                    time = dateAdapter.fromJson(reader)
                    if (time == null) {
                        throw Util.unexpectedNull(
                                "time",
                                "time",
                                reader
                        )
                    }
                }
                4 -> title = nullableStringAdapter.fromJson(reader)
                5 -> subtitle = nullableStringAdapter.fromJson(reader)
                6 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull(
                                "message",
                                "message",
                                reader
                        )
                    }
                }
                7 -> {
                    content = listOfContentAdapter.fromJson(reader)
                    if (content == null) {
                        throw Util.unexpectedNull(
                                "content",
                                "content",
                                reader
                        )
                    } else {
                        // Clears bit 7 (~0x80) because content is constructor parameter 7;
                        // actions, attachments and extra below clear bits 8, 9 and 10 the same
                        // way.
                        mask = mask and -0x81
                    }
                }
                8 -> {
                    actions = listOfActionAdapter.fromJson(reader)
                    if (actions == null) {
                        throw Util.unexpectedNull(
                                "actions",
                                "actions",
                                reader
                        )
                    } else {
                        mask = mask and -0x101
                    }
                }
                9 -> {
                    attachments = listOfAttachmentAdapter.fromJson(reader)
                    if (attachments == null) {
                        throw Util.unexpectedNull(
                                "attachments",
                                "attachments",
                                reader
                        )
                    } else {
                        mask = mask and -0x201
                    }
                }
                10 -> {
                    extra = mapOfStringAnyAdapter.fromJson(reader)
                    if (extra == null) {
                        throw Util.unexpectedNull(
                                "extra",
                                "extra",
                                reader
                        )
                    } else {
                        mask = mask and -0x401
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName alone would leave the value unread; skipValue consumes it,
                    // including any nested object or array, so the next hasNext sees the following
                    // name.
                    reader.skipValue()
                }
            }
        }
        // Required-property checks happen only after this point, so a missing id, type, time or
        // message is reported once the whole object has been consumed.
        reader.endObject()
        // -1923 is -1 with bits 1, 7, 8, 9 and 10 cleared: 0x2 + 0x80 + 0x100 + 0x200 + 0x400 =
        // 0x782, and ~0x782 = -0x783 = -1923. So this path runs only when partial, content,
        // actions, attachments and extra were all present, and the !! on them cannot fail because
        // each cleared bit means a non-null value was stored.
        if (mask == -1923 ) {
            // All parameters with defaults are set.
            NotificareNotification.Companion
            // Otherwise the code below calls the constructor that takes the eleven values plus the
            // mask and a marker. For example, JSON with partial and content but no actions,
            // attachments or extra gives mask = ~0x82 = -131. Its bits 8, 9 and 10 make that
            // constructor fill those three with their defaults and ignore the nulls passed for
            // them.
            return NotificareNotification(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    partial!!,
                    type ?: throw Util.missingProperty("type", "type", reader),
                    time ?: throw Util.missingProperty("time", "time", reader),
                    title,
                    subtitle,
                    message ?: throw Util.missingProperty("message", "message", reader),
                    content!!,
                    actions!!,
                    attachments!!,
                    extra!!
            )
        }
        // Reflection fallback with masks to delegate default parameters.
        return (this.constructorRef ?: NotificareNotification::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Date::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                Map::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }).newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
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
                mask,
                null
        )
    }

    /**
     * Writes all eleven properties in a fixed order, with title and subtitle going through the
     * nullable adapter. A null notification is rejected, so callers that need null output must
     * wrap the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: NotificareNotification?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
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
