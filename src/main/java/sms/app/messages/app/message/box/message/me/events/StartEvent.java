/*
 * An event type with no fields, built by passing 0 upward.
 */
package sms.app.messages.app.message.box.message.me.events;

import sms.app.messages.app.message.box.message.me.base.BaseEvent;

public final class StartEvent extends BaseEvent {

    public StartEvent() {
        super(0);
    }
}
