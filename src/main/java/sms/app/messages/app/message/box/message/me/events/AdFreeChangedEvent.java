package sms.app.messages.app.message.box.message.me.events;

import sms.app.messages.app.message.box.message.me.base.BaseEvent;

/**
 * Posted each time the stored ad-free state has been refreshed (and handed to the ad module),
 * whether or not its value changed.
 */
public final class AdFreeChangedEvent extends BaseEvent {

    public AdFreeChangedEvent() {
        super(0);
    }
}
