package sms.app.messages.app.message.box.message.base_module.model

/** A row of the contact picker. */
sealed class ContactItem {

    abstract val contacts: List<Contact>

    /** A number typed in the search field. */
    data class New(val value: Contact) : ContactItem() {
        override val contacts: List<Contact> get() = listOf(value)
    }

    /** A recent conversation; a recipient with no contact stands as a contact of its address alone. */
    data class Recent(val value: Conversation) : ContactItem() {
        override val contacts: List<Contact> get() = value.recipients.map { it.contact
            ?: Contact(numbers = arrayListOf(PhoneNumber(contactAddress = it.address)), name = it.address) }
    }

    data class Starred(val value: Contact) : ContactItem() {
        override val contacts: List<Contact> get() = listOf(value)
    }

    data class Person(val value: Contact) : ContactItem() {
        override val contacts: List<Contact> get() = listOf(value)
    }
}
