package sms.app.messages.app.message.box.message.me.receiver;

/**
 * Marker type. The app component implements it, and the NotifyFailed receiver's base casts the
 * located component to it before injecting.
 */
public interface NotifyFailedComponent {
}
