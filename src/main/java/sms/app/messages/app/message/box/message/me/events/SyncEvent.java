/*
 * A payload-free event; its constructor forwards 0 to BaseEvent.
 */
package sms.app.messages.app.message.box.message.me.events;

import sms.app.messages.app.message.box.message.me.base.BaseEvent;

public final class SyncEvent extends BaseEvent {

    public SyncEvent() {
        super(0);
    }
}
