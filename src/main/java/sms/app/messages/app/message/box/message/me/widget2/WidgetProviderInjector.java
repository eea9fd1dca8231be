package sms.app.messages.app.message.box.message.me.widget2;

/**
 * Marker type. The app's components implement it, and the WidgetProvider's base casts the component to it
 * before injecting.
 */
public interface WidgetProviderInjector {
}
