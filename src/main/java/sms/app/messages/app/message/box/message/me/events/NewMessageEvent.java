/*
 * Carries a thread id and a boolean flag, both set in the constructor; the flag is final and read
 * back through isFromNewMessage.
 */
package sms.app.messages.app.message.box.message.me.events;

import sms.app.messages.app.message.box.message.me.base.BaseEvent;

public final class NewMessageEvent extends BaseEvent {

    private long threadId;

    private final boolean isFromNewMessage;

    public NewMessageEvent(long threadId, boolean isFromNewMessage) {
        this.threadId = threadId;
        this.isFromNewMessage = isFromNewMessage;
    }

    public final boolean isFromNewMessage() {
        return isFromNewMessage;
    }
}
