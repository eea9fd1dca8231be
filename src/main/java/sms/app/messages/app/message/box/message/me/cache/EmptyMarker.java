/*
 * Declares no members, so implementing it adds no obligations.
 */
package sms.app.messages.app.message.box.message.me.cache;

public interface EmptyMarker {
}
