/*
 * Deletes SMS rows from the telephony provider one id at a time, then drops the app's copies
 * through MessagesRepository. It then reloads the thread's remaining SMS and launches a
 * MarkMessageRead coroutine on the background scope with the newest one, or null if none remain.
 * The static getters expose the context, conversation repository and marker to that coroutine,
 * which is built with this deleter.
 */
package sms.app.messages.app.message.box.message.me.messageactions;

import android.content.ContentUris;
import android.content.Context;
import android.provider.Telephony;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.callbacks5.MessageMarker;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.messages.MessagesRepository;
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository;

/**
 * Deletes messages picked from a conversation's notification, then refreshes that conversation's
 * unread state, its notification and the widgets (MarkMessageRead).
 */
public final class MessageDeleter {
    private final Context context;
    private final MessagesRepository messagesRepo;
    private final ConversationRepository convRepo;
    private final MessageMarker marker;

    public MessageDeleter(Context context, MessagesRepository messagesRepo, ConversationRepository convRepo, MessageMarker marker) {
        this.context = context;
        this.messagesRepo = messagesRepo;
        this.convRepo = convRepo;
        this.marker = marker;
    }

    /**
     * threadId is the notification's thread; ids are provider SMS ids, removed from the provider and
     * from the app's copies. A null list deletes nothing.
     */
    public final void deleteMessages(long threadId, List<Long> ids) {
        // A null list skips both deletions, but the thread is still reloaded and MarkMessageRead
        // is still launched.
        if (ids != null) {
            for (Long id : ids) {
                // Each id becomes the provider URI of that single SMS row, so one delete call
                // removes one message.
                context.getContentResolver().delete(ContentUris.withAppendedId(Telephony.Sms.CONTENT_URI, id), null, null);
            }
            messagesRepo.deleteMessages(ids);
        }
        ArrayList<Message> messages = messagesRepo.getMessages(threadId);
        // getMessages returns the thread oldest first, so the final element is the newest SMS left
        // after the deletion; deleting the newest of three leaves the second as last, and an
        // emptied thread gives null.
        Message last = messages.isEmpty() ? null : messages.get(messages.size() - 1);
        CoroutineLauncher.launch(CoroutineScopes.getBackgroundScope(), null,
                (Function2) new MarkMessageRead(this, threadId, last, null), 3);
    }

    public static final ConversationRepository getConvRepo(MessageDeleter deleter) {
        return deleter.convRepo;
    }

    public static final MessageMarker getMarker(MessageDeleter deleter) {
        return deleter.marker;
    }

    public static final Context getContext(MessageDeleter deleter) {
        return deleter.context;
    }
}
