package sms.app.messages.app.message.box.message.base_module.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A contact of the address book, as kept in `contact_table`, keyed by its lookup key. */
@Entity(tableName = "contact_table")
data class Contact(
    @PrimaryKey var lookupKey: String = "",
    var numbers: ArrayList<PhoneNumber> = ArrayList(),
    var name: String = "",
    var photoUri: String? = null,
    var starred: Boolean = false,
    var lastUpdate: Long = 0,
) {
    /** The number marked as default, if any. */
    val defaultNumber: PhoneNumber? get() = numbers.find { it.isDefault }
}
