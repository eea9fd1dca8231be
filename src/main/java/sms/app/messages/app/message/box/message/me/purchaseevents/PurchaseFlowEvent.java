package sms.app.messages.app.message.box.message.me.purchaseevents;

import sms.app.messages.app.message.box.message.me.base.BaseEvent;

/**
 * Posted when a plan is selected (true: a purchase flow starts) and when a purchase is cancelled
 * (false: the flow ended without a purchase).
 */
public final class PurchaseFlowEvent extends BaseEvent {
    public final boolean started;

    public PurchaseFlowEvent(boolean started) {
        this.started = started;
    }
}
