package sms.app.messages.app.message.box.message.me.scheduler;

import android.content.Context;

import sms.app.messages.app.message.box.message.me.prefs.AppPreference;
import sms.app.messages.app.message.box.message.me.messages.MessagesRepository;
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository;

/**
 * The scheduled-message sender the DI component builds (SwitchingProvider case 36) on the
 * conversation and message repositories and the app's preferences. No caller uses a member of
 * it yet.
 */
public final class MessageScheduler {
    private final Context context;
    private final ConversationRepository conversationRepo;
    private final MessagesRepository messageRepo;
    private final AppPreference appPreference;

    public MessageScheduler(Context context, ConversationRepository conversationRepo,
            MessagesRepository messageRepo, AppPreference appPreference) {
        this.context = context;
        this.conversationRepo = conversationRepo;
        this.messageRepo = messageRepo;
        this.appPreference = appPreference;
    }
}
