package sms.app.messages.app.message.box.message.me.backup;

/**
 * Empty marker interface; implementing it adds no members or behavior.
 */
public interface ProgressMarker {

}
