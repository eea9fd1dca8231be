package sms.app.messages.app.message.box.message.base_module.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A number of a contact, as kept in `phone_number_table`. */
@Entity(tableName = "phone_number_table")
data class PhoneNumber(
    @PrimaryKey var id: Long = 0,
    var accountType: String? = "",
    var contactAddress: String = "",
    var type: String = "",
    var isSelected: Boolean = false,
    var isDefault: Boolean = false,
)
