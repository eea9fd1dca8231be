package sms.app.messages.app.message.box.message.me.callbacks5;

/**
 * Empty marker interface; implementing it adds no members or behavior.
 */
public interface MessageMarker {

}
