/*
 * Carries a thread id and a list of content ids, both set in the constructor and read back by
 * getters.
 */
package sms.app.messages.app.message.box.message.me.events;

import java.util.ArrayList;
import java.util.List;

import sms.app.messages.app.message.box.message.me.base.BaseEvent;
import sms.app.messages.app.message.box.message.me.checks.NullChecks;

public final class DeleteMessagesEvent extends BaseEvent {

    private long threadId;

    private final List<Long> contentIds;

    public DeleteMessagesEvent(long threadId, ArrayList<Long> contentIds) {
        NullChecks.checkNotNullParameter(contentIds, "contentIds");
        this.threadId = threadId;
        this.contentIds = contentIds;
    }

    public final long getThreadId() {
        return threadId;
    }

    /**
     * Returns the stored list itself, so changes the sender makes after construction show up here.
     */
    public final List<Long> getContentIds() {
        return contentIds;
    }
}
