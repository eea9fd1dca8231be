/*
 * Empty marker type that the generated component is cast through before injection.
 */
package sms.app.messages.app.message.box.message.me.defaultsim;

public interface ActivityInjectable {}
