package sms.app.messages.app.message.box.message.me.events;

import sms.app.messages.app.message.box.message.me.base.BaseEvent;

/**
 * Posted by the settings screen when the contact colour option changes.
 */
public final class ContactColorChangedEvent extends BaseEvent implements MessageEvent {

    public ContactColorChangedEvent() {
        super(0);
    }
}
