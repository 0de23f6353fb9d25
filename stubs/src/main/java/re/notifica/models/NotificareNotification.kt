// Stand-in for the Notificare/Actito SDK (re.notifica), which no registry serves: a notification, as the first
// commit's JSON adapters read and write it and as push intents carry it (Parcelable).
package re.notifica.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.Date
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
@JsonClass(generateAdapter = true)
data class NotificareNotification(
    val id: String,
    val partial: Boolean = false,
    val type: String,
    val time: @RawValue Date,
    val title: String?,
    val subtitle: String?,
    val message: String,
    val content: List<Content> = listOf(),
    val actions: List<Action> = listOf(),
    val attachments: List<Attachment> = listOf(),
    val extra: @RawValue Map<String, Any> = mapOf(),
) : Parcelable {
    companion object

    /** A piece of content: its type (e.g. re.notifica.content.URL) and data. */
    @Parcelize
    data class Content(val type: String, val data: @RawValue Any) : Parcelable

    @Parcelize
    data class Attachment(val mimeType: String, val uri: String) : Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Action(
        val type: String,
        val label: String,
        val target: String?,
        val camera: Boolean,
        val keyboard: Boolean,
        val destructive: Boolean?,
        val icon: Icon?,
    ) : Parcelable {
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class Icon(val android: String?, val ios: String?, val web: String?) : Parcelable
    }
}
