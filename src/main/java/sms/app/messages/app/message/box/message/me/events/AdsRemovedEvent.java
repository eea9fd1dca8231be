package sms.app.messages.app.message.box.message.me.events;

import sms.app.messages.app.message.box.message.me.base.BaseEvent;

/**
 * On it the settings screen hides its ads row.
 */
public final class AdsRemovedEvent extends BaseEvent implements MessageEvent {

    public AdsRemovedEvent() {
        super(0);
    }
}
