/*
 * Carries a list of thread ids with a read flag, both set in the constructor.
 */
package sms.app.messages.app.message.box.message.me.events;

import java.util.ArrayList;

import sms.app.messages.app.message.box.message.me.base.BaseEvent;

public final class MarkReadEvent extends BaseEvent {

    private ArrayList<Long> threadIds;

    private boolean isRead;

    public MarkReadEvent(ArrayList<Long> threadIds) {
        this.threadIds = threadIds;
        // The flag is always true: this is its only assignment and no setter exists.
        isRead = true;
    }

    public final boolean isRead() {
        return isRead;
    }

    public final ArrayList<Long> getThreadIds() {
        return threadIds;
    }
}
