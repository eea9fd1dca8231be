/*
 * Declares no members, so any type can implement it without adding methods.
 */
package sms.app.messages.app.message.box.message.di.servicecomponent;

public interface ComponentMarker {
}
