/*
 * Keeps the message and blocked flag from creation time until the conversation is available, then
 * passes all three to the handler in one call.
 */
package sms.app.messages.app.message.box.message.me.conversationcategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.base_module.model.Message;

/**
 * Callback of ConversationRefreshJob for a message whose conversation was not stored yet: gets the
 * saved conversation and hands it to IncomingSmsHandler.onConversationSaved.
 */
public final class ConversationUpdateAction extends Lambda implements Function1 {
    private final boolean isConversationBlocked;
    private final IncomingSmsHandler handler;
    private final Message message;

    public ConversationUpdateAction(boolean isConversationBlocked, IncomingSmsHandler handler, Message message) {
        super(1);
        this.isConversationBlocked = isConversationBlocked;
        this.handler = handler;
        this.message = message;
    }

    @Override
    public Object invoke(Object conversation) {
        // The untyped argument is cast to Conversation, so any other type throws
        // ClassCastException. A null passes through to the handler.
        handler.onConversationSaved((Conversation) conversation, message, isConversationBlocked);
        return Unit.INSTANCE;
    }
}
