/*
 * Empty marker interface that declares no members, so implementing it requires nothing.
 */
package sms.app.messages.app.message.box.message.me.widget2;

public interface WidgetTag {
}
