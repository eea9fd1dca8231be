/*
 * A field-free event; like the other plain events here, it passes 0 upward.
 */
package sms.app.messages.app.message.box.message.me.events;

import sms.app.messages.app.message.box.message.me.base.BaseEvent;

public final class RefreshEvent extends BaseEvent {

    public RefreshEvent() {
        super(0);
    }
}
