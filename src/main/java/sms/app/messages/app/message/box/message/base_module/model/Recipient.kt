package sms.app.messages.app.message.box.message.base_module.model

import android.telephony.PhoneNumberUtils
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Locale

/** A party of a conversation: its address and, when one matches, the contact. */
@Entity(tableName = "recipient_table")
data class Recipient(
    @PrimaryKey var id: Long = 0,
    var address: String = "",
    var contact: Contact? = null,
    var lastUpdate: Long = 0,
) {
    /** The contact's name if it has one, else the formatted number, else the raw address. */
    val displayName: String
        get() = contact?.name?.takeIf { it.isNotBlank() }
            ?: PhoneNumberUtils.formatNumber(address, Locale.getDefault().country) ?: address
}
