package sms.app.messages.app.message.box.message.me.events;

import sms.app.messages.app.message.box.message.me.base.BaseEvent;

/**
 * Posted by refreshConversations; ConversationInfoActivity reloads its recipients.
 */
public final class DismissEvent extends BaseEvent implements MessageEvent {

    public DismissEvent() {
        super(0);
    }
}
