/*
 * A marker event with no fields; the constructor passes 0 upward.
 */
package sms.app.messages.app.message.box.message.me.events;

import sms.app.messages.app.message.box.message.me.base.BaseEvent;

public final class ExitEvent extends BaseEvent {

    public ExitEvent() {
        super(0);
    }
}
