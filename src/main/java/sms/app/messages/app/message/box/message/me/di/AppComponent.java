/*
 * Declares the app component's contract. It has three member-injection methods, each filling the
 * fields of one broadcast receiver type, and two provision methods that return the sync manager
 * and the preference store.
 */
package sms.app.messages.app.message.box.message.me.di;

import sms.app.messages.app.message.box.message.data_module.receiver.DeleteMessagesReceiver;
import sms.app.messages.app.message.box.message.data_module.receiver.MmsReceivedReceiver;
import sms.app.messages.app.message.box.message.data_module.receiver.QuickReplyCallReceiver;
import sms.app.messages.app.message.box.message.me.prefs.AppPreference;
import sms.app.messages.app.message.box.message.sending.ConversationSyncManager;

/**
 * Injection methods of the app component for the QuickReplyCall and MmsUpdated receivers.
 */
public interface AppComponent {
    void injectQuickReplyCallReceiver(QuickReplyCallReceiver receiver);
    void injectDeleteMessagesReceiver(DeleteMessagesReceiver receiver);
    void injectMmsReceivedReceiver(MmsReceivedReceiver receiver);

    /**
     * Provision methods let code that has no injected fields fetch these objects straight from the
     * component.
     */
    ConversationSyncManager messageSync();

    AppPreference messageStore();
}
