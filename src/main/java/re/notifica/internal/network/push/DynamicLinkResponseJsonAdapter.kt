/*
 * Maps the JSON response of a dynamic link lookup to a DynamicLinkResponse that holds one
 * NotificareDynamicLink under the key link. The link's own fields are handled by an adapter
 * obtained from Moshi. The link is required: reading throws on an explicit null as soon as it is
 * read and on an absent key after the object ends, while unknown keys such as extra in
 * {"link":{...},"extra":1} are skipped.
 */
package re.notifica.internal.network.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import re.notifica.models.NotificareDynamicLink

internal class DynamicLinkResponseJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<DynamicLinkResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("link")

    private val notificareDynamicLinkAdapter: JsonAdapter<NotificareDynamicLink> =
            moshi.adapter(NotificareDynamicLink::class.java, emptySet(), "link")

    override fun toString(): String = "GeneratedJsonAdapter(DynamicLinkResponse)"

    override fun fromJson(reader: JsonReader): DynamicLinkResponse {
        var link: NotificareDynamicLink? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> link = notificareDynamicLinkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Construction waits until endObject, so the reader has consumed the whole object before a
        // missing link is reported.
        return DynamicLinkResponse(
                link = link ?: throw Util.missingProperty("link", "link", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DynamicLinkResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("link")
        notificareDynamicLinkAdapter.toJson(writer, value_.link)
        writer.endObject()
    }
}
