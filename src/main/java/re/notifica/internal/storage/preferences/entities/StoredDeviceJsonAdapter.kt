/*
 * Converts StoredDevice values to and from JSON objects through Moshi. Reading walks the object
 * key by key, matches each name against a fixed option list, decodes the value with one of several
 * delegate adapters and collects it in a local variable. Once the object closes, it checks that
 * every required field arrived and builds the instance. Only the transport key is tracked in a
 * bitmask, which picks between a direct constructor call and a reflective one that lets Kotlin
 * fill in transport's default. Writing emits all thirteen keys in a fixed order.
 */
package re.notifica.internal.storage.preferences.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import re.notifica.models.NotificareDoNotDisturb

/**
 * Delegate adapters are resolved once from the supplied Moshi instance when the adapter is built,
 * and reused for every read and write.
 */
class StoredDeviceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StoredDevice>() {
    /**
     * The position of a name in this list is the index selectName returns, so the when branches in
     * fromJson depend on this exact order; inserting or reordering a name shifts every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "userId",
        "userName",
        "timeZoneOffset",
        "osVersion",
        "sdkVersion",
        "appVersion",
        "deviceString",
        "language",
        "region",
        "transport",
        "dnd",
        "userData"
    )

    /**
     * Shared by all seven non-null string fields; it can still yield null for a JSON null, which
     * is why each use in fromJson is followed by a null check.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by userId, userName and transport, whose null values are kept as they are.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "userId")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "timeZoneOffset")

    private val nullableNotificareDoNotDisturbAdapter: JsonAdapter<NotificareDoNotDisturb?> =
        moshi.adapter(NotificareDoNotDisturb::class.java, emptySet(), "dnd")

    /**
     * Decodes userData as a map with String keys and values; a null result is rejected in
     * fromJson.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            emptySet(), "userData")

    @Volatile
    private var constructorRef: Constructor<StoredDevice>? = null

    /**
     * Returns a fixed label naming StoredDevice rather than anything about the adapter's state.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(StoredDevice)"
    }

    /**
     * Reads exactly one JSON object and throws on a required field that is null or absent. For
     * example, an object with all other keys but no transport key leaves mask at -1 and takes the
     * reflective path below.
     */
    override fun fromJson(reader: JsonReader): StoredDevice {
        // Starts with every bit set; reading a transport key clears bit 10, the only bit this
        // method ever changes.
        @Suppress("NAME_SHADOWING") var mask = -1
        var id: String? = null
        var userId: String? = null
        var userName: String? = null
        var timeZoneOffset: Double? = null
        var osVersion: String? = null
        var sdkVersion: String? = null
        var appVersion: String? = null
        var deviceString: String? = null
        var language: String? = null
        var region: String? = null
        var transport: String? = null
        var dnd: NotificareDoNotDisturb? = null
        var userData: Map<String, String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the option index of a known name, or -1 for any other key; a
            // repeated key simply overwrites the value read earlier.
            when (reader.selectName(this.options)) {
                0 -> {
                    id = this.stringAdapter.fromJson(reader)
                    // A null here means the JSON held an explicit null for a required field,
                    // reported as unexpectedNull; an absent key is caught later as
                    // missingProperty.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    userId = this.nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    userName = this.nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    timeZoneOffset = this.doubleAdapter.fromJson(reader)
                    if (timeZoneOffset == null) {
                        throw Util.unexpectedNull("timeZoneOffset", "timeZoneOffset", reader)
                    }
                }
                4 -> {
                    osVersion = this.stringAdapter.fromJson(reader)
                    if (osVersion == null) {
                        throw Util.unexpectedNull("osVersion", "osVersion", reader)
                    }
                }
                5 -> {
                    sdkVersion = this.stringAdapter.fromJson(reader)
                    if (sdkVersion == null) {
                        throw Util.unexpectedNull("sdkVersion", "sdkVersion", reader)
                    }
                }
                6 -> {
                    appVersion = this.stringAdapter.fromJson(reader)
                    if (appVersion == null) {
                        throw Util.unexpectedNull("appVersion", "appVersion", reader)
                    }
                }
                7 -> {
                    deviceString = this.stringAdapter.fromJson(reader)
                    if (deviceString == null) {
                        throw Util.unexpectedNull("deviceString", "deviceString", reader)
                    }
                }
                8 -> {
                    language = this.stringAdapter.fromJson(reader)
                    if (language == null) {
                        throw Util.unexpectedNull("language", "language", reader)
                    }
                }
                9 -> {
                    region = this.stringAdapter.fromJson(reader)
                    if (region == null) {
                        throw Util.unexpectedNull("region", "region", reader)
                    }
                }
                10 -> {
                    transport = this.nullableStringAdapter.fromJson(reader)
                    // 0xfffffbff is all ones except 0x400, so bit 10 is cleared whenever the key
                    // is present, even with a null value. An explicit "transport": null therefore
                    // stays null instead of taking the default.
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    dnd = this.nullableNotificareDoNotDisturbAdapter.fromJson(reader)
                }
                12 -> {
                    userData = this.mapOfStringStringAdapter.fromJson(reader)
                    if (userData == null) {
                        throw Util.unexpectedNull("userData", "userData", reader)
                    }
                }
                -1 -> {
                    // An unknown key is consumed as both name and value, so the reader stays
                    // positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A mask equal to 0xfffffbff means transport was read, so all thirteen values are known
        // and the primary constructor can be called directly; the only other possible value is -1.
        @Suppress("UNCHECKED_CAST")
        if (mask == 0xfffffbff.toInt()) {
            return StoredDevice(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                userId = userId,
                userName = userName,
                timeZoneOffset = timeZoneOffset ?: throw Util.missingProperty("timeZoneOffset", "timeZoneOffset", reader),
                osVersion = osVersion ?: throw Util.missingProperty("osVersion", "osVersion", reader),
                sdkVersion = sdkVersion ?: throw Util.missingProperty("sdkVersion", "sdkVersion", reader),
                appVersion = appVersion ?: throw Util.missingProperty("appVersion", "appVersion", reader),
                deviceString = deviceString ?: throw Util.missingProperty("deviceString", "deviceString", reader),
                language = language ?: throw Util.missingProperty("language", "language", reader),
                region = region ?: throw Util.missingProperty("region", "region", reader),
                transport = transport,
                dnd = dnd,
                userData = userData ?: throw Util.missingProperty("userData", "userData", reader)
            )
        } else {
            // Reached only when transport was absent; mask is then -1, and its set bit 10 tells
            // Kotlin to substitute transport's default value.
            val localConstructor = this.constructorRef
            // The parameter types mirror StoredDevice's thirteen properties in order, followed by
            // the int mask and the marker type Kotlin appends to a constructor with default
            // arguments; timeZoneOffset is looked up as a primitive double.
            val constructor: Constructor<StoredDevice> = localConstructor ?: StoredDevice::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Double::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                NotificareDoNotDisturb::class.java,
                Map::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                // Two threads reading at once may each perform the lookup; the second store
                // replaces the first with an equivalent constructor.
                this.constructorRef = it
            }

            // Arguments must follow the parameter order above. Required fields still throw
            // missingProperty when absent, and the trailing null fills the marker slot.
            @Suppress("UNCHECKED_CAST")
            return constructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                userId,
                userName,
                timeZoneOffset ?: throw Util.missingProperty("timeZoneOffset", "timeZoneOffset", reader),
                osVersion ?: throw Util.missingProperty("osVersion", "osVersion", reader),
                sdkVersion ?: throw Util.missingProperty("sdkVersion", "sdkVersion", reader),
                appVersion ?: throw Util.missingProperty("appVersion", "appVersion", reader),
                deviceString ?: throw Util.missingProperty("deviceString", "deviceString", reader),
                language ?: throw Util.missingProperty("language", "language", reader),
                region ?: throw Util.missingProperty("region", "region", reader),
                transport,
                dnd,
                userData ?: throw Util.missingProperty("userData", "userData", reader),
                mask,
                null
            )
        }
    }

