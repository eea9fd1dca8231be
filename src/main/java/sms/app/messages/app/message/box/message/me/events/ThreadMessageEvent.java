/*
 * Pairs a thread id with a message String in one event, set in the constructor and read through
 * getters.
 */
package sms.app.messages.app.message.box.message.me.events;

import sms.app.messages.app.message.box.message.me.base.BaseEvent;
import sms.app.messages.app.message.box.message.me.checks.NullChecks;

public final class ThreadMessageEvent extends BaseEvent {

    private long threadId;

    private String message;

    public ThreadMessageEvent(long threadId, String message) {
        // The message is checked through NullChecks before either field is assigned.
        NullChecks.checkNotNullParameter(message, "message");
        this.threadId = threadId;
        this.message = message;
    }

    public final long getThreadId() {
        return threadId;
    }

    public final String getMessage() {
        return message;
    }
}
