/*
 * Empty marker type that the base activity casts its generated component to.
 */
package sms.app.messages.app.message.box.message.me.notificationcoroutines;

public interface NotificationSettingsComponent {
}
