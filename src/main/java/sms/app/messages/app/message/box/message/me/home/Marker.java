/*
 * An empty interface with no methods or constants of its own.
 */
package sms.app.messages.app.message.box.message.me.home;

public interface Marker {
}
