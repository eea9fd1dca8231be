/*
 * Another field-free event type whose constructor hands 0 to BaseEvent.
 */
package sms.app.messages.app.message.box.message.me.events;

import sms.app.messages.app.message.box.message.me.base.BaseEvent;

public final class LiveQuery extends BaseEvent {

    public LiveQuery() {
        super(0);
    }
}
