package sms.app.messages.app.message.box.message.me.managed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import sms.app.messages.app.message.box.message.me.conversationcategory.ConversationQuery;
import sms.app.messages.app.message.box.message.me.repository.ConversationSource;

/**
 * Maps one conversation cursor row to a Conversation through the conversation reader
 * (ConversationQuery.toConversation). The kind names the call site (MessageSender 2-4,
 * ConversationRebuild 5); every kind maps the same way.
 */
public final class CursorFilterLambda extends Lambda implements Function1 {
    private final ConversationSource source;
    private final int kind;

    public CursorFilterLambda(ConversationSource source, int kind) {
        super(1);
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object cursor) {
        return ((ConversationQuery) source).toConversation(cursor);
    }
}
