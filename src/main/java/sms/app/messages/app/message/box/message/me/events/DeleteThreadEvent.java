/*
 * Carries one thread id, set in the constructor and only read afterwards through getThreadId.
 */
package sms.app.messages.app.message.box.message.me.events;

import sms.app.messages.app.message.box.message.me.base.BaseEvent;

public final class DeleteThreadEvent extends BaseEvent {

    private long threadId;

    public DeleteThreadEvent(long threadId) {
        this.threadId = threadId;
    }

    public final long getThreadId() {
        return threadId;
    }
}
