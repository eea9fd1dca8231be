/*
 * An empty final class that declares no fields, constructors or methods.
 */
package sms.app.messages.app.message.box.message.me.coroutine2;

public final class Sentinel {}
