/*
 * Provides a one-argument predicate that tells whether a message or a conversation appears in a
 * given id list. invoke casts its argument according to the variant: 0 and any unknown value go to
 * filterMessage, and 1 or 2 go to filterConversation. Both return a Boolean from List.contains on
 * the stored list.
 */
package sms.app.messages.app.message.box.message.me.actions;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.base_module.model.Message;
import kotlin.jvm.internal.Lambda;

public final class IdFilter extends Lambda implements Function1 {
    // Selects whether messages (0) or conversations (1, 2) are matched.
    public final int variant;
    /**
     * Kept by reference, so ids added to this list after construction are matched as well, and an
     * empty list makes every call return false.
     */
    public final List ids;

    public IdFilter(int variant, ArrayList ids) {
        super(1);
        this.variant = variant;
        this.ids = ids;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0:
                return filterMessage((Message) obj);
            case 1:
                return filterConversation((Conversation) obj);
            case 2:
                return filterConversation((Conversation) obj);
            default:
                return filterMessage((Message) obj);
        }
    }

    public final Boolean filterMessage(Message message) {
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(message, "it");
                // Messages are matched on getContentId. contains compares with equals, so the list
                // must hold the same boxed type that getContentId returns.
                return this.ids.contains(message.getContentId());
            default:
                Intrinsics.checkNotNullParameter(message, "it");
                return this.ids.contains(message.getContentId());
        }
    }

    public final Boolean filterConversation(Conversation conversation) {
        switch (variant) {
            case 1:
                Intrinsics.checkNotNullParameter(conversation, "it");
                // Conversations are matched on getId, by equals in the same way.
                return this.ids.contains(conversation.getId());
            default:
                Intrinsics.checkNotNullParameter(conversation, "it");
                return this.ids.contains(conversation.getId());
        }
    }
}
