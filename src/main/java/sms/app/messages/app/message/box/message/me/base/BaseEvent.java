package sms.app.messages.app.message.box.message.me.base;

import sms.app.messages.app.message.box.message.me.events.MessageEvent;

/**
 * Common parent of the events posted on the EventBus (me.events). Payload-free events hand 0 to
 * the int constructor; the value is not kept.
 */
public abstract class BaseEvent implements MessageEvent {

    protected BaseEvent() {
    }

    protected BaseEvent(int unused) {
    }
}
