/*
 * Payload-free event: it holds no fields and passes a constant 0 upward.
 */
package sms.app.messages.app.message.box.message.me.events;

import sms.app.messages.app.message.box.message.me.base.BaseEvent;

public final class ClearEvent extends BaseEvent {

    public ClearEvent() {
        super(0);
    }
}
