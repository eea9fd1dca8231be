/*
 * Wraps one final boolean in an event; the value is fixed at construction and read back through
 * isBubbleDismiss.
 */
package sms.app.messages.app.message.box.message.me.events;

import sms.app.messages.app.message.box.message.me.base.BaseEvent;

public final class BubbleDismissEvent extends BaseEvent {

    private final boolean isBubbleDismiss;

    public BubbleDismissEvent(boolean isBubbleDismiss) {
        this.isBubbleDismiss = isBubbleDismiss;
    }

    public final boolean isBubbleDismiss() {
        return isBubbleDismiss;
    }
}
