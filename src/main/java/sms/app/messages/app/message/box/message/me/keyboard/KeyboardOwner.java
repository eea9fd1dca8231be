/*
 * Empty marker interface; KeyboardListener keeps its dispatcher under this type.
 */
package sms.app.messages.app.message.box.message.me.keyboard;

public interface KeyboardOwner {
}
