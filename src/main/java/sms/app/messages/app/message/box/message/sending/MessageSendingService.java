/*
 * Holds the context, scheduled message store and sender used for scheduled sends, and starts that
 * work on the background scope. The static getters expose the private fields to code given an
 * instance, as ScheduledMessageSender is.
 */
package sms.app.messages.app.message.box.message.sending;

import android.content.Context;

import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.schedule.ScheduledMessageStore;

public final class MessageSendingService {
    private final Context context;
    private final ScheduledMessageStore scheduledMessageRepo;
    private final MessageSender sendMessage;

    /**
     * Only context and scheduledMessageRepo are checked for null; sendMessage is stored as given.
     */
    public MessageSendingService(Context context, ScheduledMessageStore scheduledMessageRepo, MessageSender sendMessage) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(scheduledMessageRepo, "scheduledMessageRepo");
        this.context = context;
        this.scheduledMessageRepo = scheduledMessageRepo;
        this.sendMessage = sendMessage;
    }

    public static final Context getContext(MessageSendingService service) {
        return service.context;
    }

    public static final ScheduledMessageStore getScheduledMessageRepo(MessageSendingService service) {
        return service.scheduledMessageRepo;
    }

    public static final MessageSender getSendMessage(MessageSendingService service) {
        return service.sendMessage;
    }

    /**
     * Launches a ScheduledMessageSender for id j on the background scope and returns without
     * waiting for it.
     */
    public final void sendScheduled(long j) {
        CoroutineLauncher.launch(CoroutineScopes.getBackgroundScope(), null, new ScheduledMessageSender(this, j, null), 3);
    }
}
