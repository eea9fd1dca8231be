/*
 * Empty marker type that the service's component is cast through before injection.
 */
package sms.app.messages.app.message.box.message.me.widget2;

public interface WidgetServiceInjector {
}
