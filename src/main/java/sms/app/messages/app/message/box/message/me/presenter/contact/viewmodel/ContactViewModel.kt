package sms.app.messages.app.message.box.message.me.presenter.contact.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import sms.app.messages.app.message.box.message.base_module.model.Contact
import sms.app.messages.app.message.box.message.base_module.model.Conversation
import sms.app.messages.app.message.box.message.base_module.model.Recipient
import sms.app.messages.app.message.box.message.me.contacts.ContactRepository

class ContactViewModel(private val contactRepository: ContactRepository) : ViewModel() {

    private val allContact: MutableLiveData<List<Contact>> = MutableLiveData()

    /**
     * True while an observer is registered but has not yet delivered, so a second call does not
     * add another observer.
     */
    private var contactFetch = false

    /** The contact whose number was picked in the number picker, and the picked number's id. */
    var contact: Contact? = null
    var numberId: Long = 0L

    fun loadContacts(lifecycle: LifecycleOwner) {
        // Loads only when no list is held and no fetch is pending. An empty list delivery lets a
        // later call register another observer.
        if (allContact.value.isNullOrEmpty() && !contactFetch) {
            contactFetch = true
            val contactsLiveData = contactRepository.getContactsLiveData()
            contactsLiveData.observe(lifecycle, Observer { contacts ->
                allContact.value = contacts
                contactFetch = false
            })
        }
    }

    fun getContactList():ArrayList<Contact> {
        return contactRepository.getContactList()
    }

    fun deleteContact(contact: Contact){
        contactRepository.deleteContact(contact)
    }

    fun blockContactById(id: Long){
        contactRepository.blockContactById(id)
    }

    /** The conversations offered first when forwarding: the ones not blocked, newest first. */
    fun getSelectedContacts(): ArrayList<Conversation> =
        ArrayList(contactRepository.getConversations().filter { !it.blocked }.sortedByDescending { it.date })

    /**
     * Hands callback the recipients of the chips already picked (address to name), each with the
     * contact that has the address among its numbers, if any.
     */
    fun loadFilteredContactItems(chips: HashMap<String, String>, callback: (ArrayList<Recipient>) -> Unit) {
        val contacts = if (chips.isEmpty()) emptyList() else contactRepository.getContactList()
        callback(ArrayList(chips.keys.map { address ->
            Recipient(address = address, contact = contacts.firstOrNull { contact -> contact.numbers.any { it.contactAddress == address } })
        }))
    }

    fun getAllContact(): MutableLiveData<List<Contact>> {
        return allContact
    }

    companion object {
        /** Ends a pending fetch, so the next loadContacts may register an observer again. */
        @JvmStatic
        fun resetContactFetch(viewModel: ContactViewModel) {
            viewModel.contactFetch = false
        }
    }

}
