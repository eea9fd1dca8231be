/*
 * Lists three kinds of event source: app install, custom and other.
 */
package sms.app.messages.app.message.box.message.me.events2;

public enum EventSource {
    MOBILE_APP_INSTALL,
    CUSTOM,
    OTHER
}
