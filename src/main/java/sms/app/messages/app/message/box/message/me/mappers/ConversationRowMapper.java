package sms.app.messages.app.message.box.message.me.mappers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import sms.app.messages.app.message.box.message.me.conversationcategory.ConversationQuery;
import sms.app.messages.app.message.box.message.me.repository.ConversationSource;

/**
 * Maps one provider row (a Cursor on it) to a Conversation through the ConversationQuery the
 * source is. kind names the caller (1: ConversationRefreshJob).
 */
public final class ConversationRowMapper extends Lambda implements Function1 {
    private final ConversationSource source;
    private final int kind;

    public ConversationRowMapper(ConversationSource source, int kind) {
        super(1);
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object row) {
        return ((ConversationQuery) this.source).toConversation(row);
    }
}
