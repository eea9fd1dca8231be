/*
 * Carries one thread id in a final field, so the value read through getThreadId is always the one
 * passed in.
 */
package sms.app.messages.app.message.box.message.me.events;

import sms.app.messages.app.message.box.message.me.base.BaseEvent;

public final class ThreadIdEvent extends BaseEvent {

    private final long threadId;

    public ThreadIdEvent(long threadId) {
        this.threadId = threadId;
    }

    public final long getThreadId() {
        return threadId;
    }
}
