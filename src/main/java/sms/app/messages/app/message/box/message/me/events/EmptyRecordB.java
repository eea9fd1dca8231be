package sms.app.messages.app.message.box.message.me.events;

import sms.app.messages.app.message.box.message.me.base.BaseEvent;

/**
 * Posted after the ads-free state was checked; the blocking and conversation-info screens redraw their ad rows.
 */
public final class EmptyRecordB extends BaseEvent implements MessageEvent {

    public EmptyRecordB() {
        super(0);
    }
}
