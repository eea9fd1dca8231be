/*
 * Maps one stored MMS part to its telephony-provider uri and to a short label; Message.summary
 * uses these labels when an MMS has no text.
 */
package sms.app.messages.app.message.box.message.base_module.model

import android.net.Uri
import androidx.room.Entity
import androidx.room.PrimaryKey

/** One part of an MMS (text, image, video, vCard...), as kept in `mms_part`. */
@Entity(tableName = "mms_part")
data class MmsPart(
    @PrimaryKey var id: Long = 0,
    var messageId: Long = 0,
    var type: String? = "",
    var seq: Int = -1,
    var name: String? = null,
    var text: String? = null,
    var data: String? = null,
) {
    val uri: Uri get() = Uri.parse("content://mms/part/$id")

    /**
     * Null for SMIL layout parts and unmatched types, so Message.summary's mapNotNull drops them;
     * the matches are case-sensitive, so "Image/png" also gives null.
     */
    val summary: String? get() = when {
        type == "application/smil" -> null
        type == "text/plain" -> text
        type == "text/x-vCard" -> "Contact card"
        type?.startsWith("image") == true -> "Photo"
        type?.startsWith("video") == true -> "Video"
        else -> null
    }
}
