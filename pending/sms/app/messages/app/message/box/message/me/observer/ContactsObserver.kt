package sms.app.messages.app.message.box.message.me.observer

import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import sms.app.messages.app.message.box.message.me.presenter.contact.activity.ContactActivity

/**
 * Registered by the contact picker on the system contacts. A change there asks ContactViewModel
 * for the contact list, which it loads when it holds none yet (the list it holds follows
 * contact_table by itself); the picker observes it through getAllContact().
 */
class ContactsObserver(private val activity: ContactActivity) : ContentObserver(Handler(Looper.getMainLooper())) {

    override fun onChange(selfChange: Boolean) {
        if (!activity.isFinishing) activity.contactViewModel.loadContacts(activity)
    }
}
