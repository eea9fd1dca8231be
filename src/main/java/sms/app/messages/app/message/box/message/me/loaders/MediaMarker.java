/*
 * An empty interface; implementing it adds no methods.
 */
package sms.app.messages.app.message.box.message.me.loaders;

public interface MediaMarker {
}
