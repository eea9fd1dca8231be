/*
 * Wraps one Conversation in an event whose field is final, so the reference cannot be swapped
 * after construction.
 */
package sms.app.messages.app.message.box.message.me.events;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.me.base.BaseEvent;
import sms.app.messages.app.message.box.message.me.checks.NullChecks;

public final class ConversationEvent extends BaseEvent {

    private final Conversation conversation;

    public ConversationEvent(Conversation conversation) {
        // The parameter goes through NullChecks before the field is assigned.
        NullChecks.checkNotNullParameter(conversation, "conversation");
        this.conversation = conversation;
    }

    public final Conversation getConversation() {
        return conversation;
    }
}
