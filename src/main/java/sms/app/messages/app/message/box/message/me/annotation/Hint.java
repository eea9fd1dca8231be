/*
 * Empty annotation; with no @Retention it defaults to CLASS retention, so runtime reflection
 * cannot see it.
 */
package sms.app.messages.app.message.box.message.me.annotation;

public @interface Hint {
}
