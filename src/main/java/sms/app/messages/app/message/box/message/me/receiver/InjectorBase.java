/*
 * Declares an empty interface that RemoteMessagingReceiverBase casts the located component to.
 */
package sms.app.messages.app.message.box.message.me.receiver;

public interface InjectorBase {
}
