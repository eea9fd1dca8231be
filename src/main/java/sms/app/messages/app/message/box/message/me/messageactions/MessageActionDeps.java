/*
 * Holds the context and messages repository that suspend blocks, such as the failed-message
 * update, reach through the static accessors.
 */
package sms.app.messages.app.message.box.message.me.messageactions;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.messages.MessagesRepository;

public final class MessageActionDeps {
    private final Context context;
    private final MessagesRepository messagesRepository;

    public MessageActionDeps(Context context, MessagesRepository messagesRepository) {
        // Null arguments throw at once, and the fields are final, so the accessors never return
        // null.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(messagesRepository, "messagesRepository");
        this.context = context;
        this.messagesRepository = messagesRepository;
    }

    /**
     * The accessors take the instance as a parameter so that blocks holding it in this$0 can read
     * the private fields.
     */
    public static final Context getContext(MessageActionDeps messageActionDeps) {
        return messageActionDeps.context;
    }

    public static final MessagesRepository getMessagesRepository(MessageActionDeps messageActionDeps) {
        return messageActionDeps.messagesRepository;
    }
}
