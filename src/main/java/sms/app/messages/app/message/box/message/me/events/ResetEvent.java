/*
 * A data-free event whose constructor calls the superclass with 0.
 */
package sms.app.messages.app.message.box.message.me.events;

import sms.app.messages.app.message.box.message.me.base.BaseEvent;

public final class ResetEvent extends BaseEvent {

    public ResetEvent() {
        super(0);
    }
}
