/*
 * Declares no members; an empty interface in the compose package.
 */
package sms.app.messages.app.message.box.message.me.compose;

public interface ComposeListener {
}
