package sms.app.messages.app.message.box.message.me.home;

/**
 * Marker type. The app's components implement it, and the HomeActivity's base casts the component to it
 * before injecting.
 */
public interface HomeActivityInjector {
}
