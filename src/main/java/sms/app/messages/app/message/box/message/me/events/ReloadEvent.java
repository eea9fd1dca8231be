/*
 * Signals through its type alone: no fields, and 0 passed to BaseEvent.
 */
package sms.app.messages.app.message.box.message.me.events;

import sms.app.messages.app.message.box.message.me.base.BaseEvent;

public final class ReloadEvent extends BaseEvent {

    public ReloadEvent() {
        super(0);
    }
}
