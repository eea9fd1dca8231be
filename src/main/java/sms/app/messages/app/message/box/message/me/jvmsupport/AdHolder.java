package sms.app.messages.app.message.box.message.me.jvmsupport;

/**
 * A mutable box holding the event-name prefix picked for an SMS send ("c_", "msg_b_", "qr_",
 * "nr_"), read later by the logging actions.
 */
public final class AdHolder {
    public Object prefix;
}
