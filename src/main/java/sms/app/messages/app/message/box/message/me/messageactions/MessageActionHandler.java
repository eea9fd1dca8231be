/*
 * Coordinates failure handling for outgoing messages. updateMessageBox launches a background task
 * that updates the repository and, once per message id, raises a failed notification and rewrites
 * the provider row. The handler owns the context, the repository, the marker and the set of ids
 * already handled, and the task reads them through the static accessors. The set lives as long as
 * the handler, so only the first request for an id gets the full handling.
 */
package sms.app.messages.app.message.box.message.me.messageactions;

import android.content.Context;

import java.util.HashSet;

import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.callbacks5.MessageMarker;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.messages.MessagesRepository;

public final class MessageActionHandler {
    private final Context context;
    private final MessagesRepository messagesRepository;
    private final MessageMarker notificationManager;
    /**
     * Filled by UpdateMessageBoxTask and never cleared here, so it holds every id this handler has
     * handled.
     */
    private final HashSet<Long> processedIds;

    public MessageActionHandler(Context context, MessagesRepository messagesRepository, MessageMarker notificationManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(messagesRepository, "messagesRepository");
        Intrinsics.checkNotNullParameter(notificationManager, "notificationManager");
        this.context = context;
        this.messagesRepository = messagesRepository;
        this.notificationManager = notificationManager;
        this.processedIds = new HashSet<>();
    }

    public static final HashSet getProcessedIds(MessageActionHandler messageActionHandler) {
        return messageActionHandler.processedIds;
    }

    public static final Context getContext(MessageActionHandler messageActionHandler) {
        return messageActionHandler.context;
    }

    public static final MessagesRepository getMessagesRepository(MessageActionHandler messageActionHandler) {
        return messageActionHandler.messagesRepository;
    }

    public static final MessageMarker getNotificationManager(MessageActionHandler messageActionHandler) {
        return messageActionHandler.notificationManager;
    }

    public final void updateMessageBox(PendingMessageRequest pendingMessageRequest) {
        // The method returns without waiting; the repository and provider work happen later in the
        // launched task.
        CoroutineLauncher.launch(CoroutineScopes.getBackgroundScope(), null, new UpdateMessageBoxTask(this, pendingMessageRequest, null), 3);
    }
}
