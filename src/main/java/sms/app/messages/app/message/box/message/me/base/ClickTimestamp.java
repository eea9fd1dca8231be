package sms.app.messages.app.message.box.message.me.base;

/**
 * A mutable box holding the thread id of the conversation being opened from the home screen,
 * filled by the lookup and read when navigating.
 */
public final class ClickTimestamp {
    public long value;
}
