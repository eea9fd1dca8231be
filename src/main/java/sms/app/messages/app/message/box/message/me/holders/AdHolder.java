package sms.app.messages.app.message.box.message.me.holders;

/**
 * A mutable box holding the sender address of an incoming SMS (normalised by IncomingSmsHandler),
 * read later by the message classification and sync lambdas.
 */
public final class AdHolder {
    public Object address;
}
