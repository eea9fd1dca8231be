package sms.app.messages.app.message.box.message.me.network;

import org.greenrobot.eventbus.EventBus;

/** The app's name for greenrobot's default EventBus (getInstance is EventBus.getDefault). */
public final class MessageBus {
    private MessageBus() {
    }

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
