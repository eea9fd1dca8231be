package sms.app.messages.app.message.box.message.me.events;

import sms.app.messages.app.message.box.message.me.base.BaseEvent;

/**
 * On it the settings screen drops its SIM list and reads it again.
 */
public final class SubscriptionsChangedEvent extends BaseEvent implements MessageEvent {

    public SubscriptionsChangedEvent() {
        super(0);
    }
}
