package sms.app.messages.app.message.box.message.me.events;

import sms.app.messages.app.message.box.message.me.base.BaseEvent;

/**
 * Posted when the conversation sync finished; the compose and bubble screens reload their conversation.
 */
public final class CancelEvent extends BaseEvent implements MessageEvent {

    public CancelEvent() {
        super(0);
    }
}
