/*
 * Declares an empty interface with no members for a type to implement.
 */
package sms.app.messages.app.message.box.message.me.receiver;

public interface SmsResultMarker {
}
