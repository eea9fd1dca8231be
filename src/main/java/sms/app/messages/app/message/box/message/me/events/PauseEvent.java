/*
 * An event carrying no data; its constructor passes 0 to BaseEvent.
 */
package sms.app.messages.app.message.box.message.me.events;

import sms.app.messages.app.message.box.message.me.base.BaseEvent;

public final class PauseEvent extends BaseEvent {

    public PauseEvent() {
        super(0);
    }
}