    /**
     * Writes every property under its key, in the same order as the option list; a null value_ is
     * rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: StoredDevice?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("userId")
        this.nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("userName")
        this.nullableStringAdapter.toJson(writer, value_.userName)
        writer.name("timeZoneOffset")
        this.doubleAdapter.toJson(writer, value_.timeZoneOffset)
        writer.name("osVersion")
        this.stringAdapter.toJson(writer, value_.osVersion)
        writer.name("sdkVersion")
        this.stringAdapter.toJson(writer, value_.sdkVersion)
        writer.name("appVersion")
        this.stringAdapter.toJson(writer, value_.appVersion)
        writer.name("deviceString")
        this.stringAdapter.toJson(writer, value_.deviceString)
        writer.name("language")
        this.stringAdapter.toJson(writer, value_.language)
        writer.name("region")
        this.stringAdapter.toJson(writer, value_.region)
        writer.name("transport")
        // For nullable fields, the adapter writes a JSON null; whether the key is kept then
        // depends on the writer's serializeNulls setting.
        this.nullableStringAdapter.toJson(writer, value_.transport)
        writer.name("dnd")
        this.nullableNotificareDoNotDisturbAdapter.toJson(writer, value_.dnd)
        writer.name("userData")
        this.mapOfStringStringAdapter.toJson(writer, value_.userData)
        writer.endObject()
    }
}
