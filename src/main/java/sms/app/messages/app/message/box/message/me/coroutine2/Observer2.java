/*
 * An interface that declares no methods, so implementing it adds nothing.
 */
package sms.app.messages.app.message.box.message.me.coroutine2;

public interface Observer2 {
}
