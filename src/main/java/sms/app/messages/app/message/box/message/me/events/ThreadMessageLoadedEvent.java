/*
 * Carries a thread id and a Message object, set once in the constructor and then read through two
 * getters.
 */
package sms.app.messages.app.message.box.message.me.events;

import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.me.base.BaseEvent;

public final class ThreadMessageLoadedEvent extends BaseEvent {

    private long threadId;

    private Message message;

    public ThreadMessageLoadedEvent(long threadId, Message message) {
        this.threadId = threadId;
        // Unlike the String-based ThreadMessageEvent, no check runs here, so the Message may be
        // null.
        this.message = message;
    }

    public final long getThreadId() {
        return threadId;
    }

    public final Message getMessage() {
        return message;
    }
}
