/*
 * Carries no payload; its only constructor passes 0 to BaseEvent.
 */
package sms.app.messages.app.message.box.message.me.events;

import sms.app.messages.app.message.box.message.me.base.BaseEvent;

public final class ResumeEvent extends BaseEvent {

    public ResumeEvent() {
        super(0);
    }
}
