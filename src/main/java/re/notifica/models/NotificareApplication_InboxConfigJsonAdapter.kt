/*
 * Reads and writes the three boolean inbox settings as a JSON object with Moshi. fromJson matches
 * names against a fixed option list and reads each value with one shared boolean adapter. It also
 * clears one bit in mask0 for each field it finds. That mask then decides whether the plain
 * constructor or the reflective defaults constructor builds the result. toJson always writes all
 * three keys.
 */
package re.notifica.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class NotificareApplication_InboxConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificareApplication.InboxConfig>() {
    /**
     * The order here must match the when branches in fromJson, because selectName returns the
     * index of the matched name: 0, 1 or 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("useInbox", "useUserInbox", "autoBadge")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "useInbox")

    @Volatile
    private var constructorRef: Constructor<NotificareApplication.InboxConfig>? = null

    override fun toString(): String = "GeneratedJsonAdapter(NotificareApplication.InboxConfig)"

    override fun fromJson(reader: JsonReader): NotificareApplication.InboxConfig {
        var useInbox = false
        var useUserInbox: Boolean? = false
        var autoBadge: Boolean? = false
        // Starts with every bit set, so each bit marks a parameter that is still missing and
        // should take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra server fields
                    // do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null is an error here. It does not fall back to the
                    // default; only an absent key does.
                    useInbox = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useInbox", "useInbox", reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    useUserInbox = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useUserInbox", "useUserInbox",
                        reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    autoBadge = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("autoBadge", "autoBadge",
                        reader)
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // All three low bits are cleared only when all three keys were present. Example: if only
        // useInbox appears, mask0 is -2 (0xfffffffe), so the else branch runs.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return NotificareApplication.InboxConfig(
                useInbox = useInbox,
                useUserInbox = useUserInbox!!,
                autoBadge = autoBadge!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<NotificareApplication.InboxConfig> = this.constructorRef ?:
                    NotificareApplication.InboxConfig::class.java.getDeclaredConstructor(Boolean::class.java,
                        Boolean::class.java, Boolean::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Bits still set in mask0 tell the synthetic constructor to use defaults for those
            // parameters and ignore the false placeholders. The trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(
                useInbox,
                useUserInbox,
                autoBadge,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NotificareApplication.InboxConfig?) {
        // This adapter does not accept null values; callers needing them must wrap it with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("useInbox")
        booleanAdapter.toJson(writer, value_.useInbox)
        writer.name("useUserInbox")
        booleanAdapter.toJson(writer, value_.useUserInbox)
        writer.name("autoBadge")
        booleanAdapter.toJson(writer, value_.autoBadge)
        writer.endObject()
    }
}
