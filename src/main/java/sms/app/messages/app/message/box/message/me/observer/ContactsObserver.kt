package sms.app.messages.app.message.box.message.me.observer

import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import sms.app.messages.app.message.box.message.me.data.SyncMarker
import sms.app.messages.app.message.box.message.me.presenter.contact.activity.ContactActivity
import sms.app.messages.app.message.box.message.me.sync.SyncRepository
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository

/**
 * Registered on the system contacts. ContactActivity's form: a change asks ContactViewModel for
 * the contact list, which it loads when it holds none yet (the list it holds follows
 * contact_table by itself); the picker observes it through getAllContact().
 * The sync forms (ContactActivityAction, HomeAction) run the contact sync, which stores the new
 * names on the conversations' recipients; the home form then emits on the home's contact
 * updates, so the home list is read again.
 */
class ContactsObserver : ContentObserver {
    private var activity: ContactActivity? = null
    private var syncRepository: SyncMarker? = null
    private var contactUpdates: MutableLiveData<Unit>? = null

    /** The repository of the sync form that was given one; null for the other forms. */
    var conversationRepository: ConversationRepository? = null
        private set

    constructor(activity: ContactActivity) : super(Handler(Looper.getMainLooper())) {
        this.activity = activity
    }

    // The sync reads and writes the conversations through its own repository.
    constructor(handler: Handler, syncRepository: SyncMarker, conversationRepository: ConversationRepository) : super(handler) {
        this.syncRepository = syncRepository
        this.conversationRepository = conversationRepository
    }

    constructor(handler: Handler, syncRepository: SyncMarker, contactUpdates: MutableLiveData<Unit>) : super(handler) {
        this.syncRepository = syncRepository
        this.contactUpdates = contactUpdates
    }

    override fun onChange(selfChange: Boolean) {
        val activity = activity
        if (activity != null) {
            if (!activity.isFinishing) activity.contactViewModel.loadContacts(activity)
            return
        }
        (syncRepository as SyncRepository).syncContacts({}, { contactUpdates?.postValue(Unit) })
    }
}
