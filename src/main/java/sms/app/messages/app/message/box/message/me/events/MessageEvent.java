/*
 * Declares an empty interface: a type tag with no methods to implement.
 */
package sms.app.messages.app.message.box.message.me.events;

public interface MessageEvent {
}
