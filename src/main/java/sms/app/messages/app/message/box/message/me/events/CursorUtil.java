/*
 * An event with no fields; its only constructor passes a constant 0 upward.
 */
package sms.app.messages.app.message.box.message.me.events;

import sms.app.messages.app.message.box.message.me.base.BaseEvent;

public final class CursorUtil extends BaseEvent {

    public CursorUtil() {
        super(0);
    }
}
