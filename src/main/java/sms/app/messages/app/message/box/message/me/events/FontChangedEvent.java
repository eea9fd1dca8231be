package sms.app.messages.app.message.box.message.me.events;

import sms.app.messages.app.message.box.message.me.base.BaseEvent;

/**
 * Posted by the settings screen when the font changes.
 */
public final class FontChangedEvent extends BaseEvent implements MessageEvent {

    public FontChangedEvent() {
        super(0);
    }
}
