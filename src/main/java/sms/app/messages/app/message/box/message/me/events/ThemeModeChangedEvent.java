package sms.app.messages.app.message.box.message.me.events;

import sms.app.messages.app.message.box.message.me.base.BaseEvent;

/**
 * Posted by the theme mode screen once the chosen mode is stored.
 */
public final class ThemeModeChangedEvent extends BaseEvent implements MessageEvent {

    public ThemeModeChangedEvent() {
        super(0);
    }
}
