/*
 * Holds one String state set in the constructor; null is accepted since nothing checks it.
 */
package sms.app.messages.app.message.box.message.me.events;

import sms.app.messages.app.message.box.message.me.base.BaseEvent;

public final class StateEvent extends BaseEvent {

    private String state;

    public StateEvent(String state) {
        this.state = state;
    }
}
