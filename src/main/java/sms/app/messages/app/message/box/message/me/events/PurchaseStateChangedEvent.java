package sms.app.messages.app.message.box.message.me.events;

import sms.app.messages.app.message.box.message.me.base.BaseEvent;

/**
 * Posted after a purchase, an error or a product check has refreshed the stored ad-free state.
 */
public final class PurchaseStateChangedEvent extends BaseEvent {

    public PurchaseStateChangedEvent() {
        super(0);
    }
}
