package sms.app.messages.app.message.box.message.me.events;

import sms.app.messages.app.message.box.message.me.base.BaseEvent;

/**
 * Posted after a message was sent from compose; SearchActivity reruns its search.
 */
public final class EmptyRecordD extends BaseEvent implements MessageEvent {

    public EmptyRecordD() {
        super(0);
    }
}
