package sms.app.messages.app.message.box.message.me.messageactions;

import android.content.Context;

import sms.app.messages.app.message.box.message.me.appsupport.SimCardHelper;
import sms.app.messages.app.message.box.message.me.prefs.AppPreference;
import sms.app.messages.app.message.box.message.me.messages.MessagesRepository;
import sms.app.messages.app.message.box.message.sending.MessageSender;

/**
 * What a failed message is sent again with: the compose and bubble screens launch a
 * ResendMessageJob on it, which reads the message from the repository, picks the SIM, and
 * hands the message to the sender again.
 */
public final class MessageResender {
    private final Context context;
    private final MessagesRepository messagesRepository;
    final SimCardHelper subscriptionManager;
    final AppPreference appPrefs;
    final MessageSender sendMessage;

    public MessageResender(Context context, MessagesRepository messagesRepository, SimCardHelper subscriptionManager,
            AppPreference appPrefs, MessageSender sendMessage) {
        this.context = context;
        this.messagesRepository = messagesRepository;
        this.subscriptionManager = subscriptionManager;
        this.appPrefs = appPrefs;
        this.sendMessage = sendMessage;
    }

    public static Context getContext(MessageResender resender) {
        return resender.context;
    }

    public static MessagesRepository getMessagesRepository(MessageResender resender) {
        return resender.messagesRepository;
    }
}
